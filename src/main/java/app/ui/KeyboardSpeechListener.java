/*
 * Receives speech recognition callbacks for two hosts, chosen by mode. In mode 0 the context is
 * the MainSftKeybrd service: the callbacks swap visibility between micLayout and buttonLayout,
 * update the prompt text and the isListening flag, and commit the top result into the current
 * editor. In any other mode the context is a VoiceTranslationActivity, which gets only a toast on
 * error and the joined result text. The recognizer usually calls onReadyForSpeech, then
 * onBeginningOfSpeech, then onEndOfSpeech, then onResults or onError. Buffer, event and
 * partial-result callbacks are ignored.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.Melrivex.laotyping.MainSftKeybrd;
import com.Melrivex.laotyping.VoiceTranslationActivity;

import java.util.ArrayList;

public final class KeyboardSpeechListener implements RecognitionListener {
    // 0: voice input of the keyboard service; any other value: VoiceTranslationActivity
    public final int mode;
    /**
     * Cast to MainSftKeybrd or VoiceTranslationActivity according to mode, so a context that does
     * not match its mode throws ClassCastException in the first callback that casts it.
     */
    public final ContextWrapper context;

    public KeyboardSpeechListener(ContextWrapper contextWrapper, int mode) {
        this.mode = mode;
        this.context = contextWrapper;
    }

    public final void onBeginningOfSpeech() {
        switch (this.mode) {
            case 0:
                Log.d("SpeechRecognizer", "Speech has started.");
                MainSftKeybrd mainSftKeybrd = (MainSftKeybrd) this.context;
                // isListening stays true while speech is in progress. End of speech, an error and
                // results each set it back to false.
                mainSftKeybrd.isListening = true;
                // Only micLayout is checked here, so promptText must be non-null whenever
                // micLayout is.
                if (mainSftKeybrd.micLayout != null) {
                    mainSftKeybrd.micLayout.setVisibility(View.VISIBLE);
                    mainSftKeybrd.promptText.setText("Listening...");
                    // Fades the prompt in from fully transparent to opaque over 500 ms.
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(mainSftKeybrd.promptText, "alpha", new float[]{0.0f, 1.0f});
                    ofFloat.setDuration(500);
                    ofFloat.start();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void onBufferReceived(byte[] buffer) {
    }

    public final void onEndOfSpeech() {
        switch (this.mode) {
            case 0:
                Log.d("SpeechRecognizer", "Speech has ended.");
                MainSftKeybrd mainSftKeybrd = (MainSftKeybrd) this.context;
                // The flag is cleared as soon as speech ends, before results arrive. A later
                // onError then skips stopListening.
                mainSftKeybrd.isListening = false;
                if (mainSftKeybrd.micLayout != null) {
                    // The mic panel keeps its space while the button row returns.
                    mainSftKeybrd.micLayout.setVisibility(View.INVISIBLE);
                    mainSftKeybrd.buttonLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void onError(int error) {
        ContextWrapper contextWrapper = this.context;
        switch (this.mode) {
            case 0:
                Log.e("SpeechRecognizer", "Error: " + error);
                MainSftKeybrd mainSftKeybrd = (MainSftKeybrd) contextWrapper;
                // This branch uses micLayout and buttonLayout without a null check, so both must
                // be set. The panel is hidden and the buttons restored for every error code.
                mainSftKeybrd.micLayout.setVisibility(View.INVISIBLE);
                mainSftKeybrd.buttonLayout.setVisibility(View.VISIBLE);
                SpeechRecognizer speechRecognizer = mainSftKeybrd.speechRecognizer;
                // stopListening runs only while isListening is true, and the flag is then cleared.
                // If the flag was already false, for example after onEndOfSpeech, only the panels
                // change.
                if (speechRecognizer != null && mainSftKeybrd.isListening) {
                    speechRecognizer.stopListening();
                    Log.d("SpeechRecognizer", "Stopped listening");
                    mainSftKeybrd.isListening = false;
                    return;
                }
                return;
            default:
                // Any other mode only shows a short toast with the numeric error code.
                Toast.makeText((VoiceTranslationActivity) contextWrapper, "Speech recognition error: " + error, Toast.LENGTH_SHORT).show();
                return;
        }
    }

    public final void onEvent(int eventType, Bundle bundle) {
    }

    public final void onPartialResults(Bundle bundle) {
    }

    public final void onReadyForSpeech(Bundle bundle) {
        switch (this.mode) {
            case 0:
                Log.d("SpeechRecognizer", "Ready to listen.");
                MainSftKeybrd mainSftKeybrd = (MainSftKeybrd) this.context;
                // Set true again here, so the flag also covers the time between readiness and the
                // first sound.
                mainSftKeybrd.isListening = true;
                if (mainSftKeybrd.micLayout != null) {
                    mainSftKeybrd.micLayout.setVisibility(View.VISIBLE);
                    mainSftKeybrd.promptText.setText("Please start speaking...");
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void onResults(Bundle bundle) {
        ArrayList<String> stringArrayList;
        switch (this.mode) {
            case 0:
                // Mode 0 reads the bundle without a null check and commits only the first
                // hypothesis. A null or empty list commits nothing, but isListening is still
                // cleared.
                ArrayList<String> results = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                ContextWrapper contextWrapper = this.context;
                // A newCursorPosition of 1 leaves the cursor right after the committed text. Any
                // other hypotheses are dropped.
                if (results != null && !results.isEmpty()) {
                    ((MainSftKeybrd) contextWrapper).getCurrentInputConnection().commitText(results.get(0), 1);
                }
                ((MainSftKeybrd) contextWrapper).isListening = false;
                return;
            default:
                // Other modes accept a null bundle and then do nothing; otherwise the hypotheses,
                // joined by spaces, become the activity's recognized text.
                if (bundle != null) {
                    stringArrayList = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                } else {
                    stringArrayList = null;
                }
                // Each call replaces recognizedText. For example, the hypotheses "hello world" and
                // "hello word" give "hello world hello word".
                if (stringArrayList != null) {
                    ((VoiceTranslationActivity) this.context).recognizedText = TextUtils.join(" ", stringArrayList);
                    return;
                }
                return;
        }
    }

    public final void onRmsChanged(float rmsdB) {
        switch (this.mode) {
            case 0:
                // Every level change is logged, and nothing else reacts to the sound level.
                Log.d("SpeechRecognizer", "Sound level: " + rmsdB);
                return;
            default:
                return;
        }
    }
}
