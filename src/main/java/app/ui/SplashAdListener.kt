/*
 * Renders a loaded native ad into the activity's native_container and opens the consent form after
 * a consent info update. The activity must have native_container in its current layout. For the
 * consent callback it must also be a SplashActivity_04, or the cast throws ClassCastException.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.Melrivex.laotyping.SplashActivity_04
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.lao.laokeyboardesy.language.keyboardelgn.R

/**
 * One instance serves both native ad delivery through onNativeAdLoaded and the consent info update callback.
 */
class SplashAdListener(
    val activity: Activity
) :
    NativeAd.OnNativeAdLoadedListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener {

    // Fills the native ad layout and shows it in the screen's native_container.
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val adContainer = activity.findViewById<FrameLayout>(R.id.native_container)
        // The layout is inflated with no parent, and its root must be a NativeAdView for the cast
        // to succeed.
        val adView = activity.layoutInflater.inflate(
            R.layout.native_adstartmain,
            null
        ) as NativeAdView
        // Registering each asset view on the NativeAdView lets the ads SDK link those views to the
        // ad. The registration happens before setNativeAd is called below.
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

        // A missing body or call to action is made INVISIBLE, which keeps its space in the layout.
        // A missing icon is made GONE, which removes its space.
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
            (adView.iconView as ImageView).setImageDrawable(icon?.drawable)
            adView.iconView!!.visibility = View.VISIBLE

        }
        // setNativeAd comes after all assets are registered and filled in.
        adView.setNativeAd(nativeAd)
        // The container is cleared first, so each new ad replaces the previous one instead of
        // stacking beside it.
        adContainer.removeAllViews()
        adContainer.addView(adView)
    }

    override fun onConsentInfoUpdateSuccess() {
        // The form is loaded and shown only when consent is required, and ConsentDismissListener
        // receives the result.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentDismissListener(activity as SplashActivity_04)
        )
    }

}
