/*
 * LiveData observer for VoiceTranslationActivity, with the type number choosing what arrives. Type
 * 0 is a finished translation, 1 and 2 are the source and target list positions, and any other
 * type is the source or target language name. For a translation it appends an entry to the voice
 * input adapter and speaks the text aloud. It then hides the mic panel and scrolls to the newest
 * entry.
 */
package app.ui;

import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.Melrivex.laotyping.VoiceTranslationActivity;

import java.util.Locale;

import util.LanguageCodes;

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
                try {
                    VoiceTranslationActivity voiceTranslationActivity = this.activity;
                    // The entry records which side spoke, 1 for source and 0 for target, together
                    // with the recognized text and the translation.
                    int listening = voiceTranslationActivity.isSourceListening ? 1 : 0;
                    String recognizedText = voiceTranslationActivity.recognizedText;
                    model.VoiceInputItem voiceInputItem = new model.VoiceInputItem(listening, recognizedText, translated);
                    adapter.VoiceInputAdapter voiceInputAdapter = this.activity.getVoiceInputAdapter();
                    // The item goes straight into the adapter's list before refresh, so the scroll
                    // target below counts it.
                    voiceInputAdapter.items.add(voiceInputItem);
                    voiceInputAdapter.refresh();
                    VoiceTranslationActivity voiceTranslationActivity3 = this.activity;
                    // The translation is in the other side's language: the target after the source
                    // mic, the source after the target mic.
                    voiceTranslationActivity3.speechLanguageCode = LanguageCodes.languageCode(voiceTranslationActivity3.isSourceListening ? voiceTranslationActivity3.targetLanguage : voiceTranslationActivity3.sourceLanguage);
                    Locale forLanguageTag = Locale.forLanguageTag(this.activity.speechLanguageCode);
                    this.activity.getTextToSpeech().setLanguage(forLanguageTag);
                    // QUEUE_FLUSH drops any speech still playing, so only the newest translation
                    // is heard.
                    this.activity.getTextToSpeech().speak(translated, TextToSpeech.QUEUE_FLUSH, null, null);
                    // The mic panel is hidden but keeps its space once a result has been added.
                    this.activity.getViewBinding().botmLayout.setVisibility(View.INVISIBLE);
                    RecyclerView recyclerView = this.activity.getViewBinding().voiceRec;
                    // Scrolls to the last index, size minus one; for example, with three entries
                    // it scrolls to position 2.
                    recyclerView.scrollToPosition(this.activity.getVoiceInputAdapter().items.size() - 1);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                Integer selection = (Integer) obj;
                VoiceTranslationActivity voiceTranslationActivity5 = this.activity;
                // Type 1 only stores the source list position and leaves the labels unchanged.
                voiceTranslationActivity5.sourceLanguageSelection = selection;
                return;
            case 2:
                Integer selection2 = (Integer) obj;
                VoiceTranslationActivity voiceTranslationActivity6 = this.activity;
                voiceTranslationActivity6.targetLanguageSelection = selection2;
                return;
            // Type 3 sets the source name and label, and the default does the same for the target.
            case 3:
                String sourceLang = (String) obj;
                VoiceTranslationActivity voiceTranslationActivity7 = this.activity;
                voiceTranslationActivity7.sourceLanguage = sourceLang;
                voiceTranslationActivity7.getViewBinding().startLangText.setText(sourceLang);
                return;
            default:
                String targetLang = (String) obj;
                VoiceTranslationActivity voiceTranslationActivity8 = this.activity;
                voiceTranslationActivity8.targetLanguage = targetLang;
                voiceTranslationActivity8.getViewBinding().endLangText.setText(targetLang);
                return;
        }
    }
}
