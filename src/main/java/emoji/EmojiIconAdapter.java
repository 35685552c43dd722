/*
 * Supplies the grid cells for one emoji category. For a category with a non-zero type, the
 * constructor loads a string-array resource once and drops entries whose trailing API level is
 * above the device's. It caches the rest in the category's shared items array. Type 0 instead
 * reads the recent items on every call. getItem parses an entry into an EmojiIcon, and getView
 * binds it to a new or reused EmojiIconView whose clicks all go to the panel's store listener.
 */
package emoji;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import util.EmojiUtils;

import com.lao.laokeyboardesy.language.keyboardelgn.R;

import java.util.ArrayList;

public final class EmojiIconAdapter extends BaseAdapter {

	public final EmojiPanel panel;

	public final EmojiCategory category;

	public EmojiIconAdapter(EmojiPanel panel, Context context, EmojiCategory category) {
		super();
		this.panel = panel;
		this.category = category;

		// This runs only while the shared category has no items, so later adapters for the same
		// category reuse the filtered array instead of reloading it.
		if (category.type > 0 && category.items == null) {
			int resId = EmojiCategory.resourceIds[category.type];
			// A zero resource id leaves items null, so getCount returns 0.
			if (resId != 0) {
				String[] items = context.getResources().getStringArray(resId);
				ArrayList<String> itemsForOS = new ArrayList<String>();

				// Skip entries that require a newer API level than the device has
				for (String item : items) {

					// Form "hex|hex,hex|level", e.g. "a|b,c|21". Splitting with limit -1 keeps
					// empty fields, so parts has three elements.
					if (item.matches("^[0-9a-fA-F]+\\|[0-9a-fA-F]+\\,[0-9a-fA-F]+\\|[0-9]+$")) {

						String[] parts = item.split("\\|", -1);
						int apiLevel = 0;
						if (parts.length > 2) {
							try {
								apiLevel = Integer.parseInt(parts[2]);
							} catch (NumberFormatException e) {

							}
						}
						// An entry is kept when the level is at most SDK_INT. A digit string too
						// long for an int falls back to level 0 and is kept.
						if (Build.VERSION.SDK_INT >= apiLevel)
							itemsForOS.add(item);
					}

					else if (item.matches("^[0-9a-fA-F]+\\|\\|[0-9]+$")) {

						// Form "hex||level", e.g. "263a||14", whose parts are "263a", "" and "14".
						String[] parts = item.split("\\|", -1);
						int apiLevel = 0;

						if (parts.length > 2) {
							try {
								apiLevel = Integer.parseInt(parts[2]);
							} catch (NumberFormatException e) {

							}
						}

						if (Build.VERSION.SDK_INT >= apiLevel)
							itemsForOS.add(item);
					} else {
						// Entries in any other form are kept whatever the API level.
						itemsForOS.add(item);
					}
				}

				category.items = new String[itemsForOS.size()];
				category.items = itemsForOS.toArray(category.items);
			}
		}
	}

	@Override
	public final int getCount() {
		Context context = panel.context;
		EmojiCategory category = this.category;
		// The recents category is reread from getRecentItems on every call, so a
		// notifyDataSetChanged shows newly chosen emoji.
		if (category.type == 0) {
			String[] items = category.getRecentItems(context);
			if (items != null)
				return items.length;
		} else if (category.items != null) {
			return category.items.length;
		}
		return 0;
	}

