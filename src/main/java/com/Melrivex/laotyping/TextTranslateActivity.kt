/*
 * Runs a translation screen whose text can also come from speech recognition. onCreate inflates
 * the layout, checks each required view, wraps them in a binding, restores the last input text and
 * language pair from the "myPref" preferences, wires numbered click listeners and starts a native
 * ad load. The actual translation goes through the view model held by the application object.
 * onResume re-registers observers on that view model's language and result LiveData. Spoken input
 * returns through onActivityResult, and onPause writes the current text, language names and
 * positions back under the keys onCreate reads.
 */
package com.Melrivex.laotyping

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import callback.TranslationStateCallback

import com.lao.laokeyboardesy.language.keyboardelgn.R

import databinding.TranslateLayoutBinding

import threading.ThreadPools

import app.listener.NativeAdBinder

import app.ui.EmptyAdCallback
import app.ui.ObserverWrapper
import app.ui.SetTextRunnable
import app.ui.TextObserver
import app.ui.TranslateClickListener

import util.LanguageCodes

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

import viewmodel.SharedViewModel

/**
 * Implements TextToSpeech.OnInitListener so that the engine created in onCreate can report its
 * status to this same instance through onInit.
 */
class TextTranslateActivity : AppCompatActivity(), TextToSpeech.OnInitListener {

    /**
     * Assigned in onCreate before any listener or observer is attached; every one of them reaches
     * the views through this binding.
     */
    lateinit var binding: TranslateLayoutBinding

    var swapIconRotation: Float = 0F

    /**
     * Nullable and exposed as a plain Java field, so helper classes can write it directly;
     * onCreate replaces an empty stored value with "English", and onActivityResult asserts it
     * non-null with !!.
     */
    @JvmField var startLanguage: String? = null
    /**
     * Set in onCreate from the "endLanguage" key, with "Khmer" used when the key is missing or
     * empty; sent as the target language in each speech-driven translate request.
     */
    lateinit var targetedLanguage: String
    lateinit var multiLanguage: String

    /**
     * Indexes of the chosen source and target languages, persisted under "languageOnePosition" and
     * "languageSecondPosition"; both fall back to DEFAULT_POSITION, 0, when nothing was stored.
     */
    var startLanguagePosition: Int = 0
    @JvmField var endLanguagePosition: Int = 0
    lateinit var textToSpeech: TextToSpeech

    lateinit var myViewModel: SharedViewModel

