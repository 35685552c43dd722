/*
 * Inflates activity_dictionary and looks up the toolbar, word field, three buttons and meaning
 * text by id inside the private constructor, so every instance comes from inflate. Each view is
 * looked up once into a final field. A view missing from the layout leaves its field null, which
 * only shows up when that field is first used.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lao.laokeyboardesy.language.keyboardelgn.R;

/** Views of layout activity_dictionary. */
public final class ActivityDictionaryBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final EditText wordInput;
    public final Button searchBtn;
    public final Button clearBtn;
    public final Button speakBtn;
    public final TextView meaningText;

    private ActivityDictionaryBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.wordInput = rootView.findViewById(R.id.wordInput);
        this.searchBtn = rootView.findViewById(R.id.searchBtn);
        this.clearBtn = rootView.findViewById(R.id.clearBtn);
        this.speakBtn = rootView.findViewById(R.id.speakBtn);
        this.meaningText = rootView.findViewById(R.id.meaningText);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDictionaryBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the root itself. The cast needs the
        // layout's root to be a LinearLayout.
        return new ActivityDictionaryBinding((LinearLayout) inflater.inflate(R.layout.activity_dictionary, null, false));
    }
}
