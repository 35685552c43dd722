/* Stand-in for Google Mobile Ads (no registry here serves it): same package, class and member names, only the members the app calls. Ads never fill. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
