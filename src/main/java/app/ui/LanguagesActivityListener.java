package app.ui;

import com.Melrivex.laotyping.LanguagesActivity;

import widget.Listener;

/**
 * Only carries the languages screen for the widget listener; the class declares no methods of its
 * own.
 */
public final class LanguagesActivityListener implements Listener {

    public final LanguagesActivity activity;

    public LanguagesActivityListener(LanguagesActivity languagesActivity) {
        this.activity = languagesActivity;
    }
}
