/*
 * LiveData observer that copies a changed value into WordPronounceACtivity, with the type number
 * choosing which value it is.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.Melrivex.laotyping.WordPronounceACtivity;

public final class WordPronounceObserver implements Observer {
    public final int type;
    public final WordPronounceACtivity activity;

    public WordPronounceObserver(WordPronounceACtivity wordPronounceACtivity, int i) {
        this.type = i;
        this.activity = wordPronounceACtivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (type) {
            // Type 0 stores the source language's list position as an Integer.
            case 0:
                Integer sel = (Integer) obj;
                this.activity.sourceSelection = sel;
                break;
            // Any other type stores the source language name and shows it in the source label; a
            // value of another type throws ClassCastException.
            default:
                String lang = (String) obj;
                WordPronounceACtivity wordPronounceACtivity = this.activity;
                wordPronounceACtivity.sourceLanguage = lang;
                this.activity.getBinding().sourceLangText.setText(lang);
                break;
        }
    }
}
