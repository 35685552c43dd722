/*
 * Holds the views of the text translation screen. These are the input field with its delete,
 * speech and voice icons, the language pickers and swap icon, and the result text with copy,
 * share, speak and expand icons. It also holds the translate button, toolbar and native ad
 * container. It does no lookups itself: a caller passes views it has already found to the public
 * constructor, which stores them. getRoot returns the root to set as content, and all fields are
 * final, so the bound views are fixed once built.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of layout text_translate_activity, bound by TextTranslateActivity. */
public final class TranslateLayoutBinding {
    private final ConstraintLayout rootView;
    public final ImageView copyText;
    public final ImageView deleteInputText;
    public final LinearLayout endLang;
    public final TextView endLangText;
    public final EditText enterEditWord;
    public final ImageView expandText;
    public final ImageView inputTextSpeech;
    public final ImageView langExchange;
    public final FrameLayout nativeContainer;
    public final TextView resultText;
    public final ImageView shareText;
    public final ImageView speakText;
    public final LinearLayout startLang;
    public final TextView startLangText;
    public final ConstraintLayout textSpeakLayout;
    public final Toolbar toolbar;
    public final Button translateBtn;
    public final TextView translatedTextLanguage;
    public final LinearLayout translatedTextLayout;
    public final ImageView voiceInputText;

    /**
     * Twenty views after the root are passed by position, eight of them ImageViews, so the
     * compiler cannot catch two swapped icons.
     */
    public TranslateLayoutBinding(ConstraintLayout rootView, ImageView copyText, ImageView deleteInputText,
            LinearLayout endLang, TextView endLangText, EditText enterEditWord, ImageView expandText,
            ImageView inputTextSpeech, ImageView langExchange, FrameLayout nativeContainer, TextView resultText,
            ImageView shareText, ImageView speakText, LinearLayout startLang, TextView startLangText,
            ConstraintLayout textSpeakLayout, Toolbar toolbar, Button translateBtn, TextView translatedTextLanguage,
            LinearLayout translatedTextLayout, ImageView voiceInputText) {
        // Values are stored as given with no null check, so a null argument only surfaces when
        // that field is used.
        this.rootView = rootView;
        this.copyText = copyText;
        this.deleteInputText = deleteInputText;
        this.endLang = endLang;
        this.endLangText = endLangText;
        this.enterEditWord = enterEditWord;
        this.expandText = expandText;
        this.inputTextSpeech = inputTextSpeech;
        this.langExchange = langExchange;
        this.nativeContainer = nativeContainer;
        this.resultText = resultText;
        this.shareText = shareText;
        this.speakText = speakText;
        this.startLang = startLang;
        this.startLangText = startLangText;
        this.textSpeakLayout = textSpeakLayout;
        this.toolbar = toolbar;
        this.translateBtn = translateBtn;
        this.translatedTextLanguage = translatedTextLanguage;
        this.translatedTextLayout = translatedTextLayout;
        this.voiceInputText = voiceInputText;
    }

    /**
     * Returns the stored root; passing it to setContentView shows the whole bound screen.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
