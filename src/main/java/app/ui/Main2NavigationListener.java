/*
 * Interstitial-ad callback for Main2Activity that opens one screen once the ad is closed or cannot
 * be shown. The target number picks the screen: 0 ActiThemeActivtySt, 1 Settings_Act, 2
 * TranslateMainActivity, any other VoiceTranslationActivity. The activity's interstitialAd is
 * cleared while the ad is on screen. Only the dismissal path calls reloadAd on the activity.
 */
package app.ui;

import android.content.Intent;

import com.Melrivex.laotyping.ActiThemeActivtySt;
import com.Melrivex.laotyping.Main2Activity;
import com.Melrivex.laotyping.Settings_Act;
import com.Melrivex.laotyping.TranslateMainActivity;
import com.Melrivex.laotyping.VoiceTranslationActivity;
import com.lao.laokeyboardesy.language.keyboardelgn.R;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class Main2NavigationListener extends FullScreenContentCallback {

    /**
     * Chooses the destination screen; every value other than 0, 1 and 2, negatives included, goes
     * to VoiceTranslationActivity.
     */
    public final int target;
    public final Main2Activity activity;

    public Main2NavigationListener(Main2Activity main2Activity, int i) {
        this.target = i;
        this.activity = main2Activity;
    }

    /**
     * Runs after the user closes the ad: it opens the chosen screen, then calls reloadAd on the
     * activity.
     */
    @Override // FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        String string;
        switch (target) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) ActiThemeActivtySt.class));
                this.activity.reloadAd();
                return;
            case 1:
                Intent intent = new Intent(this.activity, (Class<?>) Settings_Act.class);
                Main2Activity main2Activity = this.activity;
                // Settings_Act gets a boolean extra set to true, keyed by the mainAct string
                // resource; the failure path below passes the same key and value.
                string = main2Activity.getString(R.string.mainAct);
                intent.putExtra(string, true);
                main2Activity.startActivity(intent);
                this.activity.reloadAd();
                return;
            case 2:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) TranslateMainActivity.class));
                this.activity.reloadAd();
                return;
            default:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) VoiceTranslationActivity.class));
                this.activity.reloadAd();
                return;
        }
    }

    /**
     * Runs when the ad could not be displayed. It opens the same screen at once, but it does not
     * call reloadAd or touch the activity's interstitialAd.
     */
    @Override // FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adFailure) {
        switch (target) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) ActiThemeActivtySt.class));
                return;
            case 1:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) Settings_Act.class).putExtra(this.activity.getResources().getString(R.string.mainAct), true));
                return;
            case 2:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) TranslateMainActivity.class));
                return;
            default:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) VoiceTranslationActivity.class));
                return;
        }
    }

    /**
     * Every branch does the same thing, setting the activity's interstitialAd to null as soon as
     * the ad is on screen.
     */
    @Override // FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (target) {
            case 0:
                this.activity.interstitialAd = null;
                break;
            case 1:
                this.activity.interstitialAd = null;
                break;
            case 2:
                this.activity.interstitialAd = null;
                break;
            default:
                this.activity.interstitialAd = null;
                break;
        }
    }
}
