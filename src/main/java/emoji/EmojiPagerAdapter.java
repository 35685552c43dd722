/*
 * Pages the emoji categories in a ViewPager, one page per EmojiCategory value, with titles taken
 * from an array in the same order. Each page is a new auto-fit GridView with a new
 * EmojiIconAdapter, which is stored in adapters so that EmojiPanel can refresh the first page.
 */
package emoji;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lao.laokeyboardesy.language.keyboardelgn.R;

import androidx.viewpager.widget.PagerAdapter;

public final class EmojiPagerAdapter extends PagerAdapter {
	public final EmojiIconAdapter[] adapters;
	public final EmojiPanel panel;

	public EmojiPagerAdapter(EmojiPanel panel) {
		this.panel = panel;
		new DataSetObservable();
		// Slots stay null until their page is instantiated, so readers must check for null.
		adapters = new EmojiIconAdapter[EmojiCategory.values().length];
	}

	@Override
	public int getCount() {
		return adapters.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return panel.context.getResources().getStringArray(R.array.emoji_tab_titles)[position];
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		GridView grid = new GridView(panel.context);
		grid.setNumColumns(GridView.AUTO_FIT);
		grid.setColumnWidth(panel.iconSize);
		// The slot is replaced whenever a page is rebuilt, so it always holds the latest adapter
		// for that position.
		adapters[position] = new EmojiIconAdapter(panel, panel.context, EmojiCategory.values()[position]);
		grid.setAdapter(adapters[position]);
		container.addView(grid);
		return grid;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
