/*
 * Looks up a word's meaning with a blocking HTTP GET, so lookup must run off the main thread,
 * where Android refuses network calls. Any status other than 200 gives a Response with a null
 * body, and I/O or parse errors are thrown to the caller.
 */
package remote

import com.Melrivex.laotyping.App
import com.google.gson.Gson
import com.lao.laokeyboardesy.language.keyboardelgn.R
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Word look-ups over HTTP (GET define?word=) at the base URL of setting translate_base_url. */
object DictionaryClient {
    val api = Api()

    /** The parsed answer; body is null when the server knows no such word or refuses the request. */
    class Response(val body: Entry?)

    class Entry(val meaning: String?)

    class Api {
        fun lookup(word: String): Response {
            // trimEnd drops any trailing slash so the path joins with exactly one.
            val base = App.instance.getString(R.string.translate_base_url).trimEnd('/')
            val connection = URL(base + "/define?word=" + URLEncoder.encode(word, "UTF-8")).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) return Response(null)
                val json = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                return Response(Gson().fromJson(json, Entry::class.java))
            } finally {
                connection.disconnect()
            }
        }
    }
}
