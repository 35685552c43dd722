package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.Melrivex.laotyping.LanguagesActivity;
import com.Melrivex.laotyping.WordPronounceACtivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import util.LanguageCodes;

/**
 * Action: 0 opens the languages screen, 1 starts speech input, 2 clears the text, 3 warns that
 * there is no text, and anything else speaks the entered text.
 */
public final class WordPronounceClickListener implements View.OnClickListener {
    public final int action;
    public final WordPronounceACtivity activity;

    public WordPronounceClickListener(WordPronounceACtivity wordPronounceACtivity, int i) {
        this.action = i;
        this.activity = wordPronounceACtivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int i = WordPronounceACtivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intent intent = new Intent(this.activity, (Class<?>) LanguagesActivity.class);
                intent.putExtra("select_acti", "translate_txt");
                intent.putExtra("acti_selected", "1");
                this.activity.startActivity(intent);
                return;
            case 1:
                int i2 = WordPronounceACtivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Speech input starts only when record permission is granted (0); otherwise
                // permission is requested with its own request code and nothing starts.
                if (androidx.core.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.RECORD_AUDIO") == 0) {
                    String langguageCode = LanguageCodes.langguageCode(this.activity.sourceLanguage);
                    Intrinsics.checkNotNullExpressionValue(langguageCode, "langguageCode(...)");
                    // The code is stored on the activity before the intent is built, so it matches
                    // the language used for this listening request.
                    this.activity.multiLanguage = langguageCode;
                    Intent intent2 = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    WordPronounceACtivity wordPronounceACtivity = this.activity;
                    String str = wordPronounceACtivity.multiLanguage;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("multiLanguage");
                        throw null;
                    }
                    // Free-form speech, in the language code of the language extra.
                    intent2.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    String str2 = this.activity.multiLanguage;
                    if (str2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("multiLanguage");
                        throw null;
                    }
                    intent2.putExtra("android.speech.extra.LANGUAGE", str2);
                    intent2.putExtra("android.speech.extra.PROMPT", "Speak now");
                    try {
                        // The result comes back under requestCode; with no recognizer installed,
                        // ActivityNotFoundException shows a short toast instead.
                        wordPronounceACtivity.startActivityForResult(intent2, wordPronounceACtivity.requestCode);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(this.activity, "This device does not support speech Recognition", 0).show();
                        return;
                    }
                }
                androidx.core.app.ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.RECORD_AUDIO"}, this.activity.permissionRequestCode);
                return;
            case 2:
                int i3 = WordPronounceACtivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // 4 hides the clear icon, 0 shows the hint icon, and the field is emptied.
                this.activity.getBinding().inputTextSpeech.setVisibility(4);
                this.activity.getBinding().inputTextSpeechEmpty.setVisibility(0);
                this.activity.getBinding().enterEditWord.setText("");
                // Speech is stopped only when an engine exists, so clearing before the engine is
                // created leaves it alone.
                if (this.activity.getTextToSpeech() != null) {
                    this.activity.getTextToSpeech().stop();
                    return;
                }
                return;
            case 3:
                int i4 = WordPronounceACtivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Toast.makeText(this.activity, "First Enter Text", 0).show();
                return;
            default:
                int i5 = WordPronounceACtivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Speaks whatever is in the field, an empty string included; the language code is
                // refreshed from the current source language first.
                String isRecognizedText = this.activity.getBinding().enterEditWord.getText().toString();
                String langguageCode2 = LanguageCodes.langguageCode(this.activity.sourceLanguage);
                Intrinsics.checkNotNullExpressionValue(langguageCode2, "langguageCode(...)");
                this.activity.multiLanguage = langguageCode2;
                Locale forLanguageTag = Locale.forLanguageTag(langguageCode2);
                WordPronounceACtivity wordPronounceACtivity2 = this.activity;
                int language = wordPronounceACtivity2.getTextToSpeech().setLanguage(forLanguageTag);
                TextToSpeech textToSpeech = wordPronounceACtivity2.getTextToSpeech();
                textToSpeech.speak(isRecognizedText, TextToSpeech.QUEUE_FLUSH, null, null);
                return;
        }
    }
}
