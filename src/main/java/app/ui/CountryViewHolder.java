/*
 * Holds the TextView of one country row and attaches a ClickDispatcher to it, built from this
 * holder, the value 2 and the owning adapter, so taps on the text are handled there.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.lao.laokeyboardesy.language.keyboardelgn.R;

import androidx.recyclerview.widget.RecyclerView;
import listeners.ClickDispatcher;

public final class CountryViewHolder extends RecyclerView.ViewHolder {
    public final CountryAdapter adapter;
    public final TextView word;

    public CountryViewHolder(CountryAdapter countryAdapter, View view) {
        super(view);
        this.adapter = countryAdapter;
        TextView textView = (TextView) view.findViewById(R.id.words);
        this.word = textView;
        textView.setOnClickListener(new ClickDispatcher(this, 2, countryAdapter));
    }
}
