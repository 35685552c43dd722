/*
 * One click handler shared by several kinds of view. The action number picks the behaviour, and
 * the target object is cast to the type that action needs. The actions are: starting
 * SplashActivity_04 from MainSftKeybrd, flipping a checkbox, selecting an emoji, a date picker
 * click, clearing a text field, a FadeTarget click, and switching password masking. The caller
 * must pair each action with a target of the matching type, or the cast throws ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.Melrivex.laotyping.MainSftKeybrd;
import com.Melrivex.laotyping.SplashActivity_04;

import textfield.ClearTextDelegate;
import textfield.FadeTarget;
import textfield.PasswordToggle;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MainSftKeybrd mainSftKeybrd = (MainSftKeybrd) this.target;
                Intent intent = new Intent(mainSftKeybrd, (Class<?>) SplashActivity_04.class);
                // FLAG_ACTIVITY_NEW_TASK is required when the context starting an activity is not
                // itself an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainSftKeybrd.startActivity(intent);
                return;
            case 1:
                // Action 1 expects a CheckItemHolder and inverts its checkbox, whatever view was
                // clicked.
                CompoundButton checkBox = ((adapter.CheckItemHolder) this.target).checkBox;
                checkBox.setChecked(!checkBox.isChecked());
                return;
            case 2:
                emoji.EmojiPanel emojiPanel = (emoji.EmojiPanel) this.target;
                emoji.EmojiIcon iconKey;
                // Emoji icon views carry their icon directly. Other views supply it through their
                // tag, and the click is ignored when there is no tag or the panel has no key
                // listener.
                if (view instanceof emoji.EmojiIconView) {
                    iconKey = ((emoji.EmojiIconView) view).getIconKey();
                } else {
                    Object tag = view.getTag();
                    if (tag == null || emojiPanel.keyListener == null) {
                        return;
                    }
                    iconKey = (emoji.EmojiIcon) tag;
                }
                emojiPanel.selectIcon(iconKey);
                return;
            case 3:
                com.google.android.material.datepicker.l_2 picker = (com.google.android.material.datepicker.l_2) this.target;
                int i = com.google.android.material.datepicker.l_2.W0;
                picker.M();
                throw null;
            case 4:
                ClearTextDelegate clearTextDelegate = (ClearTextDelegate) this.target;
                EditText editText = clearTextDelegate.editText;
                // With no attached field nothing happens. Otherwise the text is cleared if present
                // and the end icon is refreshed, even when the text was null.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.refreshEndIcon();
                    return;
                }
                return;
            case 5:
                ((FadeTarget) this.target).handleClick();
                return;
            default:
                PasswordToggle passwordToggle = (PasswordToggle) this.target;
                TextView textView = passwordToggle.textView;
                if (textView != null) {
                    // The cursor position is read before the transformation changes and set again
                    // afterwards, so the cursor stays where it was. A negative value means no
                    // selection, and then nothing is restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggle.textView;
                    // Masked text becomes plain; anything else, including a field with no
                    // transformation at all, becomes masked.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggle.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordToggle.textView.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.textView.setSelection(selectionEnd);
                    }
                    // The end icon is refreshed after the switch so that it reflects the new
                    // masking state.
                    passwordToggle.refreshEndIcon();
                    return;
                }
                return;
        }
    }
}
