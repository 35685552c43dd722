/*
 * LiveData observer that copies a changed value into VoiceTextActivity, with the type number
 * choosing which value it is.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.Melrivex.laotyping.VoiceTextActivity;

public final class VoiceTextObserver implements Observer {
    public final int type;
    public final VoiceTextActivity activity;

    public VoiceTextObserver(VoiceTextActivity voiceTextActivity, int i) {
        this.type = i;
        this.activity = voiceTextActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (type) {
            // Type 0 receives the source language's list position as an Integer.
            case 0:
                Integer sel = (Integer) obj;
                this.activity.sourceSelection = sel;
                break;
            // Any other type receives the source language name, which is stored and also shown in
            // the source label.
            default:
                String lang = (String) obj;
                VoiceTextActivity voiceTextActivity = this.activity;
                voiceTextActivity.sourceLanguage = lang;
                voiceTextActivity.getBinding().sourceLangText.setText(lang);
                break;
        }
    }
}
