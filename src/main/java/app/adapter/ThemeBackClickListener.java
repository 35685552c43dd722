/*
 * Click listener whose target is cast to ActiThemeActivtySt; it reads that screen's
 * interstitialAd, which ScreenInterstitialLoadCallback type 0 fills on load and clears on failure.
 */
package app.adapter;

import android.view.View;

import app.ui.AdEventCallback;
import com.Melrivex.laotyping.ActiThemeActivtySt;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The theme screen's back arrow: the held interstitial is shown first and AdEventCallback
 * type 0 closes the screen after it; with no ad the screen closes at once.
 */
public final class ThemeBackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ThemeBackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ActiThemeActivtySt activity = (ActiThemeActivtySt) this.target;
        InterstitialAd ad = activity.interstitialAd;
        if (ad != null) {
            // The callback is attached before show, so the closing step in AdEventCallback runs
            // when the ad is dismissed.
            ad.setFullScreenContentCallback(new AdEventCallback(0, activity));
            ad.show(activity);
            return;
        }
        activity.finish();
    }
}
