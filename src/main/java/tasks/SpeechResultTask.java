/*
 * Sets recognized text on the enterEditWord field of the screen held in obj; type picks the cast,
 * so obj must be of the matching screen class or run throws ClassCastException.
 */
package tasks;

import com.Melrivex.laotyping.VoiceTextActivity;
import com.Melrivex.laotyping.WordPronounceACtivity;

/**
 * Writes recognized speech into the input field: type 12 on the voice typing screen, any other type
 * on the word pronunciation screen.
 */
public final class SpeechResultTask implements Runnable {
	public final int type;
	public final Object obj;
	public final String text;

	public SpeechResultTask(Object activity, int i, String str) {
		this.type = i;
		this.obj = activity;
		this.text = str;
	}

	@Override
	public final void run() {
		switch (this.type) {
			case 12:
				((VoiceTextActivity) this.obj).getBinding().enterEditWord.setText(this.text);
				return;
			default:
				((WordPronounceACtivity) this.obj).getBinding().enterEditWord.setText(this.text);
				return;
		}
	}
}
