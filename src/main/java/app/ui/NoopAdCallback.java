/*
 * AdListener subclass with a default constructor; any ad event other than a load failure keeps the
 * AdListener default behaviour.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NoopAdCallback extends AdListener {
    // Load failures are ignored.
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {}
}
