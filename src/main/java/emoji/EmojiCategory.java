/*
 * Each constant carries its type, which serves both as its page index and as its index into
 * resourceIds. The recent page is the only one read from preferences. getRecentItems caches the
 * parsed list in items and re-reads preferences when items is still null or recentChanged is set,
 * clearing the flag first. Enum constants are single instances, so items lasts for the whole
 * process.
 */
package emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lao.laokeyboardesy.language.keyboardelgn.R;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The emoji pages, in pager order. Type 0 is the recent page (read from "emoji_current"); other
 * types load the string array resourceIds[type].
 */
public enum EmojiCategory {
	RECENT(0), SMILEYS(1), NATURE(2), FOOD(3), ACTIVITY(4), FLAGS(5);

	/**
	 * Indexed by type, so entries must stay in the same order as the constants; the recent page
	 * reads preferences instead of this table.
	 */
	public static int[] resourceIds = { 0, R.array.emoji_smileys, R.array.emoji_nature, R.array.emoji_food,
			R.array.emoji_activity, R.array.emoji_flags };

	// Set when the recent list is saved; the recent page re-reads it on its next use.
	public static boolean recentChanged;

	public final int type;

	public String[] items;

	EmojiCategory(int type) {
		this.type = type;
	}

	public String[] getRecentItems(Context context) {
		// The first call finds items null and reads preferences. Later calls return the same array
		// until recentChanged is set again. The flag is static, so the first constant to call this
		// after a save clears it.
		if (items == null || recentChanged) {
			recentChanged = false;
			// The stored value is a JSON array of strings; for example ["a","b"] becomes a
			// two-item array.
			String recent = PreferenceManager.getDefaultSharedPreferences(context).getString("emoji_current", "");
			String[] list = new String[0];
			if (!TextUtils.isEmpty(recent)) {
				try {
					JSONArray jsonArray = new JSONArray(recent);
					list = new String[jsonArray.length()];
					for (int index = 0; index < list.length; index++)
						list[index] = jsonArray.getString(index);
				} catch (JSONException e) {
					e.printStackTrace();
					// Malformed JSON gives an empty page instead of an exception. This empty
					// result is cached like any other until the flag is set again.
					list = new String[0];
				}
			}
			items = list;
		}
		return items;
	}

	public static Drawable loadDrawable(Context context, int resId) {
		return ContextCompat.getDrawable(context, resId);
	}
}
