/*
 * Runs a voice-typing screen with a text box whose content and chosen source language are kept
 * across sessions in the "myPref" shared preferences. onCreate builds the view binding by hand and
 * restores the saved text and language. It also wires click listeners and observers on the
 * app-wide SharedViewModel, then starts a native ad load. State is written back at the end of
 * restore and again on every pause through savePreferences, so the keys read in onCreate must
 * match the keys written there. Speech recognizer results arrive in onActivityResult, which hands
 * the top candidate to a SpeechResultTask on ThreadPools.executor.
 */
package com.Melrivex.laotyping

import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import androidx.viewbinding.ViewBindings
import com.lao.laokeyboardesy.language.keyboardelgn.R

import app.adapter.BaseActivity
import tasks.SpeechResultTask

import databinding.VoiceOnlyBinding

import app.ui.EmptyAdCallback
import app.ui.VoiceTextClickListener
import app.ui.VoiceTextObserver

import viewmodel.SharedViewModel

import threading.ThreadPools

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

import app.listener.NativeAdBinder

class VoiceTextActivity : BaseActivity(), TextToSpeech.OnInitListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: VoiceOnlyBinding
    lateinit var viewModel: SharedViewModel
    @JvmField var sourceSelection = 0
    @JvmField var sourceLanguage: String? = null
    lateinit var multiLanguage: String
    var pendingText: String? = null
    val speechRequestCode = 33
    val ALT_REQUEST_CODE = 101


    /**
     * The TextToSpeech engine is created in onCreate, stopped in onPause if it is speaking, and
     * shut down in onDestroy.
     */
    lateinit var textToSpeech: TextToSpeech



    /**
     * Each view is looked up individually, and any absent view aborts creation through
     * missingView, so a layout change that drops or renames one of these IDs fails at launch
     * rather than later.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val view = layoutInflater.inflate(R.layout.activity_voiceonly, null, false)
        val copyText = ViewBindings.findChildViewById<View>(view, R.id.copyText) as ImageView? ?: missingView(view, R.id.copyText)
        val deleteInputText = ViewBindings.findChildViewById<View>(view, R.id.deleteInputText) as ImageView?
            ?: missingView(view, R.id.deleteInputText)
        val editTextLayout = ViewBindings.findChildViewById<View>(view, R.id.editTextLayout) as LinearLayout?
            ?: missingView(view, R.id.editTextLayout)
        val editTextLayoutEt = ViewBindings.findChildViewById<View>(view, R.id.editTextLayoutEt) as ConstraintLayout?
            ?: missingView(view, R.id.editTextLayoutEt)
        val editTextLayoutPar = ViewBindings.findChildViewById<View>(view, R.id.editTextLayoutPar) as ConstraintLayout?
            ?: missingView(view, R.id.editTextLayoutPar)
        val enterEditWord = ViewBindings.findChildViewById<View>(view, R.id.enterEditWord) as EditText?
            ?: missingView(view, R.id.enterEditWord)
        val expandText = ViewBindings.findChildViewById<View>(view, R.id.expandText) as ImageView?
            ?: missingView(view, R.id.expandText)
        val layoutLang = ViewBindings.findChildViewById<View>(view, R.id.layoutLang) as LinearLayout?
            ?: missingView(view, R.id.layoutLang)
        val nativeContainer = ViewBindings.findChildViewById<View>(view, R.id.native_container) as FrameLayout?
            ?: missingView(view, R.id.native_container)
        val relativeLayoutNativeShw = ViewBindings.findChildViewById<View>(view, R.id.relativeLayoutNativeShw) as RelativeLayout?
            ?: missingView(view, R.id.relativeLayoutNativeShw)
        val shareText = ViewBindings.findChildViewById<View>(view, R.id.shareText) as ImageView?
            ?: missingView(view, R.id.shareText)
        val sourceLangText = ViewBindings.findChildViewById<View>(view, R.id.sourceLangText) as TextView?
            ?: missingView(view, R.id.sourceLangText)
        val startLang = ViewBindings.findChildViewById<View>(view, R.id.startLang) as LinearLayout?
            ?: missingView(view, R.id.startLang)
        val textBtn = ViewBindings.findChildViewById<View>(view, R.id.textBtn) as TextView?
            ?: missingView(view, R.id.textBtn)
        // This lookup keeps no result; it exists only to require that the layout contains this
        // view.
        ViewBindings.findChildViewById<View>(view, R.id.toolLayout) as RelativeLayout?
            ?: missingView(view, R.id.toolLayout)
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
            ?: missingView(view, R.id.toolbar)
        val voiceInputText = ViewBindings.findChildViewById<View>(view, R.id.voiceInputText) as ImageView?
            ?: missingView(view, R.id.voiceInputText)
        // The constructor arguments are positional, so their order must match VoiceOnlyBinding's
        // parameter order exactly.
        binding = VoiceOnlyBinding(
            view as ConstraintLayout, copyText, deleteInputText, editTextLayout, editTextLayoutEt,
            editTextLayoutPar, enterEditWord, expandText, layoutLang, nativeContainer,
            relativeLayoutNativeShw, shareText, sourceLangText, startLang, textBtn, toolbar, voiceInputText
        )
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val supportActionBar2 = supportActionBar
        supportActionBar2?.title = "Voice Typing"

        // The view model comes from the App instance, so its LiveData is shared with anything else
        // that uses it, not scoped to this activity.
        viewModel = (application as App).getSharedViewModel()
        // The activity is its own init listener, and onInit does nothing, so the engine's
        // readiness is never checked here.
        textToSpeech = TextToSpeech(this, this)


        val sharedPreferences = getSharedPreferences("myPref", 0)
        val string = sharedPreferences.getString("inputText", "")
        sharedPreferences.getString("selectSourceLanguage", "Khmer")
        sourceSelection = sharedPreferences.getInt("soueceSelection", 0)
        sourceLanguage = sharedPreferences.getString("sourceLanguage", "Khmer")
        // A stored empty string is treated like a missing value, so the label never shows blank,
        // and "Khmer" is then saved back.
        if (sourceLanguage == "") sourceLanguage = "Khmer"
        binding.sourceLangText.text = sourceLanguage
        binding.enterEditWord.setText(string)
        // Writing back right away persists the restored, normalised values.
        savePreferences()
        // Each control gets a VoiceTextClickListener bound to this activity, told apart only by
        // the index passed (0 to 5).
        binding.startLang.setOnClickListener(VoiceTextClickListener(this, 0))
        val primaryObserver = VoiceTextObserver(this, 0)
        // Observing with the activity as lifecycle owner delivers updates only while the activity
        // is active and removes the observer when it is destroyed.
        viewModel.sourceLanguagePosition.observe(this, primaryObserver)
        val secondaryObserver = VoiceTextObserver(this, 1)
        viewModel.sourceLanguageName.observe(this, secondaryObserver)

        binding.voiceInputText.setOnClickListener(VoiceTextClickListener(this, 1))
        binding.deleteInputText.setOnClickListener(VoiceTextClickListener(this, 2))
        binding.copyText.setOnClickListener(VoiceTextClickListener(this, 3))
        binding.shareText.setOnClickListener(VoiceTextClickListener(this, 4))
        binding.expandText.setOnClickListener(VoiceTextClickListener(this, 5))
        // The ad unit ID comes from a string resource; NativeAdBinder receives the loaded native
        // ad and EmptyAdCallback is the listener for load events.
        val nativeAdBuilder = AdLoader.Builder(this, getString(R.string.sheyte_native_ad))
        nativeAdBuilder.forNativeAd(NativeAdBinder(8, this))
        nativeAdBuilder.withAdListener(EmptyAdCallback(7))
        val nativeAdBuilder1 = nativeAdBuilder.build()
        val nativeAdOptions = AdRequest.Builder()
        nativeAdBuilder1.loadAd(nativeAdOptions.build())
    }

    // Fails with the resource name of a view that the layout is required to contain
    private fun missingView(view: View, id: Int): Nothing {
        // getResourceName gives the full package:type/entry form, which makes the failing view
        // easy to find in the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onInit(status: Int) {
    }
    override fun onDestroy() {
        super.onDestroy()
        // The initialization check keeps onDestroy from throwing if onCreate failed before the
        // engine was created, for example in missingView.
        if (::textToSpeech.isInitialized) {
            textToSpeech.stop()
            textToSpeech.shutdown()
        }
    }

    override fun onPause() {
        if(textToSpeech.isSpeaking){
            textToSpeech.stop()
        }
        // Saving on every pause means text typed or a language chosen is kept even if the process
        // is killed afterward.
        savePreferences()
        super.onPause()
    }

    /**
     * apply writes asynchronously, so onPause is not blocked; the four keys written here are the
     * ones onCreate reads back.
     */
    fun savePreferences() {
        val edit = getSharedPreferences("myPref", 0).edit()
        edit.putString("inputText", binding.enterEditWord.text.toString())
        edit.putString("selectSourceLanguage", binding.sourceLangText.text.toString())
        edit.putString("sourceLanguage", this.sourceLanguage)
        edit.putInt("soueceSelection", this.sourceSelection)
        edit.apply()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val z = true
        // Any other item falls through to the superclass; only this ID triggers back navigation,
        // and true reports it as handled.
        if (item.itemId != 16908332) return super.onOptionsItemSelected(item)
        onBackPressed()
        return z
    }

    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        // Only results for request code 33 with a result code of -1 and a non-null intent are
        // processed, and all other results are ignored.
        if (i == speechRequestCode && i2 == -1 && intent != null) {
            val stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS")
            // For example, results ["hello world", "hello word"] give "hello world"; an empty list
            // also gives "".
            val spokenText: String = if (stringArrayListExtra != null) {
                // The first candidate is the recognizer's best guess. A missing list gives "".
                stringArrayListExtra.firstOrNull() ?: ""
            } else ""
            // The task runs on the shared executor, which posts it to the main thread.
            ThreadPools.executor.execute(
                SpeechResultTask(
                    this,
                    12,
                    spokenText
                )
            )
        }

    }
}
