/*
 * Broadcast receiver whose target must be a HomeActivity; it checks whether this app's keyboard is
 * both enabled and the system default. It reads the default input method id from secure settings
 * and either moves on to Main2Activity or calls back into Home.
 */
package app.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.Melrivex.laotyping.HomeActivity;
import com.Melrivex.laotyping.Main2Activity;

/**
 * HomeActivity's ACTION_INPUT_METHOD_CHANGED receiver. Once this keyboard is enabled and
 * selected, Home opens the main menu and closes, as its onCreate does; otherwise the two cards are
 * refreshed. A Home that is already closing no longer reacts.
 */
public final class InputMethodChangedReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public InputMethodChangedReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The cast throws ClassCastException if target is anything but a HomeActivity.
        HomeActivity home = (HomeActivity) this.target;
        if (home.isFinishing() || home.isDestroyed()) {
            return;
        }
        // The setting holds the selected input method's id, or null when none is set; the id
        // contains its package name.
        String defaultIme = Settings.Secure.getString(home.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // Both checks are needed: an enabled keyboard that is not selected, or a selected id from
        // another package, falls through.
        if (home.isKeyboardEnabled() && defaultIme != null && defaultIme.contains(home.getPackageName())) {
            home.startActivity(new Intent(home, Main2Activity.class));
            home.finish();
            return;
        }
        // Calls onActivityResult with zero request and result codes and no data.
        home.onActivityResult(0, 0, null);
    }
}
