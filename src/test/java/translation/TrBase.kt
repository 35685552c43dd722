/*
 * Base class for the translation tests. JUnit starts a StubServer on 8765 before each test and
 * stops whatever server the field holds afterwards, so tests that restart it must store the new
 * one. waitFor and await pump the main looper until a condition holds. The other helpers answer
 * the recognizer, read the TextToSpeech, clipboard and share results from shadows, and drive
 * LanguagesActivity to pick a language.
 */
package translation

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.Melrivex.laotyping.App
import com.Melrivex.laotyping.LanguagesActivity
import com.lao.laokeyboardesy.language.keyboardelgn.R
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.time.Duration

/** Shared setup of the issue-5 tests: the stand-in server on the app's base URL, and the system's parts. */
abstract class TrBase {
    lateinit var server: HttpServer
    /**
     * The cast runs on every read and throws ClassCastException if the test application is not
     * App.
     */
    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before fun startServer() { server = StubServer.start(8765) }
    @After fun stopServer() = server.stop(0)

    /** Runs the main looper (and its frames) until cond holds or 5 s pass. */
    fun waitFor(cond: () -> Boolean) {
        // The deadline uses wall-clock time, since work on other threads, such as network replies,
        // advances only in real time. On timeout it returns silently, and callers such as await
        // then assert.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            // idleFor advances the looper's clock by 20 ms and runs what becomes due, including
            // delayed posts. The 10 ms sleep gives background threads real time, so a full wait
            // makes fewer than 500 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return
            Thread.sleep(10)
        }
    }

    fun await(expected: String, actual: () -> CharSequence?) {
        // Compared as strings, so a null text becomes "null" and never matches a real expected
        // value.
        waitFor { actual().toString() == expected }
        assertEquals(expected, actual().toString())
    }

    /**
     * Granted on the application's shadow, so the screens' permission checks see it from then on.
     */
    fun grantMic() = shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

    /** Answers the recognizer the screen started, as the system does; returns the language it was asked for. */
    fun recognize(a: Activity, vararg spoken: String): String? {
        // Taking the next started-for-result entry consumes it, so each recognize call answers one
        // request.
        val req = shadowOf(a).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, req.intent.action)
        // The spoken strings are returned as RESULT_OK in EXTRA_RESULTS, in the order given.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(*spoken)))
        return req.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE)
    }

    fun spoken(tts: TextToSpeech?) = shadowOf(tts).lastSpokenText
    /**
     * toLanguageTag gives tags such as km or lo; the result is null when no language was set.
     */
    fun spokenLanguage(tts: TextToSpeech?) = shadowOf(tts).currentLanguage?.toLanguageTag()
    /**
     * Fails with a NullPointerException from !! when nothing has been copied; only the first clip
     * item is read.
     */
    fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
    /**
     * Expects the started activity to be a chooser that carries the send intent in EXTRA_INTENT.
     */
    fun shared(a: Activity) = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)

    /** Taps a language button, searches the picker it opens for query, taps the one match, and returns to the screen. */
    fun pick(screen: ActivityController<out Activity>, button: View, query: String) {
        button.performClick()
        // The picker's intent is taken from the screen's shadow, and the screen is paused and
        // stopped as if the picker covered it.
        val intent = shadowOf(screen.get()).nextStartedActivity
        screen.pause().stop()
        val p = Robolectric.buildActivity(LanguagesActivity::class.java, intent).setup().get()
        val rv = p.findViewById<RecyclerView>(R.id.langSelectionRec)
        // The search item can appear only after setup, so the looper is pumped until the toolbar's
        // menu holds it.
        waitFor { p.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search) != null }
        (p.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView).setQuery(query, false)
        // Waits until the filter leaves exactly one laid-out row; a query matching none or several
        // fails the assertion.
        waitFor { rv.childCount == 1 }
        assertEquals(1, rv.childCount)
        rv.getChildAt(0).performClick()
        // Tapping the row must finish the picker.
        assertTrue(p.isFinishing)
        // Restarting and resuming the same controller lets the screen show the picked language.
        screen.restart().resume()
    }
}
