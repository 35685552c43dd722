/*
 * Implements every keyboard action callback with an empty body, so any key, text or swipe event
 * sent to it is ignored wherever a listener is required.
 */
package emoji;

import android.inputmethodservice.KeyboardView;

public final class NoOpKeyboardListener implements KeyboardView.OnKeyboardActionListener {

	@Override
	public final void onKey(int primaryCode, int[] keyCodes) {
	}

	@Override
	public final void onPress(int primaryCode) {
		
	}

	@Override
	public final void onRelease(int paramInt) {
		
	}

	@Override
	public final void onText(CharSequence paramCharSequence) {
	}

	@Override
	public final void swipeDown() {
	}

	@Override
	public final void swipeLeft() {
	}

	@Override
	public final void swipeRight() {
	}

	@Override
	public final void swipeUp() {
	}

}
