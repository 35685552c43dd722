/*
 * Native ad load listener that checks its activity is still alive and then hands the ad to a
 * SplashAdListener built for that activity.
 */
package app.listener

import android.app.Activity
import app.ui.SplashAdListener
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Shows a loaded native ad in the screen's native_container, as SplashAdListener does on the splash
 * screen. The kind names the host screen (1 themes, 2 dictionary, 3 home, 4 main menu, 5 settings,
 * 6 text translation, 7 translator menu, 8 voice typing, 9 voice translation, 10 pronunciation).
 */
class NativeAdBinder(val kind: Int, val activity: Activity) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // A screen that is already closing no longer shows the ad.
        if (activity.isDestroyed || activity.isFinishing) {
            // The ad is destroyed right away to release its resources, since no screen will show
            // it.
            nativeAd.destroy()
            return
        }
        SplashAdListener(activity).onNativeAdLoaded(nativeAd)
    }
}
