package app.ui;

import com.Melrivex.laotyping.OpenAppManager;
import com.google.android.gms.internal.ads.rd;

/**
 * Keeps the loaded ad on the manager. A failed load leaves appOpenAd unchanged.
 */
public final class InterstitialLoadCallback extends h4.b_2 {
    public final OpenAppManager appManager;

    public InterstitialLoadCallback(OpenAppManager openAppManager) {
        this.appManager = openAppManager;
    }

    public final void l(v3.l_2 error) {
    }

    /**
     * obj must be an rd, or the cast throws.
     */
    public final void m(Object obj) {
        this.appManager.appOpenAd = (rd) obj;
    }
}
