/*
 * Runs a voice translation screen: the user picks a source and a target language, speaks into the
 * system recognizer, and the first recognized phrase goes to a shared view model's translate call.
 * Language names and their indices are read from a private preferences file on create and on
 * start, and written back on create, pause and stop. A list of voice items is restored from
 * default preferences into a RecyclerView adapter in onCreate and saved again in onPause. The
 * binding must exist before loadLanguagePrefs runs, and loadLanguagePrefs must run before
 * saveLanguagePrefs, because the save force-unwraps the indices the load sets. A native ad is
 * loaded into a container, and its video callbacks hide or show the language row and translate
 * button.
 */
package com.Melrivex.Rtkeybrd

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import com.Melrivex.laotyping.App
import com.Melrivex.laotyping.LanguagesActivity
import com.lao.laokeyboardesy.language.keyboardelgn.R

import model.VoiceInputItem
import model.VoiceItemTypeToken
import util.LanguageCodes
import viewmodel.SharedViewModel

import adapter.VoiceInputAdapter

import databinding.ActivityVoiceTranslationBinding

class VoiceTranslationActivity : AppCompatActivity(), TextToSpeech.OnInitListener {


    /**
     * Language names as shown on the labels; they are passed to the view model's translate call
     * and to LanguageCodes to pick the recognizer language.
     */
    private var sourceLanguage : String? = null
    private var targetedLanguage : String? = null
    private var speechLanguage : String? = null
    /**
     * Last phrase returned by the recognizer screen; while it is null the translate button does
     * nothing.
     */
    private var recognizedText: String? = null
    /**
     * Selection indices held only for persistence; saveLanguagePrefs unwraps them with !!, so they
     * must be loaded first.
     */
    private var sourceLanguageIndex : Int? = null
    private var targetLanguageIndex : Int? = null
    companion object{
        /**
         * Index stored when no selection has been saved yet.
         */
        const val DEFAULT_SELECTION = 0
    }
    @SuppressLint("NonConstantResourceId")
    private lateinit var binding : ActivityVoiceTranslationBinding
    private lateinit var viewModel: SharedViewModel
    /**
     * When false, the mic listens in the target language and translate gets (text, target,
     * source); when true, the mic uses the source language and translate gets (text, source,
     * target).
     */
    private var isSwapped = false
    private lateinit var translationAdapter: VoiceInputAdapter

    @SuppressLint("HardwareIds")
    lateinit var textToSpeech: TextToSpeech
    var speechRate = 0f
    private val permissionRequestCode = 101
    private val speechRequestCode = 100
    /**
     * Same list object the adapter displays; it is restored from the "key_list" preference in
     * onCreate and written back in onPause.
     */
    var keyList = ArrayList<VoiceInputItem>()

