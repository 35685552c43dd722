/*
 * App-open ad load callback that stores a successful ad on the OpenAppManager it was built with; a
 * failed load does nothing.
 */
package app.ui;

import com.Melrivex.laotyping.OpenAppManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Keeps the loaded ad on the manager. A failed load leaves appOpenAd unchanged.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final OpenAppManager appManager;

    public AppOpenLoadCallback(OpenAppManager openAppManager) {
        this.appManager = openAppManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        // Each successful load replaces whatever ad the manager held before.
        this.appManager.appOpenAd = ad;
    }
}
