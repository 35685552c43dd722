/*
 * Handles the interstitial shown by the main translate screen's dictionary button (type 0) and
 * pronunciation button (any other value). Showing the ad clears the activity's interstitialAd.
 * Dismissal opens the chosen screen and calls loadInterstitialAd, and a failure to show opens the
 * screen too, so the user reaches it either way.
 */
package app.ui;

import android.content.Intent;

import com.Melrivex.laotyping.DictionaryActivity;
import com.Melrivex.laotyping.TranslateMainActivity;
import com.Melrivex.laotyping.WordPronounceACtivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class TranslateMainCallback extends FullScreenContentCallback {
    public final int type;
    public final TranslateMainActivity activity;

    public TranslateMainCallback(TranslateMainActivity translateMainActivity, int i) {
        this.type = i;
        this.activity = translateMainActivity;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Both branches clear the field the same way. Until a new ad loads, NavClickListener then
        // opens the dictionary and pronunciation screens directly.
        switch (this.type) {
            case 0:
                this.activity.interstitialAd = null;
                return;
            default:
                this.activity.interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError failure) {
        // On failure the target screen still opens. Unlike onAdDismissedFullScreenContent, no new ad load is requested
        // here.
        switch (this.type) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, DictionaryActivity.class));
                return;
            default:
                this.activity.startActivity(new Intent(this.activity, WordPronounceACtivity.class));
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The screen opens before the next ad is requested, so the user does not wait for the
        // load.
        switch (this.type) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, DictionaryActivity.class));
                this.activity.loadInterstitialAd();
                return;
            default:
                this.activity.startActivity(new Intent(this.activity, WordPronounceACtivity.class));
                this.activity.loadInterstitialAd();
                return;
        }
    }
}
