/*
 * When setViewPager is called, builds one equal-width TextView tab per adapter page, and tapping a
 * tab moves the pager to that page. It also registers a TabPageListener, given this bar, on the
 * pager. selectedPosition and updateTabSelection are public, so page changes can move the
 * highlight. setViewPager must be called after the pager has its adapter, because the adapter is
 * read at once.
 */
package com.Melrivex.laotyping.keyboardemojis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lao.laokeyboardesy.language.keyboardelgn.R;

import emoji.TabPageListener;

/**
 * The emoji category tabs under the pager: one tab per page (its page title), the selected one
 * highlighted. Page events reach pageChangeListener through TabPageListener(0, bar).
 */
public class EmojiIconsTabBar extends LinearLayout {

	public ViewPager.OnPageChangeListener pageChangeListener;

	/**
	 * Index of the highlighted tab, compared with child indices; it matches page indices because
	 * tabs are added in page order.
	 */
	public int selectedPosition;

	public EmojiIconsTabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(final ViewPager pager) {
		// Clears earlier tabs so a repeated call does not add duplicates.
		removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Copied into a final local because the lambda cannot capture the changing loop
			// variable.
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setBackgroundResource(R.drawable.emoji_tab);
			tab.setOnClickListener(v -> pager.setCurrentItem(position));
			// Width 0 with weight 1 splits the bar evenly: six pages give each tab a sixth of the
			// width.
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		pager.addOnPageChangeListener(new TabPageListener(0, this));
		// The first highlight comes from the pager's current page, since no page event fires for
		// the page already shown.
		selectedPosition = pager.getCurrentItem();
		updateTabSelection();
	}

	public void updateTabSelection() {
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).setSelected(i == selectedPosition);
	}
}
