/*
 * Click handler for WordPronounceACtivity whose action number selects one of five behaviours. They
 * are: opening LanguagesActivity, starting speech recognition, clearing the input, showing a toast
 * that asks for text, or reading the typed word aloud. The speech and read-aloud paths both turn
 * the source language name into a code with LanguageCodes and store it in multiLanguage before
 * using it.
 */
package app.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.Melrivex.laotyping.LanguagesActivity;
import com.Melrivex.laotyping.WordPronounceACtivity;

import java.util.Locale;

import util.LanguageCodes;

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
                // Uses the same two extras as VoiceTranslationClickListener's action 4.
                Intent intent = new Intent(this.activity, (Class<?>) LanguagesActivity.class);
                intent.putExtra("select_acti", "translate_txt");
                intent.putExtra("acti_selected", "1");
                this.activity.startActivity(intent);
                return;
            case 1:
                // Speech input starts only when record permission is granted; otherwise
                // permission is requested with its own request code and nothing starts.
                if (androidx.core.content.ContextCompat.checkSelfPermission(this.activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    // The code is stored on the activity first, because the language extra below
                    // reads it back through getMultiLanguage.
                    String languageCode = LanguageCodes.languageCode(this.activity.sourceLanguage);
                    this.activity.multiLanguage = languageCode;
                    Intent intent2 = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    WordPronounceACtivity wordPronounceACtivity = this.activity;
                    // Free-form speech, in the language code of the language extra.
                    intent2.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    intent2.putExtra(RecognizerIntent.EXTRA_LANGUAGE, this.activity.getMultiLanguage());
                    intent2.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now");
                    try {
                        // The result returns to the activity's onActivityResult under its
                        // requestCode. If no app can handle speech recognition, a toast is shown
                        // instead.
                        wordPronounceACtivity.startActivityForResult(intent2, wordPronounceACtivity.requestCode);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(this.activity, "This device does not support speech Recognition", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                androidx.core.app.ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.RECORD_AUDIO}, this.activity.permissionRequestCode);
                return;
            case 2:
                // Hides the clear icon, shows the hint icon, and empties the field.
                this.activity.getBinding().inputTextSpeech.setVisibility(View.INVISIBLE);
                this.activity.getBinding().inputTextSpeechEmpty.setVisibility(View.VISIBLE);
                this.activity.getBinding().enterEditWord.setText("");
                // The stop call is skipped when getTextToSpeech returns null; the field is cleared
                // either way.
                if (this.activity.getTextToSpeech() != null) {
                    this.activity.getTextToSpeech().stop();
                    return;
                }
                return;
            case 3:
                // Action 3 only shows the message and changes nothing else.
                Toast.makeText(this.activity, "First Enter Text", Toast.LENGTH_SHORT).show();
                return;
            default:
                // Reads whatever is in the field, even an empty string, and speaks it after
                // setting the engine to the source language's locale.
                String isRecognizedText = this.activity.getBinding().enterEditWord.getText().toString();
                String languageCode2 = LanguageCodes.languageCode(this.activity.sourceLanguage);
                this.activity.multiLanguage = languageCode2;
                Locale forLanguageTag = Locale.forLanguageTag(languageCode2);
                WordPronounceACtivity wordPronounceACtivity2 = this.activity;
                int language = wordPronounceACtivity2.getTextToSpeech().setLanguage(forLanguageTag);
                TextToSpeech textToSpeech = wordPronounceACtivity2.getTextToSpeech();
                // QUEUE_FLUSH stops any earlier speech before this text is read.
                textToSpeech.speak(isRecognizedText, TextToSpeech.QUEUE_FLUSH, null, null);
                return;
        }
    }
}
