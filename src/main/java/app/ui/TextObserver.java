/*
 * Applies LiveData updates to the translate screen, chosen by type: 0 sets the source language and
 * its label, 1 stores the target position, 2 sets the target language and its label, and any other
 * value shows translated text. Each value must match its branch's cast: a String for 0, 2 and the
 * default, or an Integer for 1. A null string fails the Kotlin null check.
 */
package app.ui;

import androidx.lifecycle.Observer;
import com.Melrivex.laotyping.TextTranslateActivity;
import databinding.TranslateLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TextObserver implements Observer {
	public final int type;
	public final TextTranslateActivity obj;

	public TextObserver(TextTranslateActivity textTranslateActivity, int i) {
		this.type = i;
		this.obj = textTranslateActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		int i = this.type;
		TextTranslateActivity textTranslateActivity = this.obj;
		switch (i) {
			case 0:
				String str = (String) obj;
				Intrinsics.checkNotNullParameter(str, "string");
				textTranslateActivity.startLanguage = str;
				textTranslateActivity.getBinding().startLangText.setText(textTranslateActivity.startLanguage);
				return;
			case 1:
				// A null Integer would throw when it is unboxed.
				int intValue = ((Integer) obj).intValue();
				textTranslateActivity.endLanguagePosition = intValue;
				return;
			case 2:
				String language = (String) obj;
				Intrinsics.checkNotNullParameter(language, "string");
				textTranslateActivity.setTargetedLanguage(language);
				TranslateLayoutBinding binding = textTranslateActivity.getBinding();
				// The label shows the target language stored on the line above.
				language = textTranslateActivity.getTargetedLanguage();
				binding.endLangText.setText(language);
				return;
			default:
				String translatedText = (String) obj;
				Intrinsics.checkNotNullParameter(translatedText, "translatedText");
				textTranslateActivity.getBinding().resultText.setText(translatedText);
				// Visibility 0 is View.VISIBLE, which reveals the result panel, and the language
				// label next to it shows the current target language.
				textTranslateActivity.getBinding().translatedTextLayout.setVisibility(0);
				TranslateLayoutBinding resultBinding = textTranslateActivity.getBinding();
				translatedText = textTranslateActivity.getTargetedLanguage();
				resultBinding.translatedTextLanguage.setText(translatedText);
				return;
		}
	}
}
