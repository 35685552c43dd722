/*
 * Inflates activity_voice_translation and holds its ConstraintLayout root along with the language
 * pickers, swap icon, two voice input icons, translate button, native ad container and result
 * list. Unlike the other bindings here, inflate does the lookups with
 * ViewBindings.findChildViewById and passes the results into a public constructor. botmLayout
 * alone is looked up inside the constructor, from the root. Because the constructor is public,
 * code can also build the binding from views it already holds; botmLayout still comes from the
 * root it is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lao.laokeyboardesy.language.keyboardelgn.R;

/** Views of layout activity_voice_translation (both voice translation screens). */
public final class ActivityVoiceTranslationBinding {
    private final ConstraintLayout rootView;
    /**
     * Not a constructor parameter: it is filled from rootView, so it is null when the root has no
     * descendant with that id.
     */
    public final ConstraintLayout botmLayout;
    public final ImageView delangExchange;
    public final LinearLayout endLang;
    public final TextView endLangText;
    public final ConstraintLayout img;
    public final FrameLayout nativeContainer;
    public final LinearLayout startLang;
    public final TextView startLangText;
    public final Button translateBtn;
    public final ImageView voiceInputTextLeft;
    public final ImageView voiceInputTextRight;
    public final RecyclerView voiceRec;

    /**
     * Parameters are positional and several share a type (two LinearLayouts, two TextViews, three
     * ImageViews), so a slip in their order compiles but binds the wrong views.
     */
    public ActivityVoiceTranslationBinding(ConstraintLayout rootView, ImageView delangExchange, LinearLayout endLang,
            TextView endLangText, ConstraintLayout img, FrameLayout nativeContainer, LinearLayout startLang,
            TextView startLangText, Button translateBtn, ImageView voiceInputTextLeft, ImageView voiceInputTextRight,
            RecyclerView voiceRec) {
        this.rootView = rootView;
        // Searches the views below rootView, not rootView itself, and returns null when nothing
        // matches.
        this.botmLayout = ViewBindings.findChildViewById(rootView, R.id.botmLayout);
        this.delangExchange = delangExchange;
        this.endLang = endLang;
        this.endLangText = endLangText;
        this.img = img;
        this.nativeContainer = nativeContainer;
        this.startLang = startLang;
        this.startLangText = startLangText;
        this.translateBtn = translateBtn;
        this.voiceInputTextLeft = voiceInputTextLeft;
        this.voiceInputTextRight = voiceInputTextRight;
        this.voiceRec = voiceRec;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityVoiceTranslationBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the result is cast to ConstraintLayout, so the layout's root
        // must be one.
        View root = inflater.inflate(R.layout.activity_voice_translation, null, false);
        // Each findChildViewById result is generic and takes its type from the matching
        // constructor parameter. A view of a different class under that id fails with
        // ClassCastException at this call.
        return new ActivityVoiceTranslationBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.delangExchange), ViewBindings.findChildViewById(root, R.id.endLang),
                ViewBindings.findChildViewById(root, R.id.endLangText), ViewBindings.findChildViewById(root, R.id.img),
                ViewBindings.findChildViewById(root, R.id.native_container), ViewBindings.findChildViewById(root, R.id.startLang),
                ViewBindings.findChildViewById(root, R.id.startLangText), ViewBindings.findChildViewById(root, R.id.translateBtn),
                ViewBindings.findChildViewById(root, R.id.voiceInputTextLeft),
                ViewBindings.findChildViewById(root, R.id.voiceInputTextRight), ViewBindings.findChildViewById(root, R.id.voiceRec));
    }
}
