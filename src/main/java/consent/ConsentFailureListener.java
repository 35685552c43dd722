package consent;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.Arrays;

/**
 * Kind 8 is the splash screen's consent-update failure: the error is logged as
 * ConsentDismissListener logs a form error ("code: message" under tag "ContentValues").
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public ConsentFailureListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("ContentValues", String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2)));
    }
}
