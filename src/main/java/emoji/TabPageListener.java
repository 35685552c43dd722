/*
 * A page-change listener whose behaviour depends on kind. With kind 0 the target is a tab bar: a
 * page selection updates the bar's selected tab, and all three callbacks are passed on to the
 * bar's own pageChangeListener when it is set. Any other kind treats the target as an EmojiPanel,
 * ignores scroll events and saves the selected page index in default preferences.
 */
package emoji;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.Melrivex.laotyping.keyboardemojis.EmojiIconsTabBar;

import androidx.viewpager.widget.ViewPager;

public final class TabPageListener implements ViewPager.OnPageChangeListener {
	public final int kind;
	public final Object target;

	public TabPageListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	public final void onPageScrollStateChanged(int state) {
		switch (kind) {
		case 0:
			EmojiIconsTabBar btn = (EmojiIconsTabBar) target;
			ViewPager.OnPageChangeListener l1 = btn.pageChangeListener;
			if (l1 != null)
				((TabPageListener) l1).onPageScrollStateChanged(state);
			return;
		default:
			return;
		}
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		switch (kind) {
		case 0:
			EmojiIconsTabBar et = (EmojiIconsTabBar) target;
			ViewPager.OnPageChangeListener l = et.pageChangeListener;
			if (l != null)
				((TabPageListener) l).onPageScrolled(position, positionOffset, positionOffsetPixels);
			return;
		default:
			return;
		}
	}

	public final void onPageSelected(int position) {
		switch (kind) {
		case 0:
			EmojiIconsTabBar et = (EmojiIconsTabBar) target;
			// The new index is stored before updateTabSelection runs.
			et.selectedPosition = position;
			et.updateTabSelection();
			ViewPager.OnPageChangeListener l = et.pageChangeListener;
			if (l != null)
				((TabPageListener) l).onPageSelected(position);
			break;
		default:
			EmojiPanel panel = (EmojiPanel) target;
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(panel.context);
			if (settings != null) {
				SharedPreferences.Editor editor = settings.edit();
				// commit writes the index synchronously, before the method returns.
				editor.putInt("emojis_last_selected_catagry_pref", position);
				editor.commit();
			}
		}
	}
}
