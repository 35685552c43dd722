/*
 * Runnable that writes the response's meaning into the field; a null body or meaning blanks it
 * instead of keeping an earlier meaning.
 */
package app.adapter

import com.Melrivex.laotyping.DictionaryActivity
import remote.DictionaryClient

/** Shows a found meaning in the dictionary screen (run on the UI thread). */
class ResultRunnable(
    private val result: DictionaryClient.Response,
    private val id: Int,
    private val activity: DictionaryActivity
) : Runnable {
    override fun run() {
        activity.binding.meaningText.text = result.body?.meaning ?: ""
    }
}
