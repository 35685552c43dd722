package app.ui

import androidx.activity.d_2
import app.adapter.ResultRunnable
import com.Melrivex.laotyping.DictionaryActivity
import remote.DictionaryClient

class DictionaryLookupCoroutine(private val word: String, private val activity: DictionaryActivity) {
    suspend fun invokeSuspend() {
        try {
            val result = DictionaryClient.api.lookup(word)
            // A null body is sent to the catch path, so a failed request and an empty reply both
            // post d_2 with 9.
            if (result.body != null) {
                // Results are posted with runOnUiThread because this suspend function may run off
                // the main thread.
                activity.runOnUiThread(
                    ResultRunnable(
                        result,
                        9,
                        activity
                    )
                )
            } else {
                throw Exception()
            }
        } catch (e: Exception) {
            activity.runOnUiThread(
                d_2(
                    9,
                    activity
                )
            )
        }
    }
}
