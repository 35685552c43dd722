/*
 * Routes Google Mobile Ads full-screen events to one of three owners, chosen by type: 0 is an
 * ActiThemeActivtySt, 1 is an OpenAppManager, and any other value is a SplashActivity_04. The obj
 * given to the constructor must be of the matching class, because every handler casts it without a
 * check.
 */
package app.ui;

import com.Melrivex.laotyping.ActiThemeActivtySt;
import com.Melrivex.laotyping.OpenAppManager;
import com.Melrivex.laotyping.SplashActivity_04;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdEventCallback extends FullScreenContentCallback {
	public final int type;
	public final Object obj;

	public AdEventCallback(int i, Object obj) {
		this.type = i;
		this.obj = obj;
	}

	@Override
	public final void onAdDismissedFullScreenContent() {
		int i = this.type;
		Object obj = this.obj;
		switch (i) {
			case 0:
				((ActiThemeActivtySt) obj).finish();
				return;
			case 1:
				// Dismissal resets the manager's ad reference and the shared isShowingAd flag
				// before loadAd, so the next app-open ad starts from an empty slot.
				OpenAppManager openAppManager = (OpenAppManager) obj;
				openAppManager.appOpenAd = null;
				OpenAppManager.isShowingAd = false;
				openAppManager.loadAd();
				return;
			default:
				((SplashActivity_04) obj).openHome();
				return;
		}
	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError failure) {
		int i = this.type;
		Object obj = this.obj;
		switch (i) {
			case 0:
				((ActiThemeActivtySt) obj).finish();
				return;
			// A failed show leaves appOpenAd and isShowingAd as they were, and no reload is
			// requested.
			case 1:
				return;
			default:
				SplashActivity_04 splashActivity_04 = (SplashActivity_04) obj;
				splashActivity_04.openHome();
				return;
		}
	}

	@Override
	public final void onAdShowedFullScreenContent() {
		int i = this.type;
		Object obj = this.obj;
		switch (i) {
			case 0:
				((ActiThemeActivtySt) obj).interstitialAd = null;
				return;
			case 1:
				// This flag is only cleared again in onAdDismissedFullScreenContent.
				OpenAppManager.isShowingAd = true;
				return;
			default:
				SplashActivity_04 splashActivity_04 = (SplashActivity_04) obj;
				splashActivity_04.interstitialAd = null;
				return;
		}
	}
}
