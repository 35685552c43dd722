package app.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import com.Melrivex.laotyping.LanguagesActivity
import com.Melrivex.laotyping.TextExpandActivity
import com.Melrivex.laotyping.TextTranslateActivity
import java.util.Locale
import permissionrequest.PermissionRequester
import language.LanguageCodes
import permissioncheck.PermissionChecker
import threading.ThreadPools

/**
 * `action` selects the button: 0 and 1 open the language picker, 2 translates, 3 expands, 4 starts
 * speech input, 5 clears, 6 swaps, 7 and 8 speak, 9 copies, and any other value shares.
 */
class TranslateClickListener(
    private val activity: TextTranslateActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> { // Start Language Picker
                val intent = Intent(activity, LanguagesActivity::class.java).apply {
                    // The two picker launches differ only in "acti_selected": "1" for the start
                    // language and "2" for the target.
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
                if (activity.binding.inputText.text.toString().isNotEmpty()) {
                    val text = activity.binding.inputText.text.toString()
                    ThreadPools.executor.execute(
                        SetTextRunnable(
                            activity,
                            text,
                            1
                        )
                    )
                    activity.viewModel.translate(
                        text,
                        activity.startLanguage!!,
                        activity.targetLanguage
                    )
                    // The output area is shown straight away, before any translation result comes
                    // back.
                    activity.binding.outputLayout.visibility = View.VISIBLE
                } else {
                    Toast.makeText(activity, "Enter Text First", Toast.LENGTH_SHORT).show()
                }
            }

            3 -> { // Expand Text
                if (activity.binding.translatedText.text.toString().isNotEmpty()) {
                    val intent = Intent(activity, TextExpandActivity::class.java).apply {
                        putExtra("Expnd_Text", activity.binding.translatedText.text.toString())
                    }
                    activity.startActivity(intent)
                } else {
                    Toast.makeText(activity, "No Data Available", Toast.LENGTH_SHORT).show()
                }
            }

            4 -> { // Speech To Text
                // Without RECORD_AUDIO this tap only asks for the permission and does not start
                // recognition. The answer comes back under activity.requestPermissionCode.
                if (PermissionChecker.checkPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    activity.startSpeechRecognition()
                } else {
                    PermissionRequester.request(activity, arrayOf(Manifest.permission.RECORD_AUDIO), activity.requestPermissionCode)
                }
            }

            5 -> { // Cancel Button
                activity.binding.inputText.setText("")
                // INVISIBLE keeps the output area's space, so the rest of the layout does not
                // shift.
                activity.binding.outputLayout.visibility = View.INVISIBLE
            }

            6 -> { // Swap
                // The angle builds up in activity.textSize. Each tap turns a further 180 degrees
                // about the view's centre, for example 0 to 180, then 180 to 360.
                val rotate = RotateAnimation(activity.textSize, activity.textSize + 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                rotate.duration = 500
                // Fill-after keeps the final angle once the animation ends, so the next tap starts
                // from where this one stopped.
                rotate.setFillAfter(true)
                v!!.startAnimation(rotate)
                activity.textSize += 180F
                val temp = activity.startLanguage
                activity.startLanguage = activity.targetLanguage
                // The old start language is kept in previousLanguage, and `!!` throws if it was
                // null.
                activity.previousLanguage = temp!!
                activity.binding.startLanguageText.text = activity.startLanguage
                val s = activity.targetLanguage
                activity.binding.targetLanguageText.text = s
            }

            7 -> { // Speak Start Language
                val text = activity.binding.inputText.text.toString()
                val languageCode = LanguageCodes.langguageCode(activity.startLanguage)
                // speechLanguage records the language last set on the engine, which both speak
                // buttons share.
                activity.speechLanguage = languageCode
                val startLanguage = Locale.forLanguageTag(languageCode)
                val result = activity.textToSpeech.setLanguage(startLanguage)
                activity.textToSpeech.speak(text, result, null, null)
            }

            8 -> { // Speak Target Language
                val s = activity.binding.translatedText.text.toString()
                if (s.isNotEmpty()) {
                    val language = LanguageCodes.langguageCode(activity.targetLanguage)
                    activity.speechLanguage = language
                    val targetLanguage = Locale.forLanguageTag(language)
                    val tts_result = activity.textToSpeech.setLanguage(targetLanguage)
                    activity.textToSpeech.speak(s, tts_result, null, null)
                }
            }

            9 -> { // Copy Button
                if (activity.binding.translatedText.text.toString().isNotEmpty()) {
                    val text = activity.binding.translatedText.text.toString()
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(activity.binding.translatedText.text.toString(), text)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(activity, "Text copied to clipboard", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "No Data Available", Toast.LENGTH_SHORT).show()
                }
            }

            else -> { // Share Button
                val text = activity.binding.translatedText.text.toString()
                val shareIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, text)
                    type = "text/plain"
                }
                val shareIntentChooser = Intent.createChooser(
                    shareIntent, null
                )
                try {
                    activity.startActivity(shareIntentChooser)
                } catch (e: Exception) {
                    Toast.makeText(activity, "No app available to share text", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
