/*
 * Dialog button handler that cancels its dialog whichever button was pressed; the button index is
 * ignored.
 */
package app.ui;

import android.content.DialogInterface;

import com.Melrivex.laotyping.Main2Activity;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
