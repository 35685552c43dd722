/*
 * Shared state for the emoji keyboard that the adapters and listeners read: the context, icon
 * size, keyboard service, listeners and views. selectIcon sends the chosen emoji's text to the key
 * listener. It then puts that emoji's key at the front of a recent list stored as a JSON array in
 * default shared preferences, and refreshes the adapter in pager slot 0.
 */
package emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.MultiActionClickListener;

import com.Melrivex.laotyping.MainSftKeybrd;

import org.json.JSONArray;
import org.json.JSONException;

public final class EmojiPanel {

	public Context context;

	public int iconSize;

	public MainSftKeybrd keyboard;
	public KeyboardView.OnKeyboardActionListener keyListener;

	public EmojiPagerAdapter pagerAdapter;

	public FrameLayout pagerContainer;
	public ImageView previewIcon;
	public ImageView actionIcon;
	public MultiActionClickListener store;

	public ViewGroup tabBarContainer;

	public EmojiPanel() {
		super();
	}

	public final void selectIcon(EmojiIcon key) {
		if (key == null) {
			return;
		}

		KeyboardView.OnKeyboardActionListener keyTypehandler = keyListener;

		if (keyTypehandler != null) {
			String text = key.commitText;
			// Falls back to the label when there is no commit text.
			keyTypehandler.onText((text == null) ? key.label : text);
		}

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		// A missing preference, an empty one and malformed JSON all start from an empty list.
		String recentKey = settings.getString("emoji_current", "");
		JSONArray jsonArray = null;

		if (!TextUtils.isEmpty(recentKey)) {
			try {
				jsonArray = new JSONArray(recentKey);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (jsonArray == null) {
			jsonArray = new JSONArray();
		}

		int arrayLength = jsonArray.length();
		boolean isFirstSelected = true;
		// A key that is already listed leaves the stored order as it is; it is not moved to the
		// front.
		for (int index = 0; index < arrayLength; index++) {
			String str = null;
			try {
				str = jsonArray.getString(index);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (str != null && str.equals(key.key)) {
				isFirstSelected = false;
				break;
			}
		}

		if (isFirstSelected) {

			JSONArray newRecentJsonArray = new JSONArray();
			newRecentJsonArray.put(key.key == null ? null : key.key);
			// The new emoji goes first, followed by at most 19 older ones
			int recentCount = 20 - 1;
			for (int index = 0; index < arrayLength; index++) {
				if (index < recentCount) {
					try {
						newRecentJsonArray.put(jsonArray.getString(index));

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			SharedPreferences.Editor editor = settings.edit();
			editor.putString("emoji_current", newRecentJsonArray.toString());
			editor.commit();
			// The flag is set only when the stored list actually changed.
			EmojiCategory.recentChanged = true;
		}

		BaseAdapter iconAdapter = null;
		EmojiIconAdapter[] categories = pagerAdapter.adapters;
		if (categories.length > 0) {
			// Only slot 0 is refreshed, and it stays null if that page was never built.
			iconAdapter = categories[0];
		}

		if (iconAdapter != null)
			iconAdapter.notifyDataSetChanged();

	}

}
