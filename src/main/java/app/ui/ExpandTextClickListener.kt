/*
 * Handles clicks for the buttons on the text-expand screen. The action code passed in when the
 * listener is built decides what a click does: 0 copies the expanded text, 1 shares it and any
 * other value reads it aloud. Each branch reads the expandedText view when the click happens, so
 * it acts on whatever text the view shows at that moment.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.Melrivex.laotyping.TextExpandActivity

class ExpandTextClickListener(
    private val activity: TextExpandActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The action is fixed for each listener instance, so a listener built with 2 speaks in the
        // same way as one built with 7.
        when (action) {
            0 -> { // Copy
                // Empty text is skipped quietly, with no toast.
                if ((activity.binding.expandedText as TextView).text.toString().isNotEmpty()) {
                    val text = (activity.binding.expandedText as TextView).text.toString()
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The copied text also serves as the clip's label.
                    val clip = ClipData.newPlainText((activity.binding.expandedText as TextView).text.toString(), text)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(activity, "Text copied to clipboard", Toast.LENGTH_SHORT).show()
                }
            }

            1 -> { // Share
                val text = (activity.binding.expandedText as TextView).text.toString()
                val shareIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, text)
                    type = "text/plain"
                }
                val shareIntentChooser = Intent.createChooser(shareIntent, null)
                // startActivity throws when no app can take the intent, and the catch shows a
                // toast instead of letting the app crash.
                try {
                    activity.startActivity(shareIntentChooser)
                } catch (e: Exception) {
                    Toast.makeText(activity, "No app available to share text", Toast.LENGTH_SHORT).show()
                }
            }

            else -> { // Speak
                if ((activity.binding.expandedText as TextView).text.toString().isNotEmpty()) {
                    val text = (activity.binding.expandedText as TextView).text.toString()
                    // QUEUE_FLUSH drops any speech still queued or playing, so repeated taps
                    // restart the reading instead of queuing copies.
                    activity.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                }
            }
        }
    }
}