    /**
     * Steps run in a fixed order: bind views, get the view model, load and save language prefs,
     * set up speech, fill the list, wire listeners and observers, then request an ad.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_voice_translation, null, false)

        // Binds the layout's views, failing on the first required view that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Views that the binding does not take are still checked, so a layout without them fails
        // here with the view's resource name.
        if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.botmLayout) == null) missingView(R.id.botmLayout)
        val delangExchange = ViewBindings.findChildViewById<ImageView>(rootView, R.id.delangExchange)
            ?: missingView(R.id.delangExchange)
        val endLang = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.endLang)
            ?: missingView(R.id.endLang)
        val endLangText = ViewBindings.findChildViewById<TextView>(rootView, R.id.endLangText)
            ?: missingView(R.id.endLangText)
        val img = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.img)
            ?: missingView(R.id.img)
        if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.imgt) == null) missingView(R.id.imgt)
        if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.layoutLang) == null) missingView(R.id.layoutLang)
        val nativeContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.native_container)
            ?: missingView(R.id.native_container)
        if (ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.relativeLayoutNativeShw) == null) {
            missingView(R.id.relativeLayoutNativeShw)
        }
        val startLang = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.startLang)
            ?: missingView(R.id.startLang)
        val startLangText = ViewBindings.findChildViewById<TextView>(rootView, R.id.startLangText)
            ?: missingView(R.id.startLangText)
        if (ViewBindings.findChildViewById<TextView>(rootView, R.id.textBtn) == null) missingView(R.id.textBtn)
        val translateBtn = ViewBindings.findChildViewById<Button>(rootView, R.id.translateBtn)
            ?: missingView(R.id.translateBtn)
        val voiceInputTextLeft = ViewBindings.findChildViewById<ImageView>(rootView, R.id.voiceInputTextLeft)
            ?: missingView(R.id.voiceInputTextLeft)
        val voiceInputTextRight = ViewBindings.findChildViewById<ImageView>(rootView, R.id.voiceInputTextRight)
            ?: missingView(R.id.voiceInputTextRight)
        val voiceRec = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.voiceRec)
            ?: missingView(R.id.voiceRec)
        // The root view is cast to ConstraintLayout, so a layout with a different root type throws
        // here.
        binding = ActivityVoiceTranslationBinding(
            rootView as ConstraintLayout, delangExchange, endLang, endLangText, img, nativeContainer,
            startLang, startLangText, translateBtn, voiceInputTextLeft, voiceInputTextRight, voiceRec
        )

        setContentView(binding.root)
        // The view model comes from the App object rather than being created for this activity.
        viewModel = (application as App).sharedViewModel

        // models is lateinit and must be assigned before itemList reads it.
        models = ArrayList<VoiceInputItem>()

        // Loading first sets the indices and labels; the save right after writes them back,
        // including any default names the load put in place of empty ones.
        loadLanguagePrefs()
        saveLanguagePrefs()


        val itemList = models


        // Serializes the list as JSON under "items_key" in "MyPrefs"; called with the just-created
        // empty models, it stores "[]".
        fun saveItems(items: List<VoiceInputItem>) {
            val json = Gson().toJson(items)
            val sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putString("items_key", json)
            editor.apply()
        }

        // Save items
        saveItems(itemList)

        // Returns null when "items_key" has never been written, otherwise the stored JSON array
        // parsed into items.
        fun getItems(): Array<VoiceInputItem>? {
            val sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            val json = sharedPreferences.getString("items_key", null) ?: return null
            val items: Array<VoiceInputItem> = Gson().fromJson(json, Array<VoiceInputItem>::class.java)
            return items
        }

        getItems()?.let { it.toList() }

        // Passes this activity as the init listener, so onInit is called once the engine is ready.
        textToSpeech = TextToSpeech(this, this)


        viewModel.translatedText.observe(this) { }


        val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle) {
                // Called when the speech recognition engine is ready to start listening
            }

            override fun onBeginningOfSpeech() {
                // Called when the user starts speaking
            }

            override fun onRmsChanged(rmsdB: Float) {
                // Called when the RMS (Root Mean Square) value of the recognized speech changes
            }

            override fun onBufferReceived(buffer: ByteArray) {
                // Called when a buffer of audio data is received during recognition
            }

            override fun onEndOfSpeech() {
            }

            override fun onError(error: Int) {
            }

            override fun onResults(results: Bundle?) {
                // Only the top match is shown; a null bundle, missing key or empty list shows no
                // toast.
                val matches: List<String>? = results?.getStringArrayList((SpeechRecognizer.RESULTS_RECOGNITION))
                matches?.firstOrNull()?.let {
                    Toast.makeText(this@VoiceTranslationActivity, it, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onPartialResults(partialResults: Bundle) {
                // Called when partial recognition results are available
            }

            override fun onEvent(eventType: Int, params: Bundle) {
                // Reserved for adding future events
            }
        })

        val kitList1 = PreferenceManager.getDefaultSharedPreferences(this)
        // With no stored string, Gson gets null and returns null, which the next line turns into
        // an empty list.
        val keys: List<VoiceInputItem>? = Gson().fromJson(kitList1.getString("key_list", null), VoiceItemTypeToken().type)
        // toMutableList returns an ArrayList, so the cast holds; the copy is the list the adapter
        // and onPause share.
        keyList = (if (keys != null) keys.toMutableList() else ArrayList()) as ArrayList<VoiceInputItem>
        translationAdapter = VoiceInputAdapter(this, keyList)
        val flexboxLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Stacking from the end keeps items pinned to the bottom of the RecyclerView.
        flexboxLayoutManager.setStackFromEnd(true)
        binding.voiceRec.layoutManager = flexboxLayoutManager
        binding.voiceRec.adapter = translationAdapter
        // The img view is shown only when there are no items to list.
        binding.img.visibility = if (keyList.isEmpty()) View.VISIBLE else View.GONE

        // The argument order follows isSwapped: unswapped, the target name goes before the source
        // name, as in startVoiceRecognition and the first onActivityResult branch.
        binding.translateBtn.setOnClickListener {
            recognizedText?.let { translator ->
                if (!isSwapped) viewModel.translate(translator, targetedLanguage!!, sourceLanguage!!)
                else viewModel.translate(translator, sourceLanguage!!, targetedLanguage!!)
            }
        }

        // The left and right mics do the same thing; the recognizer language depends on isSwapped,
        // not on which side was tapped.
        binding.voiceInputTextLeft.setOnClickListener {

            startVoiceRecognition(speechRequestCode)
        }

        binding.voiceInputTextRight.setOnClickListener {

            startVoiceRecognition(speechRequestCode)
        }

        // A picked name sets the language and its label; when swapped, the target name goes to the
        // start side and the source name to the end side.
        viewModel.targetLanguageName.observe(this) {
            if (it.isNotEmpty() && !isSwapped) {
                binding.endLangText.text = it
                targetedLanguage = it
            } else if (it.isNotEmpty() && isSwapped) {
                binding.startLangText.text = it
                sourceLanguage = it
            }
        }

        // An empty name is ignored, so the label and field keep their previous values.
        viewModel.sourceLanguageName.observe(this) {
            if (it.isNotEmpty() && isSwapped) {
                binding.endLangText.text = it
                targetedLanguage = it
            } else if (it.isNotEmpty()) {
                binding.startLangText.text = it
                sourceLanguage = it
            }
        }
        // Both branches set the same message; a false value leaves any existing error on the
        // label.
        viewModel.sourceLanguageError.observe(this) {
            if (it && !isSwapped) {
                binding.startLangText.error = "Select Language"
            } else if (it) {
                binding.startLangText.error = "Select Language"
            }
        }

        // Same as the source check: a true value marks the end label, a false value clears
        // nothing.
        viewModel.targetLanguageError.observe(this) {
            if (it && !isSwapped) {
                binding.endLangText.error = "Select Language"
            } else if (it) {
                binding.endLangText.error = "Select Language"
            }
        }

        binding.startLang.setOnClickListener {
            // "1" (start) or "2" (end) tells the selection screen which side was tapped.
            openLanguageSelection("1")
        }
        binding.endLang.setOnClickListener {
            openLanguageSelection("2")
        }
        // Each also block runs after the old value is read, so the pair is exchanged: source
        // English and target Lao become source Lao and target English. isSwapped is not changed.
        binding.delangExchange.setOnClickListener {
            sourceLanguage = targetedLanguage.also { targetedLanguage = sourceLanguage }
            sourceLanguageIndex = targetLanguageIndex.also { targetLanguageIndex = sourceLanguageIndex }
            // Labels are updated with the fields so the label keys and the field keys saved by
            // saveLanguagePrefs stay in step.
            binding.startLangText.text = sourceLanguage
            binding.endLangText.text = targetedLanguage
        }


        // The ad unit id comes from a string resource; the callback below runs once a native ad is
        // loaded.
        val adLoader = AdLoader.Builder(this, getString(R.string.sheyte_native_ad))
            .forNativeAd { nativeAd ->
                val adView = layoutInflater.inflate(R.layout.admob_native_ad_layout, null)
                    .findViewById<NativeAdView>(R.id.nativeAd2)!!
                // The asset views are registered with the NativeAdView before they are read below.
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
                adView.bodyView = adView.findViewById(R.id.ad_body)
                adView.mediaView = adView.findViewById(R.id.media_view)
                adView.priceView = adView.findViewById(R.id.ad_price)
                adView.starRatingView = adView.findViewById(R.id.ad_stars)
                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)

                val headlineView = adView.headlineView as TextView
                headlineView.text = nativeAd.headline
                val advertiserView = adView.advertiserView as TextView
                advertiserView.text = nativeAd.advertiser
                val bodyView = adView.bodyView as TextView
                bodyView.text = nativeAd.body
                var mediaView = adView.mediaView
                // This lookup searches the activity's layout, not adView, so it may be null; the
                // callbacks below use safe calls on it.
                var ad_choices_container = findViewById<FrameLayout>(R.id.ad_choices_container)


                val mediaContent: MediaContent? = nativeAd.mediaContent
                adView.mediaView?.mediaContent = mediaContent
                // cardLayout is the same img view that is shown when the list is empty.
                val cardLayout = findViewById<ConstraintLayout>(R.id.img)
                val layoutLang = findViewById<LinearLayout>(R.id.layoutLang)

                // Price and star rating are always hidden, whatever the ad provides.
                adView.priceView?.visibility = View.GONE
                adView.starRatingView?.visibility = View.GONE


                // These callbacks are set only when the ad's media has a video controller; image
                // ads leave the layout unchanged.
                mediaContent?.videoController?.videoLifecycleCallbacks =
                    object : VideoController.VideoLifecycleCallbacks(){
                        override fun onVideoStart() {
                            super.onVideoStart()

                            // While the ad video plays, the language row and translate button are
                            // hidden and the ad area is restyled. Ending the video brings them back.
                            cardLayout?.setBackgroundResource(R.drawable.native_shape)
                            adView.callToActionView?.visibility = View.VISIBLE
                            mediaView?.visibility = View.VISIBLE
                            layoutLang?.visibility = View.GONE
                            binding.translateBtn.visibility = View.GONE
                            ad_choices_container?.visibility = View.VISIBLE
                        }

                        // Ending the video restores the language row and translate button but
                        // keeps the background, media view and call to action as onVideoStart set
                        // them.
                        override fun onVideoEnd() {
                            super.onVideoEnd()
                            ad_choices_container?.visibility = View.VISIBLE
                            layoutLang?.visibility = View.VISIBLE
                            binding.translateBtn.visibility = View.VISIBLE

                        }
                    }

                // setNativeAd is called after all asset views are registered and filled, so the
                // registered views are tied to this ad.
                adView.setNativeAd(nativeAd)
                // Add the Native Ad View to your layout
                binding.nativeContainer.removeAllViews()
                binding.nativeContainer.addView(adView)

            }.withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()

                }
            })
            .build()
        // A failed load runs the empty onAdFailedToLoad, leaving the container with whatever it
        // held before.
        adLoader.loadAd(AdRequest.Builder().build())


    }




    /**
     * Language prefs are saved and any speech stopped, then the item list is written as JSON under
     * "key_list" in default preferences, where onCreate reads it.
     */
    override fun onPause() {
        saveLanguagePrefs()
        if (textToSpeech.isSpeaking) textToSpeech.stop()
        super.onPause()
        val kitList = keyList
        val kitList1 = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = kitList1.edit()
        editor.putString("key_list", Gson().toJson(kitList))
        editor.apply()
    }

