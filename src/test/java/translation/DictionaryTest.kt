/*
 * Tests the dictionary and pronunciation screens through their view bindings against the local
 * server that TrBase starts before each test. Results arrive asynchronously, so every check of
 * shown text goes through await, which pumps the main looper until the text matches. Speech is
 * read back from the TextToSpeech shadow, and voice input is answered with recognize. Saved state
 * is checked by destroying one controller and building a fresh activity.
 */
package translation

import android.view.View
import com.Melrivex.laotyping.DictionaryActivity
import com.Melrivex.laotyping.WordPronounceACtivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Issue 5 jobs 6 (dictionary) and 7 (word pronunciation). */
@RunWith(RobolectricTestRunner::class)
class DictionaryTest : TrBase() {
    /**
     * "Water" in the first test and "water" in the second both await this text, so the lookup must
     * not depend on letter case.
     */
    private val water = "the clear liquid that falls as rain and that people drink"
    private fun DictionaryActivity.lookUp(word: String) { binding.wordInput.setText(word); binding.searchBtn.performClick() }
    /**
     * Returns the controller rather than the activity, so pick can pause and restart it and the
     * test can destroy it.
     */
    private fun pronouncer() = Robolectric.buildActivity(WordPronounceACtivity::class.java).setup()

    @Test fun dictionaryShowsMeaningSpeaksItAndClears() {
        val a = Robolectric.buildActivity(DictionaryActivity::class.java).setup().get()
        a.lookUp("Water")
        await(water) { a.binding.meaningText.text }
        a.binding.speakBtn.performClick(); assertEquals(water, spoken(a.textToSpeech))
        a.binding.clearBtn.performClick(); assertEquals("", a.binding.wordInput.text.toString())
    }

    @Test fun unreachableServerOrUnknownWordShowsError() {
        val a = Robolectric.buildActivity(DictionaryActivity::class.java).setup().get()
        fun error(n: Int) {
            // ShadowToast counts every toast shown in the test, so each failing lookup must add
            // exactly one toast for the counts 1 and then 2 to match.
            waitFor { ShadowToast.shownToastCount() == n }
            assertEquals("No meaning found", ShadowToast.getTextOfLatestToast()); assertEquals("", a.binding.meaningText.text.toString())
        }
        a.lookUp("water"); await(water) { a.binding.meaningText.text }
        // With the server down, "rice" fails as an outage; the new server is stored back in server
        // so TrBase's @After stops the running instance.
        server.stop(0)
        a.lookUp("rice"); error(1)
        server = StubServer.start(8765)
        a.lookUp("rice"); await("the grain of a grass plant, cooked and eaten as food") { a.binding.meaningText.text }
        // "zzzz" reaches the live server but has no meaning, and it must end exactly like the
        // outage: same toast and an empty meaning.
        a.lookUp("zzzz"); error(2)
    }

    @Test fun pronouncerSpeaksTypedOrSpokenWordInItsLanguageAndClears() {
        // The microphone is granted before the screen is built, so the voice click starts the
        // recognizer without a permission request.
        grantMic()
        val a = pronouncer().get(); val b = a.binding
        b.enterEditWord.setText("ទឹក"); b.inputTextSpeech.performClick()
        assertEquals("ទឹក", spoken(a.textToSpeech)); assertEquals("km", spokenLanguage(a.textToSpeech))
        b.voiceInputText.performClick()
        // The recognizer is asked for km, the language the typed word was spoken in, and its first
        // result then fills the field.
        assertEquals("km", recognize(a, "បាយ"))
        await("បាយ") { b.enterEditWord.text }
        b.inputTextSpeech.performClick(); assertEquals("បាយ", spoken(a.textToSpeech))
        b.deleteInputText.performClick()
        assertEquals("", b.enterEditWord.text.toString())
        // After clearing, the speak button is hidden with INVISIBLE and its empty-state
        // counterpart shown, and that counterpart only toasts.
        assertEquals(View.INVISIBLE, b.inputTextSpeech.visibility); assertEquals(View.VISIBLE, b.inputTextSpeechEmpty.visibility)
        b.inputTextSpeechEmpty.performClick(); assertEquals("First Enter Text", ShadowToast.getTextOfLatestToast())
    }

    @Test fun pronouncerKeepsPickedLanguageAndWord() {
        val c = pronouncer()
        pick(c, c.get().binding.startLang, "lao")
        c.get().binding.enterEditWord.setText("ນ້ຳ")
        // Full teardown before a new instance, so Lao, spoken as tag lo, and the word must come
        // back from state that outlives the activity.
        c.pause().stop().destroy()
        val a = pronouncer().get()
        assertEquals("Lao", a.binding.sourceLangText.text.toString()); assertEquals("ນ້ຳ", a.binding.enterEditWord.text.toString())
        a.binding.inputTextSpeech.performClick()
        assertEquals("ນ້ຳ", spoken(a.textToSpeech)); assertEquals("lo", spokenLanguage(a.textToSpeech))
    }
}
