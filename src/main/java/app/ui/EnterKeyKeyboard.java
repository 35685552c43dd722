/*
 * Builds a keyboard from an XML layout so that every key is an OffsetKey, and notes the enter key
 * while the layout is parsed.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

public final class EnterKeyKeyboard extends Keyboard {

    /**
     * Last parsed key whose first code is 10. It stays null if the layout has no such key, and a
     * later match replaces an earlier one.
     */
    public OffsetKey enterKey;

    @Override // android.inputmethodservice.Keyboard
    public final Keyboard.Key createKeyFromXml(Resources resources, Keyboard.Row row, int i, int i2, XmlResourceParser xmlResourceParser) {
        OffsetKey offsetKey = new OffsetKey(resources, row, i, i2, xmlResourceParser);
        // Remember the key with code 10 (enter)
        if (offsetKey.codes[0] == 10) {
            this.enterKey = offsetKey;
        }
        return offsetKey;
    }

    public EnterKeyKeyboard(Context context, int i) {
        super(context, i);
    }
}
