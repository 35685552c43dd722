/*
 * Runs a two-language voice translation screen: the user picks a source and target language and
 * speaks through the system recognizer, and the recognized text is sent to a shared view model.
 * VoiceTranslationObserver instances watch the model's translated text and its language positions
 * and names. Language names and list positions live in the "myPrefences" file, read by
 * loadPreferences and written by savePreferences; the lifecycle pairs them, so onStart reloads and
 * onPause and onStop save. The VoiceInputItem list shown in the recycler view is read from the
 * default preferences in onCreate and written back as JSON in onPause. Click handlers and
 * observers come from two helper classes, each told its role by an integer code, and a native ad
 * is requested at the end of onCreate.
 */
package com.Melrivex.laotyping

import adapter.VoiceInputAdapter
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.NativeAdBinder
import app.ui.EmptyAdCallback
import app.ui.KeyboardSpeechListener
import app.ui.VoiceTranslationClickListener
import app.ui.VoiceTranslationObserver
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.gson.Gson
import com.lao.laokeyboardesy.language.keyboardelgn.R
import databinding.ActivityVoiceTranslationBinding
import app.adapter.BaseActivity
import viewmodel.SharedViewModel
import model.VoiceInputItem
import model.VoiceItemTypeToken
import util.LanguageCodes

class VoiceTranslationActivity : BaseActivity(), TextToSpeech.OnInitListener {



    /**
     * Matched in onRequestPermissionsResult to pick out the answer to this screen's permission
     * request.
     */
    @JvmField val PERMISSION_REQUEST_CODE = 101
    val SPEECH_REQUEST_CODE = 100

    /**
     * Display names of the chosen languages, filled by loadPreferences; startSpeechRecognition
     * maps one of them to a recognizer locale, and onActivityResult passes both to translate with
     * !!, which throws if either is null.
     */
    @JvmField var sourceLanguage: String? = null
    @JvmField var targetLanguage: String? = null

    @JvmField var speechLanguageCode: String? = null

    /**
     * List positions of the chosen languages, stored as ints; savePreferences dereferences both
     * with !!, so loadPreferences must run first or saving throws.
     */
    @JvmField var sourceLanguageSelection: Int? = null
    @JvmField var targetLanguageSelection: Int? = null




    private lateinit var sharedViewModel: SharedViewModel
    @JvmField var recognizedText: String? = null


    lateinit var languageModels: List<VoiceInputItem>

    private lateinit var viewBinding: ActivityVoiceTranslationBinding

    /**
     * Chooses the language startSpeechRecognition listens in: true uses sourceLanguage, false uses
     * targetLanguage.
     */
    @JvmField var isSourceListening: Boolean = false

    lateinit var textToSpeech: TextToSpeech

    @JvmField var swapIconRotation: Float = 0f


    //handling the recyclersetup

    @JvmField var savedItems: ArrayList<VoiceInputItem> = ArrayList()

