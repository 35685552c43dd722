/*
 * A plain holder with one mutable field, the row's check box view.
 */
package adapter;

import android.widget.CompoundButton;

/** A list row with a check box; MultiActionClickListener(1, holder) toggles it on a row click. */
public final class CheckItemHolder {
    public CompoundButton checkBox;
}
