/* Stand-in for Google Mobile Ads (no registry here serves it): same package, class and member names, only the members the app calls. Ads never fill. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Nothing to start: this stand-in has no ad server to reach. */
    public static void initialize(Context context) {
    }
}
