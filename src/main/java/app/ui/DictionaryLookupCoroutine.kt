package app.ui

import app.adapter.LookupErrorRunnable
import app.adapter.ResultRunnable
import com.Melrivex.laotyping.DictionaryActivity
import kotlinx.coroutines.CoroutineScope
import remote.DictionaryClient

class DictionaryLookupCoroutine(private val word: String, private val activity: DictionaryActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        try {
            val result = DictionaryClient.api.lookup(word)
            // A null body is sent to the catch path, so a failed request and an empty reply both
            // post the error runnable.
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
                LookupErrorRunnable(
                    9,
                    activity
                )
            )
        }
    }
}
