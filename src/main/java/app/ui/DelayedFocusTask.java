/*
 * A Runnable with two behaviors, chosen by kind and fixed by the constructor used. Built with the
 * splash activity (kind 0), it can hide the ad loading overlay, then either shows the loaded
 * interstitial with an AdEventCallback attached or, when none is loaded, goes straight to the home
 * screen. Built with an EditText (kind 1), it asks the input method to show the soft keyboard for
 * that view. The target is stored as a KeyEvent.Callback, a type that both Activity and View
 * implement, and run casts it back according to kind.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.Melrivex.laotyping.SplashActivity_04;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.interstitial.InterstitialAd;


public final class DelayedFocusTask implements Runnable {
    /**
     * 0 comes from the splash activity constructor and 1 from the EditText one; run treats any
     * value other than 0 as a view.
     */
    public final int kind;
    public final boolean hideView;
    public final KeyEvent.Callback target;

    public DelayedFocusTask(SplashActivity_04 splashActivity_04, boolean hideView) {
        this.kind = 0;
        this.hideView = hideView;
        this.target = splashActivity_04;
    }

    public DelayedFocusTask(EditText editText) {
        this.kind = 1;
        this.target = editText;
        this.hideView = false;
    }

    public final void run() {
        WindowInsetsController controller;
        int selected = this.kind;
        boolean hideView = this.hideView;
        KeyEvent.Callback callback = this.target;
        switch (selected) {
            case 0:
                SplashActivity_04 splashActivity_04 = (SplashActivity_04) callback;
                // The loading overlay is gone and also releases its layout space.
                if (hideView) {
                    View view = splashActivity_04.adLoadingLayout;
                    view.setVisibility(View.GONE);
                }
                // openHome is called only when no interstitial is held. When one is shown, moving
                // on afterwards is left to the AdEventCallback set on it.
                InterstitialAd ad = splashActivity_04.interstitialAd;
                if (ad != null) {
                    // The callback is attached before show, so that full-screen events from this
                    // showing reach it.
                    ad.setFullScreenContentCallback(new AdEventCallback(2, splashActivity_04));
                    InterstitialAd shownAd = splashActivity_04.interstitialAd;
                    shownAd.show(splashActivity_04);
                    return;
                }
                splashActivity_04.openHome();
                return;
            default:
                // Any kind other than 0 treats target as a View, which holds for the EditText
                // constructor.
                View targetView = (View) callback;
                if (hideView) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        controller = targetView.getWindowInsetsController();
                    } else {
                        // Walk the context wrappers up to the hosting activity's window
                        Context context = targetView.getContext();
                        while (true) {
                            if (context instanceof ContextWrapper) {
                                if (context instanceof Activity) {
                                    Window window = ((Activity) context).getWindow();
                                    if (window != null) {
                                        // Below API 30 the platform has no insets controller;
                                        // showSoftInput below shows the keyboard.
                                        controller = null;
                                        break;
                                    }
                                    controller = null;
                                    break;
                                } else {
                                    context = ((ContextWrapper) context).getBaseContext();
                                }
                            } else {
                                controller = null;
                                break;
                            }
                        }
                    }
                    if (controller != null) {
                        controller.show(WindowInsets.Type.ime());
                        return;
                    }
                }
                // SHOW_IMPLICIT requests the keyboard without forcing it, and the request takes
                // effect only if the view can receive input focus.
                ContextCompat.getSystemService(targetView.getContext(), InputMethodManager.class).showSoftInput(targetView, InputMethodManager.SHOW_IMPLICIT);
                return;
        }
    }
}
