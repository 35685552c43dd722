package app.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.Melrivex.laotyping.LanguagesActivity;
import com.Melrivex.laotyping.VoiceTranslationActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import adapter.VoiceInputAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action chooses the button: 0 swaps languages, 1 clears the list, 2 and 3 start listening for one
 * side or the other, and 4 and the default open the languages screen for side "1" or "2".
 */
public final class VoiceTranslationClickListener implements View.OnClickListener {
    public final int action;
    public final VoiceTranslationActivity activity;

    public VoiceTranslationClickListener(VoiceTranslationActivity voiceTranslationActivity, int i) {
        this.action = i;
        this.activity = voiceTranslationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int i = VoiceTranslationActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNull(view);
                float angle = this.activity.speechRate;
                // Rotates about the view centre (1 is RELATIVE_TO_SELF, 0.5 is half the width and
                // height) from the stored angle to 180 more, e.g. 0 to 180, then 180 to 360.
                Animation rotateAnimation = new RotateAnimation(angle, angle + 180.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(500L);
                rotateAnimation.setFillAfter(true);
                view.startAnimation(rotateAnimation);
                // The stored angle only grows, so every swap turns the icon the same way, and
                // fill-after holds it at the end position.
                this.activity.speechRate += 180.0f;
                // Swaps names and list positions through temporaries; both labels are set only
                // after the fields have changed.
                String str = this.activity.sourceLanguage;
                this.activity.sourceLanguage = this.activity.targetLanguage;
                this.activity.targetLanguage = str;
                Integer selection = this.activity.sourceLanguageSelection;
                this.activity.sourceLanguageSelection = this.activity.targetLanguageSelection;
                this.activity.targetLanguageSelection = selection;
                ((TextView) this.activity.getViewBinding().startLangText).setText(this.activity.sourceLanguage);
                ((TextView) this.activity.getViewBinding().endLangText).setText(this.activity.targetLanguage);
                return;
            case 1:
                int i2 = VoiceTranslationActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.savedItems.clear();
                VoiceInputAdapter itemAdapter = this.activity.voiceInputAdapter;
                if (itemAdapter != null) {
                    itemAdapter.refresh();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("voiceInputAdapter");
                    throw null;
                }
            case 2:
                int i3 = VoiceTranslationActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The side flag is set even when permission has to be requested first, so it
                // always holds the side tapped last.
                this.activity.isSourceListening = true;
                // 0 is PERMISSION_GRANTED; otherwise recording permission is requested with the
                // activity's permission code, and listening does not start now.
                if (ContextCompat.checkSelfPermission(this.activity, "android.permission.RECORD_AUDIO") == 0) {
                    this.activity.startSpeechRecognition(1);
                    return;
                } else {
                    ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.RECORD_AUDIO"}, this.activity.PERMISSION_REQUEST_CODE);
                    return;
                }
            case 3:
                int i4 = VoiceTranslationActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.isSourceListening = false;
                if (ContextCompat.checkSelfPermission(this.activity, "android.permission.RECORD_AUDIO") == 0) {
                    this.activity.startSpeechRecognition(0);
                    return;
                } else {
                    ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.RECORD_AUDIO"}, this.activity.PERMISSION_REQUEST_CODE);
                    return;
                }
            case 4:
                int i5 = VoiceTranslationActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intent intent = new Intent(this.activity, (Class<?>) LanguagesActivity.class);
                // The extras name the calling screen; "1" here and "2" in the default branch mark
                // which side asked.
                intent.putExtra("select_acti", "translate_txt");
                intent.putExtra("acti_selected", "1");
                this.activity.startActivity(intent);
                return;
            default:
                int i6 = VoiceTranslationActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intent intent2 = new Intent(this.activity, (Class<?>) LanguagesActivity.class);
                intent2.putExtra("select_acti", "translate_txt");
                intent2.putExtra("acti_selected", "2");
                this.activity.startActivity(intent2);
                return;
        }
    }
}
