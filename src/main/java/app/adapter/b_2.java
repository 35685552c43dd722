package app.adapter;

import android.view.View;

import app.ui.AdEventCallback;
import com.Melrivex.laotyping.ActiThemeActivtySt;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Kind 2 is the theme screen's back arrow: the held interstitial is shown first and AdEventCallback
 * type 0 closes the screen after it; with no ad the screen closes at once.
 */
public final class b_2 implements View.OnClickListener {
    public final int kind;
    public final Object obj;

    public b_2(int i, Object obj) {
        this.kind = i;
        this.obj = obj;
    }

    @Override
    public final void onClick(View view) {
        ActiThemeActivtySt activity = (ActiThemeActivtySt) this.obj;
        InterstitialAd ad = activity.interstitialAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(new AdEventCallback(0, activity));
            ad.show(activity);
            return;
        }
        activity.finish();
    }
}
