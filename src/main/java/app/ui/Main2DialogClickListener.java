/*
 * Dialog button handler for Main2Activity; the action number given at construction picks what a
 * click does, and the pressed button is ignored.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.Melrivex.laotyping.App;
import com.Melrivex.laotyping.Main2Activity;

public final class Main2DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Main2Activity activity;

    public Main2DialogClickListener(Main2Activity main2Activity, int i) {
        this.action = i;
        this.activity = main2Activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                // Action 0 clears the app-wide cache before finishing the activity.
                App.instance.cache = null;
                this.activity.finish();
                break;
            // Any other action opens the app's store page. If no activity can handle the link or
            // starting fails, the exception is swallowed and the click does nothing.
            default:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lao.laokeyboardesy.language.keyboardelgn"));
                    this.activity.startActivity(intent);
                    return;
                } catch (Exception unused) {
                }
        }
    }
}