    /**
     * requestPermissionCode is matched in onRequestPermissionsResult; speechRequestCode tags the
     * recognizer launch so onActivityResult can pick out its result.
     */
    val requestPermissionCode = 101
    val speechRequestCode = 100

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Order matters here: the views must be bound and the text restored before saveState runs and
     * before any listener that reads the binding is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating layout resource file
        val view: View = getLayoutInflater().inflate(R.layout.text_translate_activity, null, false)
        // Remaining boilerplate
        var id = R.id.copyText
        val copyText = view.findViewById<ImageView>(id)
        // Each lookup fails fast: a missing ID throws NullPointerException carrying the full
        // resource name, for example one ending in id/copyText, instead of failing later inside
        // the binding.
        if (copyText == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The single id variable is reassigned before each lookup, so the error path always names
        // the view that was just searched.
        id = R.id.deleteInputText
        val deleteInputText = view.findViewById<ImageView>(id)
        if (deleteInputText == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // This view and several others below are only checked for presence and are not passed to
        // the binding, yet their absence still stops onCreate.
        id = R.id.editTextLayout
        val editTextLayout = view.findViewById<LinearLayout>(id)
        if (editTextLayout == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.editTextLayoutEt
        val editTextLayoutEt = view.findViewById<ConstraintLayout>(id)
        if (editTextLayoutEt == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.editTextLayoutPar
        val editTextLayoutPar = view.findViewById<ConstraintLayout>(id)
        if (editTextLayoutPar == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.endLang
        val endLang = view.findViewById<LinearLayout>(id)
        if (endLang == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.endLangText
        val endLangText = view.findViewById<TextView>(id)
        if (endLangText == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.enterEditWord
        val enterEditWord = view.findViewById<EditText>(id)
        if (enterEditWord == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.expandText
        val expandText = view.findViewById<ImageView>(id)
        if (expandText == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.inputTextSpeech
        val inputTextSpeech = view.findViewById<ImageView>(id)
        if (inputTextSpeech == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.langExchange
        val langExchange = view.findViewById<ImageView>(id)
        if (langExchange == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.layoutLang
        val layoutLang = view.findViewById<LinearLayout>(id)
        if (layoutLang == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.native_container
        val nativeContainer = view.findViewById<FrameLayout>(id)
        if (nativeContainer == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.relativeLayoutNativeShw
        val relativeLayoutNativeShw = view.findViewById<RelativeLayout>(id)
        if (relativeLayoutNativeShw == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.resultText
        val resultText = view.findViewById<TextView>(id)
        if (resultText == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.shareText
        val shareText = view.findViewById<ImageView>(id)
        if (shareText == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.speakText
        val speakText = view.findViewById<ImageView>(id)
        if (speakText == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.startLang
        val startLang = view.findViewById<LinearLayout>(id)
        if (startLang == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.startLangText
        val startLangText = view.findViewById<TextView>(id)
        if (startLangText == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.textBtn
        val textBtn = view.findViewById<TextView>(id)
        if (textBtn == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.textSpeakLayout
        val textSpeakLayout = view.findViewById<ConstraintLayout>(id)
        if (textSpeakLayout == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.toolLayout
        val toolLayout = view.findViewById<RelativeLayout>(id)
        if (toolLayout == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.toolbar
        val toolbar = view.findViewById<Toolbar>(id)
        if (toolbar == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.translateBtn
        val translateBtn = view.findViewById<Button>(id)
        if (translateBtn == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.translatedTextLanguage
        val translatedTextLanguage = view.findViewById<TextView>(id)
        if (translatedTextLanguage == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.translatedTextLayout
        val translatedTextLayout = view.findViewById<LinearLayout>(id)
        if (translatedTextLayout == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.translatedTextLayoutPar
        val translatedTextLayoutPar = view.findViewById<ConstraintLayout>(id)
        if (translatedTextLayoutPar == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        id = R.id.voiceInputText
        val voiceInputText = view.findViewById<ImageView>(id)
        if (voiceInputText == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // Arguments are positional, so their order must match TranslateLayoutBinding's
        // constructor; the cast throws ClassCastException if the layout's root is not a
        // ConstraintLayout.
        binding = TranslateLayoutBinding(
            view as ConstraintLayout, copyText, deleteInputText, endLang, endLangText,
            enterEditWord, expandText, inputTextSpeech, langExchange, nativeContainer,
            resultText, shareText, speakText, startLang, startLangText, textSpeakLayout,
            toolbar, translateBtn, translatedTextLanguage, translatedTextLayout,
            voiceInputText
        )
        // The activity shows the same inflated view the binding holds, so every binding field
        // refers to an on-screen view.
        setContentView(view)

        // Reads the state that saveState writes; on a first run the defaults apply, giving an
        // empty input and English to Khmer.
        val sharedPreferences = getSharedPreferences("myPref", MODE_PRIVATE)
        val textToBeTranslated = sharedPreferences.getString("textToBeTranslated", "")
        val selectLanguageOne = sharedPreferences.getString("selectLanguageFirst", "English")
        val selectLanguageSecond = sharedPreferences.getString("SelectLanguageSecond", "Khmer")
        startLanguage = sharedPreferences.getString("startLanguage", "English")
        startLanguagePosition = sharedPreferences.getInt("languageOnePosition", DEFAULT_POSITION)
        targetedLanguage = sharedPreferences.getString("endLanguage", "Khmer")!!
        endLanguagePosition = sharedPreferences.getInt("languageSecondPosition", DEFAULT_POSITION)
        // A stored empty string bypasses the getString default, so both names are checked again;
        // an empty "startLanguage", for example, becomes "English" here.
        if (startLanguage == "") {
            startLanguage = "English"
        }
        if (targetedLanguage == "") {
            targetedLanguage = "Khmer"
        }
        // saveState reads these labels back, so they have to be filled in before it runs.
        binding.startLangText.text = startLanguage
        binding.endLangText.text = targetedLanguage

        // The input is restored before saveState so the first write stores the same text instead
        // of an empty field.
        binding.enterEditWord.setText(textToBeTranslated)

        // Writes the normalized values back at once, so a previously stored empty language name is
        // replaced by its default in preferences.
        saveState()

        SpeechRecognizer.createSpeechRecognizer(this)
        // The engine starts asynchronously and reports its status to onInit on this activity.
        textToSpeech = TextToSpeech(this, this)

        // Obtained from the application object, so App, not this activity, controls the lifetime
        // of this view model.
        myViewModel = (application as App).getSharedViewModel()

        // The toolbar becomes the action bar; the up arrow it shows arrives in
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Translator Activity"

        // One listener class serves every button and chooses its action from the number passed;
        // the two language pickers get 0 and 1 in onResume.
        binding.translateBtn.setOnClickListener(TranslateClickListener(this, 2))

        binding.expandText.setOnClickListener(TranslateClickListener(this, 3))

        binding.voiceInputText.setOnClickListener(TranslateClickListener(this, 4))

        binding.deleteInputText.setOnClickListener(TranslateClickListener(this, 5))

        binding.langExchange.setOnClickListener(TranslateClickListener(this, 6))

        binding.inputTextSpeech.setOnClickListener(TranslateClickListener(this, 7))

        binding.speakText.setOnClickListener(TranslateClickListener(this, 8))

        binding.copyText.setOnClickListener(TranslateClickListener(this, 9))
        binding.shareText.setOnClickListener(TranslateClickListener(this, 10))

        // A native ad is requested on every onCreate; NativeAdBinder receives the loaded ad and
        // EmptyAdCallback is registered as the ad listener.
        val nativeAdBuilder = AdLoader.Builder(this, getString(R.string.sheyte_native_ad))

        nativeAdBuilder.forNativeAd(NativeAdBinder(6, this))

        nativeAdBuilder.withAdListener(EmptyAdCallback(5))

        val nativeAd = nativeAdBuilder.build()

        val nativeAdOptions = AdRequest.Builder()

        // loadAd is asynchronous; its outcome arrives through the callbacks set above, after
        // onCreate has returned.
        nativeAd.loadAd(nativeAdOptions.build())
    }

    /**
     * Writes the input text, both label texts, both language names and both positions in one
     * editor; apply() commits in the background, so the call returns before the data reaches disk.
     */
    fun saveState() {
        val sharedPreferences = getSharedPreferences("myPref", Context.MODE_PRIVATE)
        sharedPreferences.edit()?.apply {
            putString("textToBeTranslated", binding.enterEditWord.text.toString())
            putString("selectLanguageFirst", binding.startLangText.text.toString())
            putString("SelectLanguageSecond", binding.endLangText.text.toString())
            // startLanguage may be null; putString with null removes the key, so the next onCreate
            // falls back to "English".
            putString("startLanguage", startLanguage)
            putInt("languageOnePosition", startLanguagePosition)
            putString("endLanguage", targetedLanguage)
            putInt("languageSecondPosition", endLanguagePosition)
            apply()
        }
    }

    /**
     * Builds a free-form recognizer request and launches it; the recognized text comes back to
     * onActivityResult under speechRequestCode.
     */
    fun startSpeechRecognition() {
        // multiLanguage is assigned here and by the two speak buttons, so reading it before any of
        // them has run throws UninitializedPropertyAccessException.
        multiLanguage = LanguageCodes.languageCode(startLanguage)
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Recognition uses the source language, because the spoken words become the text to
        // translate.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, multiLanguage)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now")
        try {
            // If no app handles ACTION_RECOGNIZE_SPEECH, the launch throws
            // ActivityNotFoundException, which is turned into a short toast.
            startActivityForResult(intent, speechRequestCode)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this, "This device does not support speech Recognition", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Only a successful result for speechRequestCode with data is handled; a cancelled recognizer
     * or any other request falls through without changes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == speechRequestCode && resultCode == RESULT_OK && data != null) {
            val results =
                data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Takes the first hypothesis; a missing or empty result list gives "", which is still
            // shown and still sent for translation.
            val spokenText =
                results?.firstOrNull() ?: ""

            // The text is posted to SetTextRunnable on the shared executor, so the panel is shown
            // and translation is requested without waiting for that runnable to run.
            ThreadPools.executor.execute(SetTextRunnable(this, spokenText, 0))
            binding.translatedTextLayout.visibility = View.VISIBLE
            // The raw spoken text is sent rather than the field's content, so the request does not
            // depend on the runnable having finished; the result reaches the screen through the
            // translatedText observer set in onResume.
            myViewModel.translate(spokenText, startLanguage!!, targetedLanguage)
        }
    }

    override fun onInit(status: Int) {}

    /**
     * State is saved whenever the activity leaves the foreground, so the next onCreate restores
     * the current text and languages.
     */
    override fun onPause() {
        saveState()
        super.onPause()
    }

    /**
     * Re-attaches the language picker listeners and every view model observer each time the
     * activity returns to the foreground.
     */
    override fun onResume() {
        binding.startLang.setOnClickListener(TranslateClickListener(this, 0))

        binding.endLang.setOnClickListener(TranslateClickListener(this, 1))

        // Observers are bound to this activity's lifecycle, so LiveData only delivers while it is
        // at least started.
        // The ones added on an earlier resume are removed first, so each update arrives once.
        myViewModel.sourceLanguagePosition.removeObservers(this)
        myViewModel.sourceLanguageName.removeObservers(this)
        myViewModel.targetLanguagePosition.removeObservers(this)
        myViewModel.targetLanguageName.removeObservers(this)
        myViewModel.translatedText.removeObservers(this)
        // LiveData hands its current value to a newly active observer, so each resume redraws the
        // labels and the result from the view model's present state.
        myViewModel.sourceLanguagePosition.observe(
            this, ObserverWrapper(TranslationStateCallback(2, this))
        )

        myViewModel.sourceLanguageName.observe(this, TextObserver(this, 0))

        myViewModel.targetLanguagePosition.observe(this, TextObserver(this, 1))

        myViewModel.targetLanguageName.observe(this, TextObserver(this, 2))

        myViewModel.translatedText.observe(this, TextObserver(this, 3))
        super.onResume()
    }

    /**
     * The isInitialized check keeps this from throwing when onCreate ended before textToSpeech was
     * assigned; stop and then shutdown release the engine.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::textToSpeech.isInitialized) {
            textToSpeech.stop()
            textToSpeech.shutdown()
        }
    }

    /**
     * The toolbar's up arrow behaves like the back button; any other item gets the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Recognition starts only when the first result for requestPermissionCode is a grant; an empty
     * array, which Android returns when the request is interrupted, counts as a denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestPermissionCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSpeechRecognition()
            } else {
                Toast.makeText(this, "Enable Speech Permission", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
