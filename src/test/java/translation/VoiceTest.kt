package translation

import android.content.Intent
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Melrivex.laotyping.TextExpandActivity
import com.Melrivex.laotyping.VoiceTextActivity
import com.Melrivex.laotyping.VoiceTranslationActivity
import com.lao.laokeyboardesy.language.keyboardelgn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/** Issue 5 jobs 3 (voice typing), 4 (voice conversation) and 5 (the Rtkeybrd voice translation screen). */
@RunWith(RobolectricTestRunner::class)
class VoiceTest : TrBase() {
    private fun typing() = Robolectric.buildActivity(VoiceTextActivity::class.java).setup()
    private fun conversation() = Robolectric.buildActivity(VoiceTranslationActivity::class.java).setup()

    /** The conversation rows on screen, "said > translation". */
    private fun rows(rv: RecyclerView, n: Int): List<String> {
        waitFor { rv.childCount == n }
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.recognizedText).text.toString() + " > " + it.findViewById<TextView>(R.id.translatedText).text }
    }

    @Test fun voiceTypingPutsSpeechInFieldToCopyShareExpandClear() {
        grantMic()
        val a = typing().get(); val b = a.binding
        b.voiceInputText.performClick()
        assertEquals("km", recognize(a, "សួស្តី"))
        await("សួស្តី") { b.enterEditWord.text }
        b.copyText.performClick(); assertEquals("សួស្តី", clip())
        b.shareText.performClick(); assertEquals("សួស្តី", shared(a))
        b.expandText.performClick()
        val e = shadowOf(a).nextStartedActivity
        assertEquals(TextExpandActivity::class.java.name, e.component!!.className); assertEquals("សួស្តី", e.getStringExtra("Expnd_Text"))
        b.deleteInputText.performClick(); assertEquals("", b.enterEditWord.text.toString())
    }

    @Test fun voiceTypingKeepsPickedLanguageAndText() {
        grantMic()
        val c = typing()
        pick(c, c.get().binding.startLang, "english")
        c.get().binding.enterEditWord.setText("hello")
        c.pause().stop().destroy()
        val a = typing().get()
        assertEquals("English", a.binding.sourceLangText.text.toString()); assertEquals("hello", a.binding.enterEditWord.text.toString())
        a.binding.voiceInputText.performClick()
        assertEquals("en", recognize(a, "hi"))
    }

    @Test fun conversationTranslatesEachSideAddsRowsAndSpeaks() {
        grantMic()
        val a = conversation().get(); val b = a.getViewBinding()
        b.voiceInputTextLeft.performClick()
        assertEquals("en", recognize(a, "hello water"))
        assertEquals(listOf("hello water > សួស្តី ទឹក"), rows(b.voiceRec, 1))
        assertEquals("សួស្តី ទឹក", spoken(a.textToSpeech)); assertEquals("km", spokenLanguage(a.textToSpeech))
        assertEquals(View.INVISIBLE, b.botmLayout.visibility)
        b.voiceInputTextRight.performClick()
        assertEquals("km", recognize(a, "អរគុណ"))
        assertEquals("អរគុណ > thanks", rows(b.voiceRec, 2)[1])
        assertEquals("thanks", spoken(a.textToSpeech)); assertEquals("en", spokenLanguage(a.textToSpeech))
        b.translateBtn.performClick()
        assertEquals(emptyList<String>(), rows(b.voiceRec, 0))
    }

    @Test fun conversationsRecognitionListenerHandsTheHeardTextToTheScreen() {
        val a = conversation().get()
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(
            Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("hello water")) })
        assertEquals("hello water", a.recognizedText)
    }

    @Test fun conversationSwapAndPickersSetSidesKeptWithListAfterRestart() {
        grantMic()
        val c = conversation(); val b = c.get().getViewBinding()
        b.delangExchange.performClick()
        assertEquals("Khmer", b.startLangText.text.toString()); assertEquals("English", b.endLangText.text.toString())
        pick(c, b.endLang, "lao")
        assertEquals("Khmer", b.startLangText.text.toString()); assertEquals("Lao", b.endLangText.text.toString())
        b.voiceInputTextLeft.performClick()
        assertEquals("km", recognize(c.get(), "ទឹក"))
        rows(b.voiceRec, 1)
        c.pause().stop().destroy()
        assertTrue(shadowOf(c.get().textToSpeech).isShutdown)
        val a = conversation().get()
        assertEquals(listOf("ទឹក > ນ້ຳ"), rows(a.getViewBinding().voiceRec, 1))
        assertEquals("Khmer", a.getViewBinding().startLangText.text.toString()); assertEquals("Lao", a.getViewBinding().endLangText.text.toString())
    }

    @Test fun otherVersionOpensByItsIntentAndTranslates() {
        val a = Robolectric.buildActivity(com.Melrivex.Rtkeybrd.VoiceTranslationActivity::class.java,
            Intent(app, com.Melrivex.Rtkeybrd.VoiceTranslationActivity::class.java)).setup().get()
        assertEquals("Lao", a.findViewById<TextView>(R.id.endLangText).text.toString())
        a.findViewById<View>(R.id.voiceInputTextLeft).performClick()
        assertEquals("lo", recognize(a, "ຂອບໃຈ ນ້ຳ", "ຂອບໃຈ")) // the best guess, then an alternative
        await("thanks water") { app.sharedViewModel.translatedText.value }
    }
}
