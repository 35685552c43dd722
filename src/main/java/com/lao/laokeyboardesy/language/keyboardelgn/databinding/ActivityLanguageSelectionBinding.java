/*
 * Inflates activity_language_selection once and keeps its root LinearLayout, RecyclerView and
 * Toolbar in final fields, so an activity reads these views without repeated lookups. The
 * constructor is private, so inflate is the only way to get an instance.
 */
package com.lao.laokeyboardesy.language.keyboardelgn.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lao.laokeyboardesy.language.keyboardelgn.R;

/** The views of layout activity_language_selection. */
public final class ActivityLanguageSelectionBinding {
    private final LinearLayout rootView;
    public final RecyclerView langSelectionRec;
    public final Toolbar toolbar;

    private ActivityLanguageSelectionBinding(LinearLayout rootView, RecyclerView langSelectionRec, Toolbar toolbar) {
        this.rootView = rootView;
        this.langSelectionRec = langSelectionRec;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLanguageSelectionBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller attaches the root,
        // typically through setContentView. The cast requires the layout's root to be a
        // LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_language_selection, null, false);
        // findViewById returns null for an id that is not in the layout, and the field then holds
        // null.
        return new ActivityLanguageSelectionBinding(root, root.findViewById(R.id.langSelectionRec),
                root.findViewById(R.id.toolbar));
    }
}
