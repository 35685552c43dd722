/*
 * One click listener class serves several keyboard buttons, and action selects the behavior.
 * Action 0 posts a ShowInputViewTask and 1 hides the mic panel and restores the buttons. Action 2
 * starts voice input, 3 opens SplashActivity_04 in a new task, 4 copies the whole field to the
 * clipboard, and 5 commits pending text and hides the keyboard. Any other value toggles the input
 * language. Each branch works directly on the fields and methods of the MainSftKeybrd service it
 * was given, so the listener holds no state beyond action.
 */
package app.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.Melrivex.laotyping.MainSftKeybrd;
import com.Melrivex.laotyping.SplashActivity_04;
import com.lao.laokeyboardesy.language.keyboardelgn.R;

public final class KeyboardClickListener implements View.OnClickListener {
    /**
     * Set once at construction. Values outside 0 to 5 all fall through to the language toggle.
     */
    public final int action;
    public final MainSftKeybrd keyboard;

    public KeyboardClickListener(MainSftKeybrd mainSftKeybrd, int action) {
        this.action = action;
        this.keyboard = mainSftKeybrd;
    }

    public final void onClick(View view) {
        int selected = this.action;
        MainSftKeybrd mainSftKeybrd = this.keyboard;
        switch (selected) {
            case 0:
                // Posting to mainHandler defers the view swap until after the click has finished.
                mainSftKeybrd.mainHandler.post(new ShowInputViewTask(mainSftKeybrd));
                return;
            case 1:
                // INVISIBLE rather than GONE keeps the mic panel's layout space, so swapping the
                // two panels does not resize the keyboard.
                mainSftKeybrd.buttonLayout.setVisibility(View.VISIBLE);
                mainSftKeybrd.micLayout.setVisibility(View.INVISIBLE);
                return;
            case 2:
                // Voice input starts only when RECORD_AUDIO is granted. Otherwise the tap does
                // nothing.
                if (ContextCompat.checkSelfPermission(mainSftKeybrd.getApplicationContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    View micLayout = mainSftKeybrd.micLayout;
                    if (micLayout != null) {
                        mainSftKeybrd.isListening = true;
                        // The word being typed is committed first, so the dictated text does not replace it.
                        mainSftKeybrd.commitSuggestion(mainSftKeybrd.getCurrentInputConnection(), 0);
                        mainSftKeybrd.buttonLayout.setVisibility(View.INVISIBLE);
                        micLayout.setVisibility(View.VISIBLE);
                        // Any earlier recognizer is destroyed before a new one replaces it, so the
                        // field never holds more than one live recognizer.
                        if (mainSftKeybrd.speechRecognizer != null) {
                            mainSftKeybrd.speechRecognizer.destroy();
                        }
                        mainSftKeybrd.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(mainSftKeybrd);
                        // Mode 0 sends the recognition callbacks to the keyboard-service handling
                        // in KeyboardSpeechListener, which updates the panels and commits the
                        // result.
                        mainSftKeybrd.speechRecognizer.setRecognitionListener(new KeyboardSpeechListener(mainSftKeybrd, 0));
                        if (mainSftKeybrd.speechRecognizer != null) {
                            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                            // The language tag is fixed at US English, whichever keyboard language
                            // is active.
                            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
                            mainSftKeybrd.speechRecognizer.startListening(intent);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Intent splashIntent = new Intent(mainSftKeybrd.getApplicationContext(), SplashActivity_04.class);
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
                splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainSftKeybrd.startActivity(splashIntent);
                return;
            case 4:
                // When getExtractedText returns null, or the extracted text is null, the tap does
                // nothing and shows no toast.
                ExtractedText extractedText = mainSftKeybrd.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
                if (extractedText != null) {
                    CharSequence charSequence = extractedText.text;
                    if (charSequence != null) {
                        // Select the whole field, then copy the selection to the clipboard
                        int length = charSequence.length();
                        mainSftKeybrd.getCurrentInputConnection().setSelection(0, length);
                        CharSequence selectedText = mainSftKeybrd.getCurrentInputConnection().getSelectedText(0);
                        ClipboardManager clipboardManager = (ClipboardManager) mainSftKeybrd.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (selectedText != null) {
                            // "newtext" is only the clip's label. After copying, selectedText is
                            // reused to hold the toast message. A null selection read back from
                            // the editor gives "Nothing to copy" and leaves the clipboard
                            // unchanged.
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("newtext", selectedText.toString()));
                            selectedText = "Text Copied";
                        } else {
                            selectedText = "Nothing to copy";
                        }
                        Toast.makeText(mainSftKeybrd, selectedText, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // The current suggestion is committed before hiding, so the typed word stays in
                // the field after the keyboard closes.
                mainSftKeybrd.commitSuggestion(mainSftKeybrd.getCurrentInputConnection(), 0);
                mainSftKeybrd.requestHideSelf(0);
                mainSftKeybrd.keyboardView.closing();
                return;
            default:
                // With numeric input active, the language button does nothing.
                if (!mainSftKeybrd.isNumericInput) {
                    // When inputLanguage is 1, the keyboard switches to Lao and the button shows
                    // eng_ime. Any other value switches to English and the button shows
                    // label_arabic. The -14 and -15 arguments are passed through as given.
                    if (mainSftKeybrd.inputLanguage == 1) {
                        mainSftKeybrd.switchToLao(-14);
                        mainSftKeybrd.languageButton.setText(R.string.eng_ime);
                        return;
                    }
                    mainSftKeybrd.switchToEnglish(-15);
                    mainSftKeybrd.languageButton.setText(R.string.label_arabic);
                    return;
                }
                return;
        }
    }
}
