/*
 * Click handler for VoiceTranslationActivity whose action number picks one of six behaviours. They
 * are: swapping the two languages with a spinning icon, emptying savedItems, starting speech input
 * for the source or target side, or opening LanguagesActivity with one of two acti_selected
 * values. It reads and writes the activity's fields directly, so its effects show up in whatever
 * else uses them, such as VoiceTranslationObserver reading isSourceListening.
 */
package app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.Melrivex.laotyping.LanguagesActivity;
import com.Melrivex.laotyping.VoiceTranslationActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
                // The stored angle grows by 180 on every click, so each spin starts where the last
                // one ended. setFillAfter keeps the icon at its final angle after the animation.
                float angle = this.activity.swapIconRotation;
                // Rotates about the view centre from the stored angle to 180 more, e.g. 0 to 180,
                // then 180 to 360.
                Animation rotateAnimation = new RotateAnimation(angle, angle + 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(500L);
                rotateAnimation.setFillAfter(true);
                view.startAnimation(rotateAnimation);
                this.activity.swapIconRotation += 180.0f;
                // Swaps names and list positions through temporaries; both labels are set only
                // after the fields have changed.
                String str = this.activity.sourceLanguage;
                this.activity.sourceLanguage = this.activity.targetLanguage;
                this.activity.targetLanguage = str;
                Integer selection = this.activity.sourceLanguageSelection;
                this.activity.sourceLanguageSelection = this.activity.targetLanguageSelection;
                this.activity.targetLanguageSelection = selection;
                this.activity.getViewBinding().startLangText.setText(this.activity.sourceLanguage);
                this.activity.getViewBinding().endLangText.setText(this.activity.targetLanguage);
                return;
            case 1:
                // Action 1 empties savedItems and then asks the voice input adapter to refresh.
                this.activity.savedItems.clear();
                this.activity.getVoiceInputAdapter().refresh();
                return;
            case 2:
                // The side flag is set before the permission check, so it is already true even if
                // permission has to be requested first. VoiceTranslationObserver later reads it to
                // decide which language the translation is spoken in.
                this.activity.isSourceListening = true;
                // Listening starts when recording is granted; otherwise permission is requested with the
                // activity's permission code, and listening does not start now.
                if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    // The source side passes 1 here, and the target side passes 0 in action 3.
                    this.activity.startSpeechRecognition(1);
                    return;
                } else {
                    ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.RECORD_AUDIO}, this.activity.PERMISSION_REQUEST_CODE);
                    return;
                }
            case 3:
                // Action 3 mirrors action 2 for the target side, with the flag set to false.
                this.activity.isSourceListening = false;
                if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    this.activity.startSpeechRecognition(0);
                    return;
                } else {
                    ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.RECORD_AUDIO}, this.activity.PERMISSION_REQUEST_CODE);
                    return;
                }
            case 4:
                Intent intent = new Intent(this.activity, LanguagesActivity.class);
                // Actions 4 and the default differ only in acti_selected, "1" here and "2" below;
                // both extras are strings.
                intent.putExtra("select_acti", "translate_txt");
                intent.putExtra("acti_selected", "1");
                this.activity.startActivity(intent);
                return;
            default:
                Intent intent2 = new Intent(this.activity, LanguagesActivity.class);
                intent2.putExtra("select_acti", "translate_txt");
                intent2.putExtra("acti_selected", "2");
                this.activity.startActivity(intent2);
                return;
        }
    }
}
