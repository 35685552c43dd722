/*
 * Runnable that takes the view directly containing keyboardView, detaches it from its current
 * parent, and installs it again as the service's input view.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.Melrivex.laotyping.MainSftKeybrd;

/**
 * Swaps the emoji panel back for the keyboard's own input view (the inverse of ShowInputViewTask).
 */
public final class ShowKeyboardViewTask implements Runnable {
    public final MainSftKeybrd keyboard;

    public ShowKeyboardViewTask(MainSftKeybrd mainSftKeybrd) {
        this.keyboard = mainSftKeybrd;
    }

    public final void run() {
        MainSftKeybrd mainSftKeybrd = this.keyboard;
        View view = (View) mainSftKeybrd.keyboardView.getParent();
        ViewParent parent = view.getParent();
        // Android lets a view have only one parent, so the view is removed from its old parent
        // before setInputView adds it again.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        mainSftKeybrd.setInputView(view);
        // Makes the service re-check whether the input view should be shown after the swap.
        mainSftKeybrd.updateInputViewShown();
    }
}
