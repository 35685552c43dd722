package app.ui;

import adsupport.AdEventListener;
import adsupport.AdLoadError;

/**
 * The no-argument counterpart of EmptyAdCallback; it has no state.
 */
public final class NoopAdCallback extends AdEventListener {
    // Load failures are ignored.
    @Override
    public final void onEvent(AdLoadError error) {}
}
