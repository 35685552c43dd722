/*
 * Translates text through a server: translate() checks both language names, builds the URL from
 * the text and the names' tags, and fetches it on one background worker, so requests run one at a
 * time in the order made. A reply's translatedText field is posted to translatedText; any failure
 * is only logged, so observers keep the last value.
 */
package viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lao.laokeyboardesy.language.keyboardelgn.R
import org.json.JSONObject
import util.LanguageCodes
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * The one view model the translation screens share (held by App). The language picker writes the
 * chosen languages into it, and translate() posts the server's answer to translatedText.
 */
class SharedViewModel(application: Application) : AndroidViewModel(application) {
    val sourceLanguageName = MutableLiveData<String>()
    val sourceLanguagePosition = MutableLiveData<Int>()
    val targetLanguageName = MutableLiveData<String>()
    val targetLanguagePosition = MutableLiveData<Int>()
    val translatedText = MutableLiveData<String>()
    val sourceLanguageError = MutableLiveData<Boolean>()
    val targetLanguageError = MutableLiveData<Boolean>()

    private val worker = Executors.newSingleThreadExecutor()

    /**
     * Translates text between two language display names ("English", "Lao", ...) through the server
     * at translate_base_url, off the main thread; the answer is posted to translatedText.
     */
    fun translate(text: String, from: String, to: String) {
        // Both flags are posted on every call, so a name that is no longer blank clears its
        // earlier error.
        sourceLanguageError.postValue(from.isBlank())
        targetLanguageError.postValue(to.isBlank())
        if (from.isBlank() || to.isBlank()) return
        // The setting is used as stored and joined straight to "translate?", so it must end with a
        // slash; only the text is encoded, while the tags, e.g. "Lao" to "lo", are appended as
        // LanguageCodes returns them.
        val url = getApplication<Application>().getString(R.string.translate_base_url) +
            "translate?q=" + URLEncoder.encode(text, "UTF-8") +
            "&from=" + LanguageCodes.languageCode(from) + "&to=" + LanguageCodes.languageCode(to)
        worker.execute {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    val body = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                    // getString throws when the key is missing, and the catch below only logs it.
                    translatedText.postValue(JSONObject(body).getString("translatedText"))
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                Log.e("SharedViewModel", "Translation failed", e)
            }
        }
    }
}
