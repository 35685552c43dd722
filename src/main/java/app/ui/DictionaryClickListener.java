/*
 * Serves three dictionary-screen buttons from one class, picked by type: 0 looks up the typed
 * word, 1 clears the input, and any other value reads the shown meaning aloud.
 */
package app.ui;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.Melrivex.laotyping.DictionaryActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class DictionaryClickListener implements View.OnClickListener {
    public final int type;
    public final DictionaryActivity activity;

    public DictionaryClickListener(DictionaryActivity dictionaryActivity, int i) {
        this.type = i;
        this.activity = dictionaryActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The word is read from the field before launch, and an empty input is still
                // handed to the lookup.
                String word = this.activity.getBinding().wordInput.getText().toString();
                DictionaryLookupCoroutine coroutine = new DictionaryLookupCoroutine(word, this.activity);
                // GlobalScope is not bound to the activity's lifecycle, and CoroutineStart.DEFAULT
                // schedules the lookup right away.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                return;
            case 1:
                // Only the input is cleared; meaningText keeps its last result.
                this.activity.getBinding().wordInput.setText("");
                return;
            default:
                TextToSpeech textToSpeech = this.activity.textToSpeech;
                // textToSpeech must already be created before this button is tapped. Repeated taps
                // queue speech instead of interrupting it.
                textToSpeech.speak(this.activity.getBinding().meaningText.getText().toString(), TextToSpeech.QUEUE_ADD, null);
                return;
        }
    }
}
