/*
 * Shows a word-pronouncing screen where the user types or dictates text and picks a source
 * language, and keeps that input across visits. onCreate binds the layout, restores text and
 * language from the "myPref" preferences, and routes each tappable view to
 * WordPronounceClickListener, telling them apart by an integer code. Language choices arrive
 * through LiveData on the application's shared view model. Speech recognizer results come back
 * through onActivityResult and go to a background task. onPause writes the state back through
 * saveState, and onDestroy releases the text-to-speech engine.
 */
package com.Melrivex.laotyping

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import app.listener.NativeAdBinder
import com.lao.laokeyboardesy.language.keyboardelgn.R
import databinding.WordPronouncerBinding
import app.ui.EmptyAdCallback
import app.ui.WordPronounceClickListener
import app.ui.WordPronounceObserver
import tasks.SpeechResultTask
import threading.ThreadPools
import viewmodel.SharedViewModel

class WordPronounceACtivity : AppCompatActivity(), TextToSpeech.OnInitListener {
    /**
     * Restored from preferences in onCreate, with "Khmer" used when it is missing or empty, and
     * written back by saveState.
     */
    @JvmField var sourceLanguage: String? = null
    lateinit var multiLanguage: String
    var sourceLanguageName: String? = null
    var textToSpeech: TextToSpeech? = null
    /**
     * Matched in onActivityResult, so only recognizer results started with code 33 are handled.
     */
    @JvmField val requestCode = 33
    lateinit var viewModel: SharedViewModel

    lateinit var binding: WordPronouncerBinding


    @JvmField val permissionRequestCode = 101

