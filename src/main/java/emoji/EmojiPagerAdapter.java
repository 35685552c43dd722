package emoji;

import android.database.DataSetObservable;

import pager.PagerAdapterBase;

public final class EmojiPagerAdapter extends PagerAdapterBase {
	public final EmojiIconAdapter[] adapters;
	public final EmojiPanel panel;

	public EmojiPagerAdapter(EmojiPanel panel) {
		this.panel = panel;
		new DataSetObservable();
		// One adapter slot per EmojiCategory value; every slot starts null.
		adapters = new EmojiIconAdapter[EmojiCategory.values().length];
	}
}
