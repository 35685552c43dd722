/*
 * Receives a failed consent-information update and does nothing but write a warning log.
 */
package consent;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The splash screen's consent-update failure listener: the error is logged as
 * ConsentDismissListener logs a form error ("code: message" under tag "ContentValues").
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public ConsentFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // %s turns the integer code into text, so code 2 with message "x" logs "2: x".
        Log.w("ContentValues", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }
}
