package app.ui;

import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.Melrivex.laotyping.VoiceTranslationActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import util.LanguageCodes;

/**
 * Type selects the source: 0 is a finished translation, 1 and 2 are the source and target list
 * positions, 3 is the source language name, and anything else is the target language name.
 */
public final class VoiceTranslationObserver implements Observer {
    public final int type;
    public final VoiceTranslationActivity activity;

    public VoiceTranslationObserver(VoiceTranslationActivity voiceTranslationActivity, int i) {
        this.type = i;
        this.activity = voiceTranslationActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                String translated = (String) obj;
                int i = VoiceTranslationActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Exceptions raised in this path are caught and ignored; the steps after the
                // failing one (adding the row, speaking, hiding the mic, scrolling) are then
                // skipped.
                try {
                    VoiceTranslationActivity voiceTranslationActivity = this.activity;
                    // The row stores which side spoke, 1 when the source side was listening and 0
                    // otherwise, with the recognized text and its translation.
                    int listening = voiceTranslationActivity.isSourceListening ? 1 : 0;
                    String recognizedText = voiceTranslationActivity.recognizedText;
                    Intrinsics.checkNotNull(recognizedText);
                    Intrinsics.checkNotNull(translated);
                    model.VoiceInputItem voiceInputItem = new model.VoiceInputItem(listening, recognizedText, translated);
                    VoiceTranslationActivity voiceTranslationActivity2 = this.activity;
                    adapter.VoiceInputAdapter voiceInputAdapter = voiceTranslationActivity2.voiceInputAdapter;
                    if (voiceInputAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("voiceInputAdapter");
                        throw null;
                    }
                    voiceInputAdapter.items.add(voiceInputItem);
                    voiceInputAdapter.refresh();
                    VoiceTranslationActivity voiceTranslationActivity3 = this.activity;
                    // The translation is in the other side's language: the target after the source
                    // mic, the source after the target mic.
                    voiceTranslationActivity3.speechLanguageCode = LanguageCodes.langguageCode(voiceTranslationActivity3.isSourceListening ? voiceTranslationActivity3.targetLanguage : voiceTranslationActivity3.sourceLanguage);
                    Locale forLanguageTag = Locale.forLanguageTag(this.activity.speechLanguageCode);
                    TextToSpeech textToSpeech = this.activity.textToSpeech;
                    if (textToSpeech == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textToSpeech");
                        throw null;
                    }
                    int language = textToSpeech.setLanguage(forLanguageTag);
                    TextToSpeech textToSpeech2 = this.activity.textToSpeech;
                    if (textToSpeech2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textToSpeech");
                        throw null;
                    }
                    textToSpeech2.speak(translated, TextToSpeech.QUEUE_FLUSH, null, null);
                    // 4 is INVISIBLE, so the mic panel is hidden but keeps its space once a result
                    // has been added.
                    ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.getViewBinding().botmLayout;
                    constraintLayout.setVisibility(4);
                    RecyclerView recyclerView = (RecyclerView) this.activity.getViewBinding().voiceRec;
                    VoiceTranslationActivity voiceTranslationActivity4 = this.activity;
                    adapter.VoiceInputAdapter voiceInputAdapter2 = voiceTranslationActivity4.voiceInputAdapter;
                    if (voiceInputAdapter2 != null) {
                        // Scrolls to index size - 1; a row was just added, so the list is not
                        // empty here.
                        recyclerView.scrollToPosition(voiceInputAdapter2.items.size() - 1);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("voiceInputAdapter");
                        throw null;
                    }
                } catch (Exception unused) {
                    return;
                }
            case 1:
                Integer selection = (Integer) obj;
                int i2 = VoiceTranslationActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                VoiceTranslationActivity voiceTranslationActivity5 = this.activity;
                // List positions are only stored; nothing here updates the view.
                voiceTranslationActivity5.sourceLanguageSelection = selection;
                return;
            case 2:
                Integer selection2 = (Integer) obj;
                int i3 = VoiceTranslationActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                VoiceTranslationActivity voiceTranslationActivity6 = this.activity;
                voiceTranslationActivity6.targetLanguageSelection = selection2;
                return;
            case 3:
                String sourceLang = (String) obj;
                int i4 = VoiceTranslationActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                VoiceTranslationActivity voiceTranslationActivity7 = this.activity;
                // Field and label change together, so the label matches the stored source name.
                voiceTranslationActivity7.sourceLanguage = sourceLang;
                ((TextView) voiceTranslationActivity7.getViewBinding().startLangText).setText(sourceLang);
                return;
            default:
                String targetLang = (String) obj;
                int i5 = VoiceTranslationActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                VoiceTranslationActivity voiceTranslationActivity8 = this.activity;
                // Field and label change together, so the label matches the stored target name.
                voiceTranslationActivity8.targetLanguage = targetLang;
                ((TextView) voiceTranslationActivity8.getViewBinding().endLangText).setText(targetLang);
                return;
        }
    }
}