    /**
     * Releases the engine created in onCreate; textToSpeech is always initialized by then.
     */
    override fun onDestroy() {
        textToSpeech.shutdown()
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()

    }
    override fun onInit(p0: Int) {

    }

    private lateinit var models: MutableList<VoiceInputItem>

    /**
     * Reads names and indices from "myPrefences"; missing name keys give English and Lao, missing
     * index keys give DEFAULT_SELECTION.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun loadLanguagePrefs() {
        val sharedPreferences = getSharedPreferences("myPrefences", MODE_PRIVATE)
        val prefsSourceLanguageOnCreate = sharedPreferences.getString("sourceLanguageAtFirst","English")
        val prefsTargetLanguageOnCreate = sharedPreferences.getString("targetedLanguageAtFirst","Lao")

        sourceLanguage = sharedPreferences.getString("sourceLanguage", "English")
        targetedLanguage = sharedPreferences.getString("targetedLanguage", "Lao")

        sourceLanguageIndex = sharedPreferences.getInt("selectSourceLanguage", DEFAULT_SELECTION)
        targetLanguageIndex = sharedPreferences.getInt("targetedLanguageSelection",DEFAULT_SELECTION)

        // A stored empty string, not only a missing key, is replaced with the default name.
        if(sourceLanguage==""){
            sourceLanguage = "English"

        }
        else if(targetedLanguage==""){
            targetedLanguage = "Lao"
        }

            // Writes to the binding, so this must run after binding is assigned in onCreate;
            // onStart repeats it and overwrites the labels with the stored names.
            binding.startLangText.text = sourceLanguage
            binding.endLangText.text = targetedLanguage

    }



    /**
     * Handles results from the recognizer screen started by startVoiceRecognition.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed recognition does not give RESULT_OK, so nothing is changed or
        // translated.
        if (requestCode == speechRequestCode && resultCode == RESULT_OK) {
            val results = data?.getStringArrayListExtra((RecognizerIntent.EXTRA_RESULTS))
            // The first alternative is the recognizer's best guess. A missing extra returns early
            // and keeps the previous recognizedText.
            val spokenText = results?.let {
                it.firstOrNull()
            } ?: return
            recognizedText = spokenText
            // Both mics use speechRequestCode: the target before the source, the same argument order
            // the translate button and the recognizer language use when not swapped.
            viewModel.translate(spokenText, targetedLanguage!!, sourceLanguage!!)
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            val results = data?.getStringArrayListExtra((RecognizerIntent.EXTRA_RESULTS))
            val spokenText1 = results?.let {
                it.firstOrNull()
            } ?: return
            recognizedText = spokenText1
            viewModel.translate(spokenText1, sourceLanguage!!,targetedLanguage!!)
        }
    }



    /**
     * No result is read from the opened screen; within this class the labels change only through
     * the view model observers set up in onCreate.
     */
    private fun openLanguageSelection(touchedLanguage :String) {
        val intent = Intent(this, LanguagesActivity::class.java)
        intent.putExtra("select_acti", "translate_txt")
        intent.putExtra("acti_selected", touchedLanguage)
        startActivity(intent)
    }



