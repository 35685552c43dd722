package app.ui;

import com.Melrivex.laotyping.LanguagesActivity;

import androidx.appcompat.widget.SearchView;

/**
 * The languages screen's search box: the list shows only the languages whose name contains the
 * typed text.
 */
public final class LanguagesActivityListener implements SearchView.OnQueryTextListener {

    public final LanguagesActivity activity;

    public LanguagesActivityListener(LanguagesActivity languagesActivity) {
        this.activity = languagesActivity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        this.activity.adapter.filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        this.activity.adapter.filter(newText);
        return true;
    }
}
