/*
 * Holds the views of the word pronunciation screen: a word field with delete and voice input
 * icons, two speech icons, the source-language picker, the toolbar and a native ad container. It
 * looks nothing up. The caller supplies all nine views to the public constructor, which stores
 * them, and getRoot returns the root for setContentView.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of layout activity_word_pronouncer, bound by WordPronounceACtivity. */
public final class WordPronouncerBinding {
    private final ConstraintLayout rootView;
    public final ImageView deleteInputText;
    public final EditText enterEditWord;
    public final ImageView inputTextSpeech;
    public final ImageView inputTextSpeechEmpty;
    public final FrameLayout nativeContainer;
    public final TextView sourceLangText;
    public final LinearLayout startLang;
    public final Toolbar toolbar;
    public final ImageView voiceInputText;

    /**
     * inputTextSpeech and inputTextSpeechEmpty are adjacent ImageView parameters, so passing them
     * in the wrong order compiles and swaps the two icons.
     */
    public WordPronouncerBinding(ConstraintLayout rootView, ImageView deleteInputText, EditText enterEditWord,
            ImageView inputTextSpeech, ImageView inputTextSpeechEmpty, FrameLayout nativeContainer,
            TextView sourceLangText, LinearLayout startLang, Toolbar toolbar, ImageView voiceInputText) {
        this.rootView = rootView;
        this.deleteInputText = deleteInputText;
        this.enterEditWord = enterEditWord;
        this.inputTextSpeech = inputTextSpeech;
        this.inputTextSpeechEmpty = inputTextSpeechEmpty;
        this.nativeContainer = nativeContainer;
        this.sourceLangText = sourceLangText;
        this.startLang = startLang;
        this.toolbar = toolbar;
        this.voiceInputText = voiceInputText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
