/*
 * Inflates activity_text_expand and keeps its root LinearLayout, the three action icons, the text
 * view and the toolbar in final fields, all resolved once at inflate time. TextExpandActivity
 * inflates it, passes getRoot to setContentView, uses toolbar as its action bar and attaches its
 * listeners to the icons.
 */
package com.lao.laokeyboardesy.language.keyboardelgn.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lao.laokeyboardesy.language.keyboardelgn.R;

/** The views of layout activity_text_expand. */
public final class ActivityTextExpandBinding {
    private final LinearLayout rootView;
    public final ImageView copyText;
    public final TextView expandedText;
    public final ImageView shareText;
    public final ImageView speakText;
    public final Toolbar toolbar;

    private ActivityTextExpandBinding(LinearLayout rootView, ImageView copyText, TextView expandedText,
            ImageView shareText, ImageView speakText, Toolbar toolbar) {
        this.rootView = rootView;
        this.copyText = copyText;
        this.expandedText = expandedText;
        this.shareText = shareText;
        this.speakText = speakText;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTextExpandBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller must attach the root. A root that is not a
        // LinearLayout fails this cast with ClassCastException.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_text_expand, null, false);
        // Arguments follow the constructor's order. Swapping two ImageView ids would still compile
        // but put listeners on the wrong icons.
        return new ActivityTextExpandBinding(root, root.findViewById(R.id.copyText), root.findViewById(R.id.expandedText),
                root.findViewById(R.id.shareText), root.findViewById(R.id.speakText), root.findViewById(R.id.toolbar));
    }
}
