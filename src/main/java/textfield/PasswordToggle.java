/*
 * Holds the field whose text gets masked or shown; subclasses redraw the end icon.
 */
package textfield;

import android.widget.EditText;

/** The password toggle end icon: MultiActionClickListener(default, ..) masks or unmasks textView. */
public abstract class PasswordToggle {
    public EditText textView;

    public abstract void refreshEndIcon();
}
