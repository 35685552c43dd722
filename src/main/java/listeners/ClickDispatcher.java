/*
 * Passes a tap on a suggestion row to the adapter's keyboard as the row's current adapter
 * position; listeners of any other kind do nothing.
 */
package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.CountryAdapter;
import app.ui.CountryViewHolder;

/**
 * Click on a suggestion row (kind 2): the keyboard commits the word at the row's position.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final CountryViewHolder holder;
    public final int kind;
    public final CountryAdapter adapter;

    public ClickDispatcher(CountryViewHolder holder, int kind, CountryAdapter adapter) {
        this.holder = holder;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time, so the word picked follows the row's place after
        // list changes; NO_POSITION, a row being removed, is ignored.
        int position = holder.getAdapterPosition();
        if (kind == 2 && position != RecyclerView.NO_POSITION) {
            adapter.keyboard.pickSuggestion(position);
        }
    }
}
