package app.listener

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.lao.laokeyboardesy.language.keyboardelgn.R

/**
 * Shows a loaded native ad in the screen's native_container, as SplashAdListener does on the splash
 * screen. The kind names the host screen (1 themes, 3 home, 4 main menu, 5 settings, 6 text
 * translation, 7 translator menu, 8 voice typing, 9 voice translation, 10 pronunciation).
 */
class NativeAdBinder(val kind: Int, val activity: Activity) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // A screen that is already closing no longer shows the ad.
        if (activity.isDestroyed || activity.isFinishing) {
            nativeAd.destroy()
            return
        }
        val adContainer = activity.findViewById<FrameLayout>(R.id.native_container)
        val adView = activity.layoutInflater.inflate(R.layout.native_adstartmain, null) as NativeAdView
        adView.mediaView = adView.findViewById(R.id.media_view) as MediaView
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        (adView.headlineView as TextView).text = nativeAd.headline
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        val icon = nativeAd.icon
        if (icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(icon.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }
        adView.setNativeAd(nativeAd)
        adContainer.removeAllViews()
        adContainer.addView(adView)
    }
}
