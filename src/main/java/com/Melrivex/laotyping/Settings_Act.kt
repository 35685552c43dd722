/*
 * Settings screen for the keyboard: five switches (key preview, vibrate, prediction, sound,
 * autocompletion) are stored as booleans in the default SharedPreferences, and cards open the
 * theme screen, share the app or open its store page. onCreate starts a native ad load, attaches
 * this activity as click listener on each row and card and as check-change listener on each
 * switch, then restores the switches from stored values. Tapping a row only flips its switch; the
 * flip reaches onCheckedChanged, which is the single place that commits preferences. Prediction
 * and autocompletion are coupled: autocompletion may only stay on while prediction is on.
 */
package com.Melrivex.laotyping

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import app.adapter.BaseActivity
import app.listener.NativeAdBinder
import app.ui.EmptyAdCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.lao.laokeyboardesy.language.keyboardelgn.R

class Settings_Act : BaseActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    lateinit var backButton: ImageView
    /**
     * Reassigned to a fresh editor before every write in onCheckedChanged; it holds no state
     * between calls.
     */
    var editor: SharedPreferences.Editor? = null
    lateinit var themesCard: CardView
    lateinit var rateCard: CardView
    lateinit var shareCard: CardView
    lateinit var preferences: SharedPreferences

    lateinit var keyPreviewLayout: LinearLayout
    lateinit var vibrateLayout: LinearLayout
    lateinit var predictionLayout: LinearLayout
    lateinit var soundLayout: LinearLayout
    lateinit var autocompletionLayout: LinearLayout

    // Checkboxes
    lateinit var keyPreviewSwitch: androidx.appcompat.widget.SwitchCompat
    lateinit var vibrateSwitch: androidx.appcompat.widget.SwitchCompat
    lateinit var predictionSwitch: androidx.appcompat.widget.SwitchCompat
    lateinit var soundSwitch: androidx.appcompat.widget.SwitchCompat
    lateinit var autocompletionSwitch: androidx.appcompat.widget.SwitchCompat
    private val handler = Handler()

    /**
     * Dispatches on the view id; the switch rows change state only by setting isChecked, which
     * leaves the preference write to onCheckedChanged.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnThemes -> startActivity(Intent(this, ActiThemeActivtySt::class.java))
            R.id.autocompletion_layout -> {
                // Autocompletion can be toggled only while prediction is on; otherwise the switch
                // stays as it is and a toast explains why.
                if (predictionSwitch!!.isChecked) {
                    autocompletionSwitch!!.isChecked = !autocompletionSwitch!!.isChecked
                } else {
                    Toast.makeText(this, R.string.autocompletion_erro, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            R.id.btn_back -> finish()
            // Shares a plain-text recommendation through the system chooser; any exception thrown
            // while building or launching it is caught so the tap does nothing.
            R.id.shareaPpp -> try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, "")
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "\nLet me recommend you this application, Its Amazing :\n\nhttps://play.google.com/store/apps/details?id=com.lao.laokeyboardesy.language.keyboardelgn\n\n"
                )
                this.startActivity(Intent.createChooser(intent, "Share this App"))
            } catch (e: Exception) {
                e.toString()
            }

            // Opens the app's store page as a web URL through ACTION_VIEW.
            R.id.rateaPpp -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.lao.laokeyboardesy.language.keyboardelgn")
                )
            )

            R.id.layout_key_preview_ -> keyPreviewSwitch!!.isChecked =
                !keyPreviewSwitch!!.isChecked

            // Both branches flip prediction; when autocompletion is on, onCheckedChanged also
            // forces it off as soon as prediction changes, so after a tap with both on, both end
            // off.
            R.id.layout_prediction ->
                if (!autocompletionSwitch!!.isChecked) {
                    predictionSwitch!!.isChecked = !predictionSwitch!!.isChecked
                } else {
                    predictionSwitch!!.isChecked = !predictionSwitch!!.isChecked
                    autocompletionSwitch!!.isChecked = !autocompletionSwitch!!.isChecked
                }


            R.id.layout_sound_frt -> soundSwitch!!.isChecked = !soundSwitch!!.isChecked
            R.id.layout_vibrate -> vibrateSwitch!!.isChecked = !vibrateSwitch!!.isChecked
        }
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this call stays above it.
        this.requestWindowFeature(1)
        this.setContentView(R.layout.activity_settings_)
        PreferenceManager.getDefaultSharedPreferences(this)
        MobileAds.initialize(this)
        // Builds and fires a native ad request with the unit id from resources; the binder and
        // listener objects receive the loaded ad and its events.
        val builder = AdLoader.Builder(
            this,
            getString(R.string.sheyte_native_ad)
        )
        builder.forNativeAd(NativeAdBinder(5, this))
        builder.withAdListener(EmptyAdCallback(3))
        val nativeAd = builder.build()
        val options = AdRequest.Builder()
        nativeAd.loadAd(options.build())
        themesCard = findViewById<CardView>(R.id.btnThemes)
        rateCard = findViewById<CardView>(R.id.rateaPpp)
        shareCard = findViewById<CardView>(R.id.shareaPpp)
        keyPreviewLayout = findViewById<LinearLayout>(R.id.layout_key_preview_)
        vibrateLayout = findViewById<LinearLayout>(R.id.layout_vibrate)
        predictionLayout = findViewById<LinearLayout>(R.id.layout_prediction)
        soundLayout = findViewById<LinearLayout>(R.id.layout_sound_frt)
        autocompletionLayout = findViewById<LinearLayout>(R.id.autocompletion_layout)
        backButton = findViewById<ImageView>(R.id.btn_back)
        keyPreviewSwitch = findViewById(R.id.key_preview_checkbox)
        vibrateSwitch = findViewById<SwitchCompat>(R.id.vibrate_checkbox)
        predictionSwitch = findViewById(R.id.prediction_checkbox)
        soundSwitch = findViewById(R.id.sound_checkbox)
        autocompletionSwitch = findViewById(R.id.autocompletion_checkbox)
        keyPreviewLayout.setOnClickListener(this)
        vibrateLayout.setOnClickListener(this)
        predictionLayout.setOnClickListener(this)
        themesCard.setOnClickListener(this)
        soundLayout.setOnClickListener(this)
        autocompletionLayout.setOnClickListener(this)
        backButton.setOnClickListener(this)
        // Listeners are attached before the switches are restored below, so each restore that
        // changes a switch's state runs onCheckedChanged and writes the value back.
        keyPreviewSwitch.setOnCheckedChangeListener(this)
        vibrateSwitch.setOnCheckedChangeListener(this)
        predictionSwitch.setOnCheckedChangeListener(this)
        soundSwitch.setOnCheckedChangeListener(this)
        autocompletionSwitch.setOnCheckedChangeListener(this)
        shareCard.setOnClickListener(this)
        rateCard.setOnClickListener(this)

        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        if (preferences != null) {
            // Registers for every preference change, including the commits this activity makes
            // itself.
            preferences.registerOnSharedPreferenceChangeListener(this)
        }
        vibrateSwitch.isChecked = preferences.getBoolean("keyboardVibrate", false)
        keyPreviewSwitch.isChecked = preferences.getBoolean("prefKeyPreview", true)
        // Prediction must be restored before autocompletion: onCheckedChanged forces
        // autocompletion off whenever the prediction switch is unchecked, so a stored true for
        // autocompletion would be overwritten if prediction were still off at that moment.
        predictionSwitch.isChecked = preferences.getBoolean("prefPrediction", true)
        soundSwitch.isChecked = preferences.getBoolean("keyboardSound", false)
        // Defaults are used when a key has never been written: off for autocompletion, vibrate and
        // sound, on for key preview and prediction.
        autocompletionSwitch.isChecked =
            preferences.getBoolean("prefKeyboardAutoComplate", false)
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Finishes directly instead of delegating to the default back handling.
     */
    override fun onBackPressed() {
        this@Settings_Act.finish()
    }

    /**
     * Maps each switch id to its preference key and saves with commit, which writes synchronously
     * on the main thread.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val id = buttonView.id
        if (id == R.id.autocompletion_checkbox) {
            // Autocompletion cannot be on without prediction: if prediction is off the switch is
            // reset to false and false is stored, whatever isChecked was.
            if (!predictionSwitch.isChecked) {
                autocompletionSwitch.isChecked = false
                editor = preferences.edit()
                if (editor != null) {
                    editor!!.putBoolean("prefKeyboardAutoComplate", false)
                }
                if (editor != null) {
                    editor!!.commit()
                }
            } else {
                editor = preferences.edit()
                if (editor != null) {
                    editor!!.putBoolean("prefKeyboardAutoComplate", isChecked)
                }
                if (editor != null) {
                    editor!!.commit()
                }
            }
        } else if (id == R.id.key_preview_checkbox) {
            editor = preferences.edit()
            if (editor != null) {
                editor!!.putBoolean("prefKeyPreview", isChecked)
            }
            if (editor != null) {
                editor!!.commit()
            }
        } else if (id == R.id.prediction_checkbox) {
            // Both branches store the new prediction value; when autocompletion is on, it is also
            // switched off and stored as false, so prediction changing in either direction clears
            // autocompletion.
            if (!autocompletionSwitch.isChecked) {
                editor = preferences.edit()
                if (editor != null) {
                    editor!!.putBoolean("prefPrediction", isChecked)
                }
                if (editor != null) {
                    editor!!.commit()
                }
            } else {
                editor = preferences.edit()
                if (editor != null) {
                    editor!!.putBoolean("prefPrediction", isChecked)
                }
                if (editor != null) {
                    editor!!.commit()
                }
                autocompletionSwitch.isChecked = false
                editor = preferences.edit()
                if (editor != null) {
                    editor!!.putBoolean("prefKeyboardAutoComplate", false)
                }
                if (editor != null) {
                    editor!!.commit()
                }
            }
        } else if (id == R.id.sound_checkbox) {
            editor = preferences.edit()
            if (editor != null) {
                editor!!.putBoolean("keyboardSound", isChecked)
            }
            if (editor != null) {
                editor!!.commit()
            }
        } else if (id == R.id.vibrate_checkbox) {
            editor = preferences.edit()
            if (editor != null) {
                editor!!.putBoolean("keyboardVibrate", isChecked)
            }
            if (editor != null) {
                editor!!.commit()
            }
        }
    }

    /**
     * Runs for each committed preference, including those from onCheckedChanged; it only reads the
     * vibrate and sound values into locals.
     */
    override fun onSharedPreferenceChanged(
        sharedPrefs: SharedPreferences,
        key: String?
    ) {
        val vibrate = sharedPrefs.getBoolean("keyboardVibrate", true)
        val sound = sharedPrefs.getBoolean("keyboardSound", true)
    }

    companion object {
        const val defaultCode: Int = 0
    }
}
