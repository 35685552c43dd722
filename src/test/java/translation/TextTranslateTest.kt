/*
 * Drives the translation screen through its binding against the local server, waiting for results
 * with TrBase's await instead of fixed sleeps. The defaults are English to Khmer, and tests that
 * pick no language rely on them. Each test follows one path: translating and acting on the result,
 * swapping, voice input behind the microphone permission, empty input, an outage, restoring after
 * destroy, the language picker, and the expanded view. Actions that leave the screen are not run
 * but read back as intents from the activity's shadow.
 */
package translation

import android.Manifest
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import com.Melrivex.laotyping.TextExpandActivity
import com.Melrivex.laotyping.TextTranslateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Issue 5 jobs 1 (text translation), 2 (language picker) and 8 (expanded text). */
@RunWith(RobolectricTestRunner::class)
class TextTranslateTest : TrBase() {
    private fun open() = Robolectric.buildActivity(TextTranslateActivity::class.java).setup()
    /**
     * Sets the input, clicks translate, then waits up to five seconds for resultText to equal
     * expected; on timeout the assertion reports the last text shown.
     */
    private fun TextTranslateActivity.translate(text: String, expected: String) {
        binding.enterEditWord.setText(text)
        binding.translateBtn.performClick()
        await(expected) { binding.resultText.text }
    }

    @Test fun translatesTypedTextAndSpeaksCopiesSharesIt() {
        val a = open().get(); val b = a.binding
        assertEquals("English", b.startLangText.text.toString())
        assertEquals("Khmer", b.endLangText.text.toString())
        // The result shows up in resultText, and the label above it names the target language.
        a.translate("hello friend", "សួស្តី មិត្ត")
        assertEquals("Khmer", b.translatedTextLanguage.text.toString())
        assertEquals(View.VISIBLE, b.translatedTextLayout.visibility)
        b.speakText.performClick()
        // speakText speaks the result in the target language (km), and inputTextSpeech speaks the
        // input in the source language (en).
        assertEquals("សួស្តី មិត្ត", spoken(a.textToSpeech)); assertEquals("km", spokenLanguage(a.textToSpeech))
        b.inputTextSpeech.performClick()
        assertEquals("hello friend", spoken(a.textToSpeech)); assertEquals("en", spokenLanguage(a.textToSpeech))
        b.copyText.performClick(); assertEquals("សួស្តី មិត្ត", clip())
        // shared reads the text from the send intent wrapped in the started chooser.
        b.shareText.performClick(); assertEquals("សួស្តី មិត្ត", shared(a))
    }

    @Test fun swapReversesDirectionAndClearEmptiesInput() {
        val a = open().get(); val b = a.binding
        // A swap exchanges both labels and the direction, so Khmer input now translates to
        // English.
        b.langExchange.performClick()
        assertEquals("Khmer", b.startLangText.text.toString()); assertEquals("English", b.endLangText.text.toString())
        a.translate("អរគុណ ទឹក", "thanks water")
        b.deleteInputText.performClick()
        // Clearing the input also hides the result layout with INVISIBLE, not GONE.
        assertEquals("", b.enterEditWord.text.toString()); assertEquals(View.INVISIBLE, b.translatedTextLayout.visibility)
    }

    @Test fun micAsksPermissionThenTranslatesWhatWasSaid() {
        val a = open().get(); val b = a.binding
        b.voiceInputText.performClick()
        // Without the permission, the first mic click only requests RECORD_AUDIO and must not
        // start the recognizer.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(a).lastRequestedPermission.requestedPermissions[0])
        assertNotEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(a).nextStartedActivityForResult.intent.action)
        grantMic()
        // The result callback is delivered by hand with the activity's own request code; 0 is
        // PERMISSION_GRANTED.
        a.onRequestPermissionsResult(a.requestPermissionCode, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(0))
        // The recognizer is asked for the source language, en. Its text fills the input and is
        // translated without another click.
        assertEquals("en", recognize(a, "good morning"))
        await("ល្អ ពេលព្រឹក") { b.resultText.text }
        assertEquals("good morning", b.enterEditWord.text.toString())
    }

    @Test fun emptyInputOrResultOnlyToasts() {
        val a = open().get(); val b = a.binding
        b.translateBtn.performClick()
        assertEquals("Enter Text First", ShadowToast.getTextOfLatestToast())
        // assertNotEquals accepts either INVISIBLE or GONE for a layout that was never filled.
        assertNotEquals(View.VISIBLE, b.translatedTextLayout.visibility)
        b.expandText.performClick()
        assertEquals("No Data Available", ShadowToast.getTextOfLatestToast())
        // With no result, expand only toasts and starts no activity.
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test fun serverUnreachableLeavesResultEmptyUntilItIsBack() {
        server.stop(0)
        val a = open().get()
        a.binding.enterEditWord.setText("hello"); a.binding.translateBtn.performClick()
        // A log entry under SharedViewModel marks the failed request. One more idle runs any UI
        // update it posted before the result is checked as still empty.
        waitFor { ShadowLog.getLogsForTag("SharedViewModel").isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", a.binding.resultText.text.toString())
        // Restarted on the same port and stored back in server, so the next translate succeeds and
        // @After stops this instance.
        server = StubServer.start(8765)
        a.translate("hello", "សួស្តី")
    }

    @Test fun textAndLanguagesRestoredAfterRestart() {
        val c = open()
        c.get().binding.langExchange.performClick()
        c.get().binding.enterEditWord.setText("សួស្តី")
        // The swapped languages and the Khmer text must survive full destruction and be restored
        // in the new instance.
        c.pause().stop().destroy()
        val a = open().get(); val b = a.binding
        assertEquals("សួស្តី", b.enterEditWord.text.toString())
        assertEquals("Khmer", b.startLangText.text.toString()); assertEquals("English", b.endLangText.text.toString())
    }

    @Test fun pickerSearchSetsTargetLanguage() {
        val c = open(); val b = c.get().binding
        // Picking for endLang changes only the target; the source stays English.
        pick(c, b.endLang, "lao")
        assertEquals("English", b.startLangText.text.toString()); assertEquals("Lao", b.endLangText.text.toString())
        c.get().translate("hello friend", "ສະບາຍດີ ໝູ່")
    }

    @Test fun languagePickedForSourceLeavesTarget() {
        val c = open(); val b = c.get().binding
        pick(c, b.startLang, "lao")
        assertEquals("Lao", b.startLangText.text.toString()); assertEquals("Khmer", b.endLangText.text.toString())
        c.get().translate("ຂອບໃຈ", "អរគុណ")
    }

    @Test fun expandShowsResultToCopyShareSpeak() {
        val a = open().get()
        a.translate("water", "ទឹក")
        a.binding.expandText.performClick()
        // TextExpandActivity is built from the intent the expand click started, so that intent
        // alone must carry the result text.
        val e = Robolectric.buildActivity(TextExpandActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        assertEquals("ទឹក", e.binding.expandedText.text.toString())
        e.binding.speakText.performClick(); assertEquals("ទឹក", spoken(e.textToSpeech))
        e.binding.copyText.performClick(); assertEquals("ទឹក", clip())
        e.binding.shareText.performClick(); assertEquals("ទឹក", shared(e))
    }
}
