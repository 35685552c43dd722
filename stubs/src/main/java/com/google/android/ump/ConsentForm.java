/* Stand-in for the User Messaging Platform (no registry here serves it): same package, class and member names, only the members the app calls. Consent is never required and ads may be requested. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
