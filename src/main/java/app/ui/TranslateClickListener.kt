/*
 * Handles clicks for the buttons on the translate screen, with the action code given at
 * construction choosing one of eleven behaviours. The choices are: pick the source or target
 * language, translate, expand the result, start speech input, clear, swap languages, speak either
 * side, copy, or share. The buttons share their state through fields on TextTranslateActivity:
 * startLanguage, targetedLanguage, swapIconRotation and multiLanguage. Translating is handed to
 * activity.myViewModel. The expand, speak, copy and share actions all read the resultText view,
 * and any code of 10 or above falls through to share.
 */
package app.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import com.Melrivex.laotyping.LanguagesActivity
import com.Melrivex.laotyping.TextExpandActivity
import com.Melrivex.laotyping.TextTranslateActivity
import java.util.Locale
import androidx.core.app.ActivityCompat
import util.LanguageCodes
import androidx.core.content.ContextCompat
import threading.ThreadPools

class TranslateClickListener(
    private val activity: TextTranslateActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> { // Start Language Picker
                // Both pickers open LanguagesActivity with the same select_acti value. The
                // acti_selected value, "1" or "2", tells it which language slot is being chosen.
                val intent = Intent(activity, LanguagesActivity::class.java).apply {
                    putExtra("select_acti", "translate_txt")
                    putExtra("acti_selected", "1")
                }
                activity.startActivity(intent)
            }

            1 -> { // Target Language Picker
                val intent = Intent(activity, LanguagesActivity::class.java).apply {
                    putExtra("select_acti", "translate_txt")
                    putExtra("acti_selected", "2")
                }
                activity.startActivity(intent)
            }

            2 -> { // Translate
                if (activity.binding.enterEditWord.text.toString().isNotEmpty()) {
                    val text = activity.binding.enterEditWord.text.toString()
                    // The entered text goes to a SetTextRunnable with code 1 on
                    // ThreadPools.executor. That runnable runs asynchronously, so nothing orders
                    // it against the translate call below.
                    ThreadPools.executor.execute(
                        SetTextRunnable(
                            activity,
                            text,
                            1
                        )
                    )
                    // startLanguage is nullable, and `!!` throws if no source language has been
                    // set.
                    activity.myViewModel.translate(
                        text,
                        activity.startLanguage!!,
                        activity.targetedLanguage
                    )
                    // The result layout is shown straight away, before the view model has returned
                    // a translation.
                    activity.binding.translatedTextLayout.visibility = View.VISIBLE
                } else {
                    Toast.makeText(activity, "Enter Text First", Toast.LENGTH_SHORT).show()
                }
            }

            3 -> { // Expand Text
                // The current result text is passed under the Expnd_Text extra, and an empty
                // result shows a toast instead of opening the screen.
                if (activity.binding.resultText.text.toString().isNotEmpty()) {
                    val intent = Intent(activity, TextExpandActivity::class.java).apply {
                        putExtra("Expnd_Text", activity.binding.resultText.text.toString())
                    }
                    activity.startActivity(intent)
                } else {
                    Toast.makeText(activity, "No Data Available", Toast.LENGTH_SHORT).show()
                }
            }

            4 -> { // Speech To Text
                // Recognition starts only when RECORD_AUDIO is already granted. Otherwise the tap
                // only asks for the permission, using the activity's requestPermissionCode.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    activity.startSpeechRecognition()
                } else {
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), activity.requestPermissionCode)
                }
            }

            5 -> { // Cancel Button
                activity.binding.enterEditWord.setText("")
                // INVISIBLE hides the result layout but keeps its space, so the screen layout does
                // not shift.
                activity.binding.translatedTextLayout.visibility = View.INVISIBLE
            }

            6 -> { // Swap
                // The angle builds up in activity.swapIconRotation. Each tap turns a further 180 degrees
                // about the view's centre, for example 0 to 180, then 180 to 360.
                val rotate = RotateAnimation(activity.swapIconRotation, activity.swapIconRotation + 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                rotate.duration = 500
                // setFillAfter holds the icon at its end angle after the 500 ms animation,
                // otherwise it would snap back to its starting angle.
                rotate.setFillAfter(true)
                v!!.startAnimation(rotate)
                // The stored angle moves forward after the animation starts, so the next tap
                // begins where this one ended.
                activity.swapIconRotation += 180F
                val temp = activity.startLanguage
                activity.startLanguage = activity.targetedLanguage
                // The old start language becomes the target language, and `!!` throws if it was
                // null.
                activity.targetedLanguage = temp!!
                // Both labels are refreshed from the swapped fields, so they show the languages in
                // their new order.
                activity.binding.startLangText.text = activity.startLanguage
                val s = activity.targetedLanguage
                activity.binding.endLangText.text = s
            }

            7 -> { // Speak Start Language
                val text = activity.binding.enterEditWord.text.toString()
                // LanguageCodes turns the language name into a tag, and Locale.forLanguageTag
                // parses it. The engine's language is set before every utterance because both
                // speak buttons use one engine, and each may need a different language.
                val languageCode = LanguageCodes.languageCode(activity.startLanguage)
                // multiLanguage records the language last set on the engine, which both speak
                // buttons share.
                activity.multiLanguage = languageCode
                val startLanguage = Locale.forLanguageTag(languageCode)
                val result = activity.textToSpeech.setLanguage(startLanguage)
                // QUEUE_FLUSH stops any speech in progress, so tapping one speak button cuts off
                // the other.
                activity.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
            }

            8 -> { // Speak Target Language
                val s = activity.binding.resultText.text.toString()
                // This button speaks only when the result text is non-empty.
                if (s.isNotEmpty()) {
                    val language = LanguageCodes.languageCode(activity.targetedLanguage)
                    activity.multiLanguage = language
                    val targetLanguage = Locale.forLanguageTag(language)
                    val tts_result = activity.textToSpeech.setLanguage(targetLanguage)
                    activity.textToSpeech.speak(s, TextToSpeech.QUEUE_FLUSH, null, null)
                }
            }

            9 -> { // Copy Button
                if (activity.binding.resultText.text.toString().isNotEmpty()) {
                    val text = activity.binding.resultText.text.toString()
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The copied text also serves as the clip's label.
                    val clip = ClipData.newPlainText(activity.binding.resultText.text.toString(), text)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(activity, "Text copied to clipboard", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "No Data Available", Toast.LENGTH_SHORT).show()
                }
            }

            else -> { // Share Button
                // The share branch reads the result text, while the start-language speak branch
                // reads the input field.
                val text = activity.binding.resultText.text.toString()
                val shareIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, text)
                    type = "text/plain"
                }
                val shareIntentChooser = Intent.createChooser(
                    shareIntent, null
                )
                // A failure to start the chooser shows a toast instead of letting the app crash.
                try {
                    activity.startActivity(shareIntentChooser)
                } catch (e: Exception) {
                    Toast.makeText(activity, "No app available to share text", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
