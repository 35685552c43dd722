/*
 * Handles the click actions on the voice text screen, with the action chosen by index. The actions
 * are: open language selection, start speech recognition, clear the text, copy it, share it, or
 * open an expanded view of it. Each action reads or changes the activity's enterEditWord field and
 * other state the activity holds.
 */
package app.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.Melrivex.laotyping.LanguagesActivity
import com.Melrivex.laotyping.TextExpandActivity
import com.Melrivex.laotyping.VoiceTextActivity
import androidx.core.content.ContextCompat
import util.LanguageCodes

/**
 * Index 0 opens language selection, 1 starts voice input, 2 clears, 3 copies, 4 shares, and any
 * other index expands the text.
 */
class VoiceTextClickListener(
    val activity: VoiceTextActivity,
    val index: Int
) :
    View.OnClickListener {

    override fun onClick(view: View?) {

        when (index) {
            0 -> {
                val intent1 = Intent(activity, LanguagesActivity::class.java)
                // LanguagesActivity receives these two string extras, which mark this request as a
                // text translation choice.
                intent1.putExtra("select_acti", "translate_txt")
                intent1.putExtra("acti_selected", "1")
                activity.startActivity(intent1)
            }
            1 -> {
                val permission1 = ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.RECORD_AUDIO
                )
                // Recognition starts only when RECORD_AUDIO is already granted.
                if (permission1 == PackageManager.PERMISSION_GRANTED) { //Granted
                    // The language code is recomputed from sourceLanguage on every click, so a
                    // language change made in the meantime takes effect.
                    activity.multiLanguage =
                        LanguageCodes.languageCode(
                            activity.sourceLanguage
                        )
                    val intent =
                        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE,
                        activity.multiLanguage
                    )
                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now")
                    try {
                        // The result comes back to the activity under speechRequestCode. If no app
                        // can handle the intent, a toast is shown instead of a crash.
                        activity.startActivityForResult(
                            intent,
                            activity.speechRequestCode
                        )
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            activity,
                            "This device does not support speech Recognition",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else { //Ask user to grant if denied
                    // On a denied permission, this click only requests the permission and does not
                    // start recognition.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        activity.ALT_REQUEST_CODE
                    )
                }
            }
            2 -> {
                // Clearing the text also stops any speech that is in progress. The null check
                // keeps this from failing when text-to-speech is not set up.
                activity.binding.enterEditWord.setText("")
                if (activity.textToSpeech != null) {
                    activity.textToSpeech.stop()
                }
            }
            3 -> {
                // An empty field gives a toast and does not copy.
                if (activity.binding.enterEditWord.getText().toString().length > 0) {
                    val text = activity.binding.enterEditWord.getText().toString()

                    // The copied text is also used as the clip's label.
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

                    val clip = ClipData.newPlainText(
                        activity.binding.enterEditWord.getText().toString(), text
                    )
                    clipboard!!.setPrimaryClip(clip)

                    Toast.makeText(activity, "Text copied to clipboard", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "No Data Available", Toast.LENGTH_SHORT).show()
                }
            }
            4 -> {

                // There is no empty check here, so an empty string can be shared.
                val text1 =
                    activity.binding.enterEditWord.getText().toString()
                val intent2 = Intent()
                intent2.setAction(Intent.ACTION_SEND)
                intent2.putExtra(Intent.EXTRA_TEXT, text1)
                intent2.setType("text/plain")

                // The chooser has a null title, and any exception raised while starting it shows a
                // toast.
                val txt_shr = Intent.createChooser(intent2, null)
                try {
                    activity.startActivity(txt_shr)
                } catch (e: Exception) {
                    Toast.makeText(activity, "No app available to share text", Toast.LENGTH_SHORT)
                        .show()
                }
                return
            }
            else -> {
                // Any index other than 0 to 4 lands here, and non-empty text is passed to
                // TextExpandActivity under the "Expnd_Text" extra.
                if (!(activity.binding.enterEditWord.getText()
                        .toString().length <= 0)
                ) {
                    val toast = Intent(activity, TextExpandActivity::class.java)
                    toast.putExtra(
                        "Expnd_Text",
                        activity.binding.enterEditWord.getText().toString()
                    )
                    activity.startActivity(toast)
                } else {
                    Toast.makeText(activity, "No Data Available", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
