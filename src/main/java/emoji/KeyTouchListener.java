/*
 * Handles touches on two panel keys, chosen by mode, and consumes every event. Mode 0 posts a task
 * to the keyboard's main handler when the finger lifts. Any other mode calls handleDelete(0) on
 * each press.
 */
package emoji;

import android.view.MotionEvent;
import android.view.View;

import com.Melrivex.laotyping.MainSftKeybrd;

public final class KeyTouchListener implements View.OnTouchListener {
	public final int mode;
	public final EmojiPanel panel;

	public KeyTouchListener(EmojiPanel panel, int mode) {
		this.mode = mode;
		this.panel = panel;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (mode) {
		case 0:
			if ((event.getAction() & 0xFF) == MotionEvent.ACTION_UP) {
				MainSftKeybrd ime = panel.keyboard;
				ime.mainHandler.post(new app.ui.ShowKeyboardViewTask(ime));
			}
			return true;
		default:
			if ((event.getAction() & 0xFF) == MotionEvent.ACTION_DOWN)
				panel.keyboard.handleDelete(0);
			return true;
		}
	}
}
