/*
 * Holds the field the clear action empties; subclasses redraw the end icon.
 */
package textfield;

import android.widget.EditText;

/** The clear-text end icon of a text field: MultiActionClickListener(4, ..) clears editText. */
public abstract class ClearTextDelegate {
    public EditText editText;

    public abstract void refreshEndIcon();
}