    /**
     * Built in onCreate from the savedItems list, which onPause later serializes into preferences.
     */
    lateinit var voiceInputAdapter: VoiceInputAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        viewBinding = ActivityVoiceTranslationBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)



            sharedViewModel = (application as App).getSharedViewModel()


            languageModels = ArrayList()


            // Load preferences
            loadPreferences()

            // Save preferences
            savePreferences()


        // Gson  to convert the data to jsonstring into sharedPreference
        val gson = Gson()


            /* convert the data list to a json string */
            val jsonString = gson.toJson(languageModels)


            val preferencesItems = getSharedPreferences("MyPrefs", MODE_PRIVATE)

            // saving  the data into the sharedpreferences
            val edit = preferencesItems.edit()
            edit.putString("items_key", jsonString)
            edit.apply()


            // get the saved data and converting it to an array
            /*  converting the jsonstring into a data list  */
            val gson1 = Gson()
            val sharedPreferences2 = getSharedPreferences("MyPrefs", MODE_PRIVATE)


            val jsonString2 =
                sharedPreferences2.getString("items_key", null)

            if (jsonString2 != null) {

                val dataClassList: Array<VoiceInputItem> =

                    gson1.fromJson(jsonString2, Array<VoiceInputItem>::class.java)

                val data = dataClassList.toList()
            }

            // Initialize TextToSpeech engine
            textToSpeech = TextToSpeech(this, this)

        // Each observer gets an integer code naming the value it watches: DEFAULT_MODE for
        // translated text here, and 1 to 4 for language positions and names below.
        sharedViewModel.translatedText.observe(this, VoiceTranslationObserver(this, DEFAULT_MODE))


        val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
            speechRecognizer.setRecognitionListener(KeyboardSpeechListener(this, 1))


            if (savedItems != null) {
                var items: List<VoiceInputItem> = emptyList()

                try {
                    // Reads the default preferences file, which is the one onPause writes; if
                    // reading or parsing fails, the catch leaves items empty and the screen opens
                    // with no history.
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
                    val gson = Gson()
                    val itemsJson = sharedPreferences.getString("items_key", null)
                    if (itemsJson != null && itemsJson.isNotEmpty()) {
                        // The type token gives Gson the generic List<VoiceInputItem> type, which a
                        // plain class literal cannot carry after erasure.
                        val type = VoiceItemTypeToken().type
                        val parsedItems: List<VoiceInputItem>? = gson.fromJson(itemsJson, type)
                        // Gson returns null for a JSON null, in which case the list stays empty.
                        if (parsedItems != null) {
                            items = parsedItems
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // A fresh ArrayList copy keeps savedItems mutable whatever list type Gson
                // returned.
                savedItems = ArrayList(items)
                voiceInputAdapter = VoiceInputAdapter(this, savedItems, )
                val layoutManager = LinearLayoutManager(this)
                // Stacking from the end keeps the last entries in view when the list is longer
                // than the screen.
                layoutManager.setStackFromEnd(true)
                viewBinding.voiceRec.layoutManager = layoutManager
                viewBinding.voiceRec.adapter = voiceInputAdapter

            }

            /* checking whether ivoice recyclerView is empty or not */

            if (savedItems.isEmpty() == true) {

                // Initially, show the botmLayout
                viewBinding.botmLayout.visibility = View.VISIBLE
            } else {
                // Hide the botmLayout if data exists
                viewBinding.botmLayout.visibility = View.GONE
            }

        // Each click listener gets a distinct code: 1 for the translate button, 2 and 3 for the
        // left and right voice inputs, 4 and 5 for the language pickers, and 0 for the swap
        // control.
        viewBinding.translateBtn.setOnClickListener(VoiceTranslationClickListener(this, 1))

        viewBinding.voiceInputTextLeft.setOnClickListener(VoiceTranslationClickListener(this, 2))

        viewBinding.voiceInputTextRight.setOnClickListener(VoiceTranslationClickListener(this, 3))


        sharedViewModel.sourceLanguagePosition.observe(this, VoiceTranslationObserver(this, 1))

            sharedViewModel.targetLanguagePosition.observe(this, VoiceTranslationObserver(this, 2))


        sharedViewModel.sourceLanguageName.observe(this, VoiceTranslationObserver(this, 3))
        sharedViewModel.targetLanguageName.observe(this, VoiceTranslationObserver(this, 4))

        viewBinding.startLang.setOnClickListener(VoiceTranslationClickListener(this, 4))
        viewBinding.endLang.setOnClickListener(VoiceTranslationClickListener(this, 5))





            viewBinding.delangExchange.setOnClickListener(VoiceTranslationClickListener(this, 0))



            // loading_the ads
            val builder = AdLoader.Builder(this, getString(R.string.sheyte_native_ad))
            builder.forNativeAd(NativeAdBinder(9, this))
            builder.withAdListener(EmptyAdCallback(8))
            val loader = builder.build()
            // loadAd returns at once, and the loaded ad is delivered later to the native ad
            // callback registered above.
            loader.loadAd(AdRequest.Builder().build())

    }

    /**
     * Exposes the private binding to code outside this class.
     */
    fun getViewBinding(): ActivityVoiceTranslationBinding {
        return viewBinding
    }

    fun getViewModel(): SharedViewModel {
        return sharedViewModel
    }


    /**
     * The initialization status is ignored; the engine is still stopped in onPause and released in
     * onDestroy.
     */
    override fun onInit(status: Int) {}





    fun loadPreferences() {

        // Uses the "myPrefences" file shared with savePreferences; on first run the defaults
        // apply: English, Khmer and position 0.
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("myPrefences", MODE_PRIVATE)

        // selecting the language first fragments

        sharedPreferences.getString("sourceLanguageAtFirst", "English")
        sharedPreferences.getString("targetedLanguageAtFirst", "Khmer")


        // selecting the language second fragments

        sourceLanguage = sharedPreferences.getString("sourceLanguage", "English")
        targetLanguage = sharedPreferences.getString("targetedLanguage", "Khmer")
        sourceLanguageSelection = sharedPreferences.getInt("selectSourceLanguage", 0)
        targetLanguageSelection = sharedPreferences.getInt("targetedLanguageSelection", 0)


        // Fall back to the default languages if an empty value was stored
        if (sourceLanguage == "") {
            sourceLanguage = "English"
        } else if (targetLanguage == "") {
            targetLanguage = "Khmer"
        }

        // Show the selected languages
        viewBinding.startLangText.text = sourceLanguage
        // The names must reach these views because savePreferences reads the views back for the
        // AtFirst keys.
        viewBinding.endLangText.text = targetLanguage

    }


    fun savePreferences() {
        // Initialize the SharedPreferences.Editor
        val editor: SharedPreferences.Editor? =
            getSharedPreferences("myPrefences", MODE_PRIVATE).edit()

        // Ensure the SharedPreferences.Editor is not null
        if (editor != null) {

            // Adding the default values into Preferences
            editor.putString(
                "sourceLanguageAtFirst",
                viewBinding.startLangText.text.toString()
            )
            editor.putString(
                "targetedLanguageAtFirst", viewBinding.endLangText.text.toString()
            )

            // Adding the menu values
            editor.putString("sourceLanguage", sourceLanguage)
            editor.putString("targetedLanguage", targetLanguage)


            // Throws NullPointerException if loadPreferences has not run, because both selection
            // fields start as null.
            editor.putInt(
                "selectSourceLanguage", sourceLanguageSelection!!
            )
            editor.putInt("targetedLanguageSelection", targetLanguageSelection!!)


            editor.apply()
        }


    }


    // Starts the system speech recognizer in the source or target language
    fun startSpeechRecognition(requestCode: Int) {
        // For example, with isSourceListening true and sourceLanguage English, the code
        // LanguageCodes returns for English becomes the recognizer language.
        speechLanguageCode = LanguageCodes.languageCode(if (isSourceListening) sourceLanguage else targetLanguage)
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, speechLanguageCode)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now")
        // The request code comes back in onActivityResult, where 0 and 1 pick the order of the
        // language pair.
        startActivityForResult(intent, requestCode)
    }


    override fun onPause() {
        // Saving first keeps the language choice even if the process is killed after pausing.
        savePreferences()
        // Stop the speech if it's currently speaking
        if (textToSpeech.isSpeaking) {
            textToSpeech.stop()
        }
        super.onPause()


        val jsonStringData = this.savedItems

        // converting the data list into a json string and saving it
        val gson1 = Gson()
        val sharedPreferences3 = PreferenceManager.getDefaultSharedPreferences(
            this@VoiceTranslationActivity
        )
        val edit1 = sharedPreferences3.edit()

        // Written under the same default-preferences key that onCreate reads, so the list
        // reappears on the next launch; apply commits to disk in the background.
        edit1.putString("items_key", gson1.toJson(jsonStringData))
        edit1.apply()

    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Android delivers an empty grantResults array when the request is cancelled, so emptiness
        // is checked before indexing.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
            } else {
                // Permission denied
            }
        }
    }


    //Processing the spoken language conversion to text
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results with request code 0 or 1 are handled; if there are no results or
        // the list is empty, the early returns skip translation and leave the previous
        // recognizedText unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            val result = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) ?: return
            // The first candidate is the recognizer's best guess.
            recognizedText = result.firstOrNull() ?: return
            // Code 0 passes targetLanguage before sourceLanguage and code 1 passes them the other
            // way round, so one translate call serves both directions.
            sharedViewModel.translate(this.recognizedText!!, this.targetLanguage!!, this.sourceLanguage!!)

        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            val result = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) ?: return
            recognizedText = result.firstOrNull() ?: return
            sharedViewModel.translate(this.recognizedText!!, this.sourceLanguage!!, this.targetLanguage!!)

        }


    }

    override fun onDestroy() {
        // Releases the speech engine created in onCreate.
        textToSpeech.shutdown()
        super.onDestroy()
    }


    override fun onStop() {
        // Saves again on stop, as onPause does.
        savePreferences()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Reloading before super.onStart puts the stored language names back into the views each time
     * the screen starts.
     */
    override fun onStart() {
        // Load shared preferences
        loadPreferences()

        super.onStart()
    }


    companion object {
        /**
         * Observer code for translated text, used in onCreate.
         */
        const val DEFAULT_MODE = 0
    }


}
