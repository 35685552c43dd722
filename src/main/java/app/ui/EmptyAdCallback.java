package app.ui;

import adsupport.AdEventListener;
import adsupport.AdLoadError;

/**
 * Every event is discarded, and the int argument is not kept.
 */
public final class EmptyAdCallback extends AdEventListener {
    public EmptyAdCallback(int i) {}

    // Load failures are ignored.
    @Override
    public final void onEvent(AdLoadError error) {}
}
