package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.Melrivex.laotyping.SplashActivity_04;
import com.google.android.gms.internal.ads.d31;

import java.util.WeakHashMap;

import l0.g2_2;
import l0.t0_2;

/**
 * kind 0 drives the splash screen and kind 1 focuses an edit text. For kind 1 the constructor
 * always sets hideView to false.
 */
public final class DelayedFocusTask implements Runnable {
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
        g2_2 controller;
        int selected = this.kind;
        boolean hideView = this.hideView;
        KeyEvent.Callback callback = this.target;
        switch (selected) {
            case 0:
                SplashActivity_04 splashActivity_04 = (SplashActivity_04) callback;
                int code = SplashActivity_04.defaultCode;
                d31.i(splashActivity_04, "this$0");
                // 8 is GONE, so the loading overlay also releases its layout space.
                if (hideView) {
                    View view = splashActivity_04.adLoadingLayout;
                    d31.f(view);
                    view.setVisibility(8);
                }
                h4.a_2 ad = splashActivity_04.nativeAd;
                // The callback is registered before the ad is shown. Without a loaded ad the
                // splash opens home at once instead of waiting.
                if (ad != null) {
                    ad.b(new AdEventCallback(2, splashActivity_04));
                    h4.a_2 shownAd = splashActivity_04.nativeAd;
                    d31.f(shownAd);
                    shownAd.c(splashActivity_04);
                    return;
                }
                splashActivity_04.openHome();
                return;
            default:
                View targetView = (View) callback;
                if (hideView) {
                    WeakHashMap weakHashMap = t0_2.a;
                    // Below API 30 the window is found by walking ContextWrapper base contexts up
                    // to the first Activity. A view's context may wrap the activity rather than be
                    // it.
                    if (Build.VERSION.SDK_INT >= 30) {
                        controller = l0.o0_2.c(targetView);
                    } else {
                        // Walk the context wrappers up to the hosting activity's window
                        Context context = targetView.getContext();
                        while (true) {
                            if (context instanceof ContextWrapper) {
                                if (context instanceof Activity) {
                                    Window window = ((Activity) context).getWindow();
                                    if (window != null) {
                                        controller = new g2_2(window, targetView);
                                        break;
                                    }
                                    controller = null;
                                    break;
                                } else {
                                    context = ((ContextWrapper) context).getBaseContext();
                                }
                            } else {
                                // The walk reached a context that is not a wrapper, so no activity
                                // and no window controller was found.
                                controller = null;
                                break;
                            }
                        }
                    }
                    // With no controller, falls through to showSoftInput.
                    if (controller != null) {
                        controller.a.Y();
                        return;
                    }
                }
                // Flag 1 is SHOW_IMPLICIT.
                c0.b_2.b(targetView.getContext(), InputMethodManager.class).showSoftInput(targetView, 1);
                return;
        }
    }
}