    /**
     * The language comes from the unswapped target or the swapped source, mapped by LanguageCodes,
     * and is passed as EXTRA_LANGUAGE.
     */
    private fun startVoiceRecognition(requestCode: Int) {
        speechLanguage = LanguageCodes.languageCode(if (!isSwapped)targetedLanguage else sourceLanguage)

        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, speechLanguage)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now")
        // The result comes back through onActivityResult with the same requestCode.
        startActivityForResult(intent, requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only responses for permissionRequestCode that contain at least one entry are read.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty()) {
            val recordAudioPermissionResult = grantResults[0]
        }
    }



    /**
     * Language prefs are reloaded each time the activity becomes visible, after onCreate and after
     * returning from the selection screen.
     */
    override fun onStart() {
        loadLanguagePrefs()
        super.onStart()

    }

    override fun onStop() {
        saveLanguagePrefs()
        super.onStop()

    }

    /**
     * The AtFirst keys hold label text and the other name keys hold the fields; both indices are
     * force-unwrapped, so loadLanguagePrefs must have run first. apply writes in the background.
     */
    private fun saveLanguagePrefs() {
        val sharedPreferences = getSharedPreferences("myPrefences", MODE_PRIVATE) ?: return
        with(sharedPreferences.edit()) {
            // The AtFirst keys store what the labels show, while the next two keys store the
            // fields. The observers and the swap set a label and its field together.
            putString("sourceLanguageAtFirst",binding.startLangText.text.toString())
            putString("targetedLanguageAtFirst",binding.endLangText.text.toString())
            putString("sourceLanguage",sourceLanguage)
            putString("targetedLanguage",targetedLanguage)
            putInt("selectSourceLanguage",sourceLanguageIndex!!)
            putInt("targetedLanguageSelection",targetLanguageIndex!!)
            apply()
        }
    }



}
