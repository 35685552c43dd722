package app.ui;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Melrivex.laotyping.DictionaryActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * Type 0 looks up the typed word, 1 clears the input, and any other value speaks the meaning.
 */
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
                int i = DictionaryActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The word is read on the click thread before the coroutine is launched. Empty
                // input is still looked up.
                String word = ((EditText) this.activity.getBinding().wordInput).getText().toString();
                DictionaryLookupCoroutine coroutine = new DictionaryLookupCoroutine(word, this.activity);
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                return;
            case 1:
                i = DictionaryActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ((EditText) this.activity.getBinding().wordInput).setText("");
                return;
            default:
                i = DictionaryActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(((TextView) this.activity.getBinding().meaningText).toString(), "toString(...)");
                TextToSpeech textToSpeech = this.activity.textToSpeech;
                // textToSpeech must already be created before this button is tapped.
                Intrinsics.checkNotNull(textToSpeech);
                // Queue mode 1 is TextToSpeech.QUEUE_ADD, so repeated taps queue speech instead of
                // interrupting it.
                textToSpeech.speak(((TextView) this.activity.getBinding().meaningText).getText().toString(), 1, null);
                return;
        }
    }
}
