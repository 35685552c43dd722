/*
 * Writes an interstitial load result into the interstitialAd field of the screen it was built for;
 * that screen's tap handlers check the field before they navigate. Main2Activity.reloadAd builds
 * it with type 1, and ThemeBackClickListener reads the field that type 0 fills. On the splash
 * screen both a success and a failure end the waiting state, so the start button appears either
 * way, and a success also keeps the ad.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import app.adapter.BaseActivity;
import com.Melrivex.laotyping.ActiThemeActivtySt;
import com.Melrivex.laotyping.Main2Activity;
import com.Melrivex.laotyping.SplashActivity_04;
import com.Melrivex.laotyping.TranslateMainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * One callback class serves several activities. The type value decides which activity obj is cast
 * to, so a mismatched pair throws ClassCastException on the first event.
 */
public final class ScreenInterstitialLoadCallback extends InterstitialAdLoadCallback {
	// Selects which activity this callback serves.
	public final int type;
	/**
	 * A strong reference, so the screen stays reachable from this callback until the load result
	 * arrives.
	 */
	public final BaseActivity obj;

	/**
	 * Type 0 is ActiThemeActivtySt, 1 is Main2Activity and 2 is SplashActivity_04. Any other value
	 * is treated as TranslateMainActivity.
	 */
	public ScreenInterstitialLoadCallback(BaseActivity baseActivity, int i) {
		this.type = i;
		this.obj = baseActivity;
	}

	/**
	 * The load failed: clears the held ad so no later tap shows it. The splash case also reveals
	 * the start and privacy views and hides the progress bar.
	 */
	@Override
	public final void onAdFailedToLoad(LoadAdError error) {
		int i = this.type;
		Object obj = this.obj;
		switch (i) {
			case 0:
				((ActiThemeActivtySt) obj).interstitialAd = null;
				return;
			case 1:
				((Main2Activity) obj).interstitialAd = null;
				return;
			case 2:
				// On failure the splash screen still reveals its start button, so the user does
				// not wait on an ad that will never come.
				SplashActivity_04 splashActivity_04 = (SplashActivity_04) obj;
				splashActivity_04.interstitialAd = null;
				View view = splashActivity_04.getStartedButton;
				view.setVisibility(View.VISIBLE);
				View view2 = splashActivity_04.privacyText;
				view2.setVisibility(View.VISIBLE);
				view2 = splashActivity_04.privacyTextSecond;
				view2.setVisibility(View.VISIBLE);
				view2 = splashActivity_04.progressBar;
				// INVISIBLE hides the progress bar but keeps its space in the layout, so the views
				// around it do not shift.
				view2.setVisibility(View.INVISIBLE);
				Handler handler = splashActivity_04.handler;
				// A null token removes every pending callback and message on this handler,
				// cancelling any timed splash step still queued.
				handler.removeCallbacksAndMessages(null);
				return;
			default:
				((TranslateMainActivity) obj).interstitialAd = null;
				return;
		}
	}

	/**
	 * Every branch is identical and simply stores the ad through setAd.
	 */
	@Override
	public final void onAdLoaded(InterstitialAd ad) {
		int i = this.type;
		switch (i) {
			case 0:
				setAd(ad);
				return;
			case 1:
				setAd(ad);
				return;
			case 2:
				setAd(ad);
				return;
			default:
				setAd(ad);
				return;
		}
	}

	/**
	 * For the splash screen a loaded ad triggers the same reveal as onAdFailedToLoad, so the start
	 * button appears on either outcome.
	 */
	public final void setAd(InterstitialAd ad) {
		// A newer load replaces any ad already held in the target field.
		int i = this.type;
		Object obj = this.obj;
		switch (i) {
			case 0:
				((ActiThemeActivtySt) obj).interstitialAd = ad;
				return;
			case 1:
				((Main2Activity) obj).interstitialAd = ad;
				return;
			case 2:
				SplashActivity_04 splashActivity_04 = (SplashActivity_04) obj;
				splashActivity_04.interstitialAd = ad;
				View view = splashActivity_04.getStartedButton;
				view.setVisibility(View.VISIBLE);
				View view2 = splashActivity_04.privacyText;
				view2.setVisibility(View.VISIBLE);
				view2 = splashActivity_04.privacyTextSecond;
				view2.setVisibility(View.VISIBLE);
				view2 = splashActivity_04.progressBar;
				view2.setVisibility(View.INVISIBLE);
				Handler handler = splashActivity_04.handler;
				// Clearing the handler in both the success and failure paths means whichever load
				// result arrives first cancels the queued splash step.
				handler.removeCallbacksAndMessages(null);
				return;
			// Any type other than 0, 1 or 2 lands here; for example, type 3 or -1 both store on a
			// TranslateMainActivity.
			default:
				((TranslateMainActivity) obj).interstitialAd = ad;
				return;
		}
	}
}
