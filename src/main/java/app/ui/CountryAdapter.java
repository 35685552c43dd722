/*
 * Supplies a RecyclerView with one row per entry of items. onCreateViewHolder inflates row_country
 * into a CountryViewHolder, which receives the adapter for its click listener. onBindViewHolder
 * sets the row's text from the list entry at that position and applies the fixed textColor.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Melrivex.laotyping.MainSftKeybrd;
import com.lao.laokeyboardesy.language.keyboardelgn.R;

import java.util.List;

public final class CountryAdapter extends RecyclerView.Adapter {
    public final MainSftKeybrd keyboard;
    /**
     * Entries must be CharSequence values, because onBindViewHolder casts each one; another type
     * fails with ClassCastException when its row is bound.
     */
    public final List items;
    public final int textColor;

    public CountryAdapter(MainSftKeybrd mainSftKeybrd, List list, int textColor) {
        this.keyboard = mainSftKeybrd;
        this.items = list;
        this.textColor = textColor;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder created by this adapter is a CountryViewHolder, so this check passes for
        // all rows it binds.
        if (holder instanceof CountryViewHolder) {
            CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
            countryViewHolder.word.setTextColor(this.textColor);
            countryViewHolder.word.setText((CharSequence) this.items.get(position));
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new CountryViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_country, recyclerView, false));
    }
}
