/*
 * Runnable that empties the meaning field, so no earlier result stays visible, and then shows a
 * short "No meaning found" toast.
 */
package app.adapter

import android.widget.Toast
import com.Melrivex.laotyping.DictionaryActivity

/** Tells the dictionary screen that no meaning was found or the request failed (run on the UI thread). */
class LookupErrorRunnable(private val id: Int, private val activity: DictionaryActivity) : Runnable {
    override fun run() {
        activity.binding.meaningText.text = ""
        Toast.makeText(activity, "No meaning found", Toast.LENGTH_SHORT).show()
    }
}
