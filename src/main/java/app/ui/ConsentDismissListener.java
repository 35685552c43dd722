/*
 * Handles the dismissal of the splash activity's consent form. A form error is only logged as a
 * warning. Then, if the activity's consent information allows ad requests, the Mobile Ads SDK is
 * initialized and two loads start: an interstitial whose result goes to
 * ScreenInterstitialLoadCallback, and a native ad handled by SplashAdListener. Apart from the
 * activity it reads from and passes to those callbacks, the listener keeps no state.
 */
package app.ui;

import android.util.Log;

import com.Melrivex.laotyping.SplashActivity_04;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.lao.laokeyboardesy.language.keyboardelgn.R;



public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity_04 splashActivity;

    public ConsentDismissListener(SplashActivity_04 splashActivity_04) {
        this.splashActivity = splashActivity_04;
    }

    public final void onConsentFormDismissed(FormError formError) {
        SplashActivity_04 splashActivity_04 = this.splashActivity;
        // An error does not stop the flow. It is logged with its code and message, and the consent
        // check below still runs, so ads load whenever canRequestAds reports true.
        if (formError != null) {
            String format = String.format("%s: %s", formError.getErrorCode(), formError.getMessage());
            Log.w("ContentValues", format);
        }
        ConsentInformation consentInformation = splashActivity_04.consentInformation;
        // consentInformation must already be set when the form is dismissed.
        // Ads are initialized and loaded only once consent allows it
        if (consentInformation.canRequestAds()) {
            MobileAds.initialize(splashActivity_04);
            String string = splashActivity_04.getString(R.string.sheyte_ad_interstitial);
            AdRequest.Builder interstitialRequest = new AdRequest.Builder();
            // The interstitial and native loads are asynchronous and independent. Neither waits
            // for the other, and their results arrive later through the callbacks given here.
            InterstitialAd.load(splashActivity_04, string, interstitialRequest.build(), new ScreenInterstitialLoadCallback(splashActivity_04, 2));
            AdLoader.Builder loaderBuilder = new AdLoader.Builder(splashActivity_04, splashActivity_04.getString(R.string.sheyte_native_ad));
            loaderBuilder.forNativeAd(new SplashAdListener(splashActivity_04));
            loaderBuilder.withAdListener(new EmptyAdCallback(4));
            AdLoader loader = loaderBuilder.build();
            AdRequest.Builder nativeRequest = new AdRequest.Builder();
            loader.loadAd(nativeRequest.build());
        }
    }
}