	@Override
	public final Object getItem(int position) {
		Context context = panel.context;
		EmojiCategory category = this.category;
		String item = null;
		if (category.type == 0) {
			String[] items = category.getRecentItems(context);
			if (items != null)
				item = items[position];
		} else if (category.items != null) {
			item = category.items[position];
		}

		// A non-null icon is always returned. A null entry, or one too new for the device, gets no
		// code points, and setIconKey checks for that before setting any text.
		EmojiIcon icon = new EmojiIcon();

		if (item != null) {
			icon.key = item;

			if (item.matches("^[0-9a-fA-F]+\\|[0-9a-fA-F]+\\,[0-9a-fA-F]+\\|[0-9]+$")) {

				String[] parts = item.split("\\|", -1);
				int apiLevel = 0;
				if (parts.length > 2) {
					try {
						apiLevel = Integer.parseInt(parts[2]);
					} catch (NumberFormatException e) {

					}
				}
				if (Build.VERSION.SDK_INT >= apiLevel) {

					icon.codePoints = new int[1];
					// The middle field is used when it is non-empty, otherwise the first.
					// "a|b,c|21" gives "b,c", which has a comma and so yields -4, while "263a||14"
					// gives "263a", parsed as hex 0x263A.
					String string = parts.length > 1 ? TextUtils.isEmpty(parts[1]) ? parts[0] : parts[1] : item;
					icon.codePoints[0] = string.indexOf(',') < 0 ? Integer.parseInt(string, 16) : -4;
					icon.label = EmojiUtils.toLabel(item);
				} else {
					// Too new for this device, so the icon keeps only its key.
					return icon;
				}

			}

			else if (item.matches("^[0-9a-fA-F]+\\|\\|[0-9]+$")) {

				String[] parts = item.split("\\|", -1);
				int apiLevel = 0;

				if (parts.length > 2) {
					try {
						apiLevel = Integer.parseInt(parts[2]);
					} catch (NumberFormatException e) {

					}
				}

				if (Build.VERSION.SDK_INT >= apiLevel) {

					icon.codePoints = new int[1];
					String string = parts.length > 1 ? TextUtils.isEmpty(parts[1]) ? parts[0] : parts[1] : item;

					icon.codePoints[0] = string.indexOf(',') < 0 ? Integer.parseInt(string, 16) : -4;
					icon.label = EmojiUtils.toLabel(item);
				} else {
					return icon;
				}
			} else if (item.matches("^[0-9a-fA-F]+$")) {

				// A bare hex entry has no "|", so parts has one element and string is the whole
				// item; "1f600" becomes 0x1F600.
				String[] parts = item.split("\\|", -1);
				String string = parts.length > 1 ? TextUtils.isEmpty(parts[1]) ? parts[0] : parts[1] : item;

				icon.codePoints = new int[1];
				icon.codePoints[0] = string.indexOf(',') < 0 ? Integer.parseInt(string, 16) : -4;

				icon.label = EmojiUtils.toLabel(item);
			} else {

				// Any other text, such as a stored literal, is shown and committed unchanged,
				// bypassing EmojiUtils.
				icon.codePoints = new int[1];
				icon.codePoints[0] = -4;
				icon.label = item;
				icon.commitText = item;
				return icon;
			}

			// Only the three hex forms reach this line.
			icon.commitText = EmojiUtils.toCommitText(item);
		}

		return icon;
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final View getView(int paramInt, View convertView, ViewGroup paramViewGroup) {
		EmojiIcon icon = (EmojiIcon) getItem(paramInt);
		EmojiIconView view = (EmojiIconView) convertView;
		if (view == null) {
			view = new EmojiIconView(panel.context);

			// Cells are square, iconSize on each side, matching the column width that
			// EmojiPagerAdapter sets on the grid.
			view.setLayoutParams(new AbsListView.LayoutParams(panel.iconSize, panel.iconSize));
			view.setGravity(Gravity.CENTER);
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, panel.context.getResources().getDimension(R.dimen.emoji_icon_text_size));
			view.setTextColor(panel.context.getResources().getColor(R.color.bright_foreground_holo_dark));

			view.setBackgroundResource(R.drawable.emoji_button);

			view.setOnClickListener(panel.store);
		}
		// A reused view is rebound on every call, so it never shows a stale icon.
		view.setIconKey(icon);  
		return view;
	}
}
