/*
 * Keyboard key whose hit test, for code -3 only, shifts the touch up by 10 before the normal
 * check. For example, a touch at y 105 is tested as if at 95.
 */
package app.ui;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

public final class OffsetKey extends Keyboard.Key {
    @Override // android.inputmethodservice.Keyboard.Key
    public final boolean isInside(int x, int i2) {
        // Keys with code -3 react a little higher than their bounds
        return super.isInside(x, this.codes[0] == -3 ? i2 - 10 : i2);
    }

    /**
     * Passes the row, position and XML straight to Keyboard.Key; only the hit test differs.
     */
    public OffsetKey(Resources resources, Keyboard.Row row, int i, int i2, XmlResourceParser xmlResourceParser) {
        super(resources, row, i, i2, xmlResourceParser);
    }
}
