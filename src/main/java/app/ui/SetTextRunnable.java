/*
 * Runnable that writes its stored string into the translate screen's enterEditWord field. Both
 * type branches do the same write and differ only in the name the Kotlin null check reports; that
 * check throws if the string is null.
 */
package app.ui;

import com.Melrivex.laotyping.TextTranslateActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SetTextRunnable implements Runnable {
	public final int type;
	public final TextTranslateActivity obj;
	public final String text;

	public SetTextRunnable(TextTranslateActivity textTranslateActivity, String str, int i) {
		this.type = i;
		this.obj = textTranslateActivity;
		this.text = str;
	}

	@Override
	public final void run() {
		int i = this.type;
		String str = this.text;
		TextTranslateActivity textTranslateActivity = this.obj;
		switch (i) {
			case 0:
				Intrinsics.checkNotNullParameter(str, "$recognizedText");
				textTranslateActivity.getBinding().enterEditWord.setText(str);
				return;
			default:
				Intrinsics.checkNotNullParameter(str, "$toString");
				textTranslateActivity.getBinding().enterEditWord.setText(str);
				return;
		}
	}
}
