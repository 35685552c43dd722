/*
 * Sends the main translate screen's buttons to other screens, chosen by type: 0 opens text
 * translation, 1 the dictionary, 2 word pronunciation, and any other value voice-to-text. For 1
 * and 2, a loaded interstitial is shown first, and TranslateMainCallback opens the same screen
 * once the ad ends or fails to show. With no ad loaded, the screen opens directly.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.Melrivex.laotyping.DictionaryActivity;
import com.Melrivex.laotyping.TextTranslateActivity;
import com.Melrivex.laotyping.TranslateMainActivity;
import com.Melrivex.laotyping.VoiceTextActivity;
import com.Melrivex.laotyping.WordPronounceACtivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;


public final class NavClickListener implements View.OnClickListener {
	public final int type;
	public final TranslateMainActivity obj;

	public NavClickListener(TranslateMainActivity translateMainActivity, int i) {
		this.type = i;
		this.obj = translateMainActivity;
	}

	@Override
	public final void onClick(View view) {
		int i = this.type;
		TranslateMainActivity translateMainActivity = this.obj;
		switch (i) {
			case 0:
				translateMainActivity.startActivity(new Intent(translateMainActivity, TextTranslateActivity.class));
				return;
			case 1:
				InterstitialAd ad = translateMainActivity.interstitialAd;
				// Show the ad first when one is loaded; the callback opens the screen.
				if (ad != null) {
					ad.show(translateMainActivity);
					InterstitialAd shownAd = translateMainActivity.interstitialAd;
					// The callback's type decides which screen it opens: 0 here for the
					// dictionary, 1 for the pronunciation button below.
					shownAd.setFullScreenContentCallback(new TranslateMainCallback(translateMainActivity, 0));
					return;
				}
				translateMainActivity.startActivity(new Intent(translateMainActivity, DictionaryActivity.class));
				return;
			case 2:
				ad = translateMainActivity.interstitialAd;
				if (ad != null) {
					ad.show(translateMainActivity);
					InterstitialAd shownAd = translateMainActivity.interstitialAd;
					shownAd.setFullScreenContentCallback(new TranslateMainCallback(translateMainActivity, 1));
					return;
				}
				translateMainActivity.startActivity(new Intent(translateMainActivity, WordPronounceACtivity.class));
				return;
			default:
				// Voice-to-text and any unknown type open without an ad check.
				translateMainActivity.startActivity(new Intent(translateMainActivity, VoiceTextActivity.class));
				return;
		}
	}
}