    /**
     * Restored from preferences with a default of DEFAULT_VALUE and saved again by saveState.
     */
    @JvmField var sourceSelection = 0
    /**
     * Writes the same four keys that onCreate reads, so a key renamed here must be renamed there
     * too, including the "soueceSelection" spelling. apply() commits in memory at once and writes
     * to disk in the background.
     */
    fun saveState() {
        val shrd = getSharedPreferences("myPref", MODE_PRIVATE)
        val edt = shrd.edit()
        edt.putString("inputText", binding.enterEditWord.text.toString())
        edt.putString("selectSourceLanguage", binding.sourceLangText.text.toString())
        edt.putString("sourceLanguage", sourceLanguage)
        edt.putInt("soueceSelection", sourceSelection)
        edt.apply()


    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are ignored unless the request code, RESULT_OK and a non-null Intent all match.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            val result: ArrayList<String>? = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // The first alternative is the recognizer's best guess; a missing list gives "".
            val spokenText = result?.firstOrNull() ?: ""

            // The recognized text goes to the shared executor, so this callback does not wait for
            // the task. The speak icon is shown right away.
            ThreadPools.executor.execute(SpeechResultTask(this, 13,spokenText))
            binding.inputTextSpeech.visibility = View.VISIBLE

        }
    }
    override fun onInit(p0: Int) {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_word_pronouncer, null, false)
        // Look up every view of the layout; the id of the first one missing is reported
        var missingId = R.id.deleteInputText
        // Each lookup updates missingId before it runs, and the block returns null at the first
        // view it cannot find. For example, if native_container is absent, the lookups stop there
        // and the exception names that id. Views that are only checked and not kept must still
        // exist for the binding to be built.
        binding = run bind@{
            val deleteInputText = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.editTextLayout
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.editTextLayoutEt
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.editTextLayoutPar
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.enterEditWord
            val enterEditWord = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@bind null
            missingId = R.id.inputTextSpeech
            val inputTextSpeech = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.inputTextSpeechEmpty
            val inputTextSpeechEmpty = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.layoutLang
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.native_container
            val nativeContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@bind null
            missingId = R.id.relativeLayoutNativeShw
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@bind null
            missingId = R.id.sourceLangText
            val sourceLangText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.startLang
            val startLang = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.textBtn
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.toolLayout
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@bind null
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: return@bind null
            missingId = R.id.translatedTextLayout
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.translatedTextLayoutPar
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.voiceInputText
            val voiceInputText = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            WordPronouncerBinding(
                view as ConstraintLayout, deleteInputText, enterEditWord, inputTextSpeech,
                inputTextSpeechEmpty, nativeContainer, sourceLangText, startLang, toolbar, voiceInputText
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // The toolbar becomes the action bar with the up arrow enabled, and onOptionsItemSelected
        // handles that arrow.
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("Word Pronouncer")
        val app = application as App
        // The view model comes from the Application object, not from this activity, so the
        // LiveData observed below is shared with any other code that holds it.
        viewModel = app.sharedViewModel

        // The activity is its own init listener. The engine is stopped and shut down in onDestroy.
        textToSpeech = TextToSpeech(this, this)


        val shrd = getSharedPreferences("myPref", MODE_PRIVATE)
        var getText = shrd.getString("inputText","")
        shrd.getString("selectSourceLanguage", "Khmer")
        // A missing selection falls back to DEFAULT_VALUE (0).
        sourceSelection = shrd.getInt("soueceSelection", DEFAULT_VALUE)

        sourceLanguage = shrd.getString("sourceLanguage","Khmer")

        // The getString default only applies when the key is absent, so a saved empty string is
        // replaced with "Khmer" here.
        if (sourceLanguage == ""){
            sourceLanguage =  "Khmer"
        }



        binding.enterEditWord.setText(getText)
        // The label shows sourceLanguage, not the saved "selectSourceLanguage" value.
        binding.sourceLangText.setText(sourceLanguage)


        // Every clickable view shares one listener class, and the integer code (0 to 4) tells it
        // which view fired.
        binding.startLang.setOnClickListener(
            WordPronounceClickListener(
                this@WordPronounceACtivity,
                0
            )
        )
        // Both LiveData streams use one observer class, told apart by code 0 for the position and
        // 1 for the name. They are tied to this activity's lifecycle.
        viewModel.sourceLanguagePosition.observe(this, WordPronounceObserver(this@WordPronounceACtivity, 0))
        viewModel.sourceLanguageName.observe(this, WordPronounceObserver(this@WordPronounceACtivity, 1))


        binding.voiceInputText.setOnClickListener (
            WordPronounceClickListener(this@WordPronounceACtivity, 1))

        binding.deleteInputText.setOnClickListener(
            WordPronounceClickListener(this@WordPronounceACtivity, 2))

        if (binding.enterEditWord.text.toString() != null){
            binding.inputTextSpeech.visibility = View.VISIBLE
            binding.inputTextSpeechEmpty.visibility = View.INVISIBLE
        }else{
            binding.inputTextSpeech.visibility = View.INVISIBLE
            binding.inputTextSpeechEmpty.visibility = View.VISIBLE
        }
        binding.inputTextSpeechEmpty.setOnClickListener(
            WordPronounceClickListener(this@WordPronounceACtivity, 3))

        binding.inputTextSpeech.setOnClickListener(
            WordPronounceClickListener(this@WordPronounceACtivity, 4))




        // A native ad is requested once per onCreate with the unit id from resources.
        // NativeAdBinder receives the loaded ad and EmptyAdCallback receives listener events.
        val nativeAdBuilder = AdLoader.Builder(this@WordPronounceACtivity, getString(R.string.sheyte_native_ad))
        nativeAdBuilder.forNativeAd(NativeAdBinder(10, this))
        nativeAdBuilder.withAdListener(EmptyAdCallback(9))
        val nativeAd10 = nativeAdBuilder.build()

        nativeAd10.loadAd(
            AdRequest.Builder()
                .build()
        )

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the toolbar's up arrow and acts as Back. Every other item goes to the
        // superclass.
        val res = when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
        return res
    }

    companion object {
        /**
         * Fallback for the saved source selection when the key has never been written.
         */
        const val DEFAULT_VALUE = 0


    }
    /**
     * shutdown() releases the engine, so textToSpeech must not be used after this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        textToSpeech?.stop()
        textToSpeech?.shutdown()
    }

    /**
     * Saving before super.onPause() means the text and language are stored every time the screen
     * leaves the foreground, not only when it is destroyed.
     */
    override fun onPause() {
        saveState()
        super.onPause()
    }

}
