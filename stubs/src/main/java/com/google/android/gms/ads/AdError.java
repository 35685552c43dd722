/* Stand-in for Google Mobile Ads (no registry here serves it): same package, class and member names, only the members the app calls. Ads never fill. */
package com.google.android.gms.ads;

public class AdError {
    /** The app reads nothing of an error: the callbacks that receive one only move the flow on. */
    public AdError(int code, String message, String domain) {
    }
}
