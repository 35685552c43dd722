/*
 * Holds the views of the voice-to-text screen. These are the editable text area with its nested
 * layouts; the delete, copy, share and expand icons; the voice input icon; the source-language
 * picker; a text button; the toolbar; and a native ad container. Like TranslateLayoutBinding it
 * performs no lookups. A caller passes all sixteen views to the public constructor, which stores
 * them unchanged, and getRoot gives the screen's root.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of layout activity_voiceonly, bound by VoiceTextActivity. */
public final class VoiceOnlyBinding {
    private final ConstraintLayout rootView;
    public final ImageView copyText;
    public final ImageView deleteInputText;
    public final LinearLayout editTextLayout;
    public final ConstraintLayout editTextLayoutEt;
    public final ConstraintLayout editTextLayoutPar;
    public final EditText enterEditWord;
    public final ImageView expandText;
    public final LinearLayout layoutLang;
    public final FrameLayout nativeContainer;
    public final RelativeLayout relativeLayoutNativeShw;
    public final ImageView shareText;
    public final TextView sourceLangText;
    public final LinearLayout startLang;
    public final TextView textBtn;
    public final Toolbar toolbar;
    public final ImageView voiceInputText;

    /**
     * Order matters: editTextLayoutEt and editTextLayoutPar are both ConstraintLayouts and five
     * parameters are ImageViews, so swapped arguments still compile.
     */
    public VoiceOnlyBinding(ConstraintLayout rootView, ImageView copyText, ImageView deleteInputText,
            LinearLayout editTextLayout, ConstraintLayout editTextLayoutEt, ConstraintLayout editTextLayoutPar,
            EditText enterEditWord, ImageView expandText, LinearLayout layoutLang, FrameLayout nativeContainer,
            RelativeLayout relativeLayoutNativeShw, ImageView shareText, TextView sourceLangText,
            LinearLayout startLang, TextView textBtn, Toolbar toolbar, ImageView voiceInputText) {
        // Stored as received; null arguments are kept and only fail where that field is used.
        this.rootView = rootView;
        this.copyText = copyText;
        this.deleteInputText = deleteInputText;
        this.editTextLayout = editTextLayout;
        this.editTextLayoutEt = editTextLayoutEt;
        this.editTextLayoutPar = editTextLayoutPar;
        this.enterEditWord = enterEditWord;
        this.expandText = expandText;
        this.layoutLang = layoutLang;
        this.nativeContainer = nativeContainer;
        this.relativeLayoutNativeShw = relativeLayoutNativeShw;
        this.shareText = shareText;
        this.sourceLangText = sourceLangText;
        this.startLang = startLang;
        this.textBtn = textBtn;
        this.toolbar = toolbar;
        this.voiceInputText = voiceInputText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
