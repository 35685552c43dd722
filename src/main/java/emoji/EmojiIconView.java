/*
 * A text cell that holds the EmojiIcon it displays and shows that icon's label; setIconKey leaves
 * the current text unchanged when the icon has no code points.
 */
package emoji;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public final class EmojiIconView extends TextView {

	public EmojiIcon iconKey;

	public EmojiIconView(Context context) {
		super(context);

	}

	public EmojiIcon getIconKey() {
		return iconKey;
	}

	public void setEmojiTypeface(Typeface typeface) {
	}

	public void setIconKey(EmojiIcon iconKey) {

		this.iconKey = iconKey;

		if (iconKey != null && iconKey.codePoints != null) {

			String strKey = iconKey.label;

			setText(strKey);
		}
	}

	@Override
	public final void setText(CharSequence text, BufferType type) {
		if (text != null) {
			if (text.equals(""))
				;
		}

		super.setText(text, type);
	}
	
}
