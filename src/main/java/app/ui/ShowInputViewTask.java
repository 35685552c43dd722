/*
 * Replaces the keyboard's input view with the emoji panel. The pager container is emptied and the
 * tab bar container is added back into it, with full width and 610 pixels of height. The container
 * is then detached from any current parent and installed as the service's input view.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.Melrivex.laotyping.MainSftKeybrd;

import emoji.EmojiPanel;

public final class ShowInputViewTask implements Runnable {
    public final MainSftKeybrd keyboard;

    public ShowInputViewTask(MainSftKeybrd mainSftKeybrd) {
        this.keyboard = mainSftKeybrd;
    }

    public final void run() {
        MainSftKeybrd mainSftKeybrd = this.keyboard;
        EmojiPanel emojiPanel = mainSftKeybrd.emojiController;
        // -1 is MATCH_PARENT for the width; 610 is a fixed height in pixels.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, 610);
        emojiPanel.pagerContainer.removeAllViews();
        emojiPanel.pagerContainer.addView(emojiPanel.tabBarContainer, layoutParams);
        View view = emojiPanel.pagerContainer;
        ViewParent parent = view.getParent();
        // A view that still has a parent cannot be added to another one; doing so throws
        // IllegalStateException, so the container is removed from its old parent before
        // setInputView.
        if (parent != null && (parent instanceof ViewGroup)) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mainSftKeybrd.setInputView(view);
        // updateInputViewShown makes the service re-evaluate whether to show the newly installed
        // view.
        mainSftKeybrd.updateInputViewShown();
    }
}
