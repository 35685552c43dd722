/*
 * Entry screen that walks the user through enabling this app's keyboard and then selecting it. On
 * creation it registers a receiver for input-method changes. If the keyboard is both enabled and
 * the current default, it goes straight to Main2Activity and finishes. Otherwise it shows the
 * dashboard, asks for microphone permission, starts a native ad load and highlights whichever card
 * is the next step. One card opens the system input method settings for a result and the other
 * opens the input method picker; on return from settings the highlight is recomputed, and
 * onDestroy unregisters the receiver on both paths.
 */
package com.Melrivex.laotyping

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

import com.lao.laokeyboardesy.language.keyboardelgn.R

import androidx.core.content.ContextCompat

import app.adapter.InputMethodChangedReceiver

import app.listener.NativeAdBinder

import app.ui.EmptyAdCallback

class HomeActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Card that opens the system input method settings; it is highlighted while the keyboard is
     * not enabled.
     */
    lateinit  var disableCard: CardView
    /**
     * Card that opens the input method picker; it is highlighted once the keyboard is enabled.
     */
    private lateinit var fontsCard : CardView
    lateinit var buttonAnimation: Animation
    /**
     * Registered at the start of onCreate and unregistered in onDestroy; the receiver is given
     * this activity.
     */
    private val inputMethodChangedReceiver = InputMethodChangedReceiver(2, this)
    companion object {
        private const val DEFAULT_VALUE = 0
    }
    /**
     * Returns true if the id of any enabled input method contains this app's package name, so
     * every input method from this package counts. Input method ids begin with the package name,
     * followed by a slash and the service class. Each id is logged under INPUT ID, and the loop
     * runs through the whole list even after a match.
     */
    fun isKeyboardEnabled(): Boolean {
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val inputMethodProperties = inputMethodManager.enabledInputMethodList

        var isEnabled = false
        val count = inputMethodProperties.size
        for (index in 0 until count) {
            val properties: InputMethodInfo = inputMethodProperties[index]

            Log.d("INPUT ID", properties.id.toString())
            if (properties.id.contains(packageName, false)) {
                isEnabled = true
            }
        }
        return isEnabled
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val changedFilter = IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED)
        // Must stay ahead of the early return below: onDestroy always unregisters this receiver,
        // and unregistering one that was never registered throws IllegalArgumentException.
        registerReceiver(inputMethodChangedReceiver, changedFilter)

        // Skip this screen when our keyboard is already enabled and selected
        if (isKeyboardEnabled() && Settings.Secure.getString(
                contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD
            )?.contains(packageName, false) == true
        ) {
                // Reached only when both checks pass. DEFAULT_INPUT_METHOD holds the id of the
                // currently selected input method, and a null value fails the == true test. finish
                // then leads to onDestroy, which unregisters the receiver.
                startActivity(Intent(this, Main2Activity::class.java))
                this.finish()
                return
        } else {
            setContentView(R.layout.activity_dash_brd)
        }


        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 1. The permission is requested on every creation of this screen until
            // it is granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 1)
        }

        val builder = AdLoader.Builder(this, getString(R.string.sheyte_native_ad))
        // Loading is asynchronous; a loaded native ad is delivered to NativeAdBinder, and the
        // listener is EmptyAdCallback.
        builder.forNativeAd(NativeAdBinder(3, this))
        builder.withAdListener(EmptyAdCallback(1))
        val nativeAd: AdLoader = builder.build()
        val adRequest = AdRequest.Builder().build()
        nativeAd.loadAd(adRequest)
        val nativeAdPlaceHolderLayout= findViewById<RelativeLayout>(R.id.relativeLayoutAdLoadingInt)

        disableCard = findViewById(R.id.disAbleKeyboard)
        fontsCard = findViewById(R.id.keyboardFonts)

        disableCard.setOnClickListener(this)
        fontsCard.setOnClickListener(this)

        // Loaded once here and reused by onActivityResult.
        buttonAnimation = AnimationUtils.loadAnimation(this,  R.anim.buttonanimation)

        // Highlights the next step. While the keyboard is not enabled, the settings card pulses in
        // the error color and the picker card is plain; once it is enabled, the two roles swap.
        // onActivityResult repeats this block, so the two copies must change together.
        if (!isKeyboardEnabled()) {
            disableCard.startAnimation(buttonAnimation)
            disableCard.setCardBackgroundColor(
                resources.getColor(
                    R.color.error_color_material_dark
                )
            )
            fontsCard.setCardBackgroundColor(
                resources.getColor(
                    R.color.keyPreviewColor
                )
            )
            fontsCard.clearAnimation()

        } else {
            fontsCard.startAnimation(buttonAnimation)
            fontsCard.setCardBackgroundColor(
                resources.getColor(
                    R.color.error_color_material_dark
                )
            )
            disableCard.setCardBackgroundColor(
                resources.getColor(
                    R.color.keyPreviewColor
                )
            )
            disableCard.clearAnimation()
        }

    }


    /**
     * Runs on return from the settings screen opened in onClick with request code 0. requestCode
     * is not checked, so any result recomputes which card is highlighted.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!isKeyboardEnabled()) {
            disableCard.startAnimation(buttonAnimation)
            disableCard.setCardBackgroundColor(
                resources.getColor(
                    R.color.error_color_material_dark
                )
            )
            fontsCard.setCardBackgroundColor(
                resources.getColor(
                    R.color.keyPreviewColor
                )
            )
            fontsCard.clearAnimation()

        } else {
            fontsCard.startAnimation(buttonAnimation)
            fontsCard.setCardBackgroundColor(
                resources.getColor(
                    R.color.error_color_material_dark
                )
            )
            disableCard.clearAnimation()
            disableCard.setCardBackgroundColor(
                resources.getColor(
                    R.color.keyPreviewColor
                )
            )
        }
    }


    override fun onClick(view: View) {

        // Only the two cards are registered with this listener, so only their ids are handled.
        when (view.id) {



            R.id.keyboardFonts -> {

                // The picker only helps once this keyboard is enabled, so until then a toast is
                // shown instead.
                if (!isKeyboardEnabled()) {
                    Toast.makeText(
                        this,
                        "Please enable keyboard first.",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {

                    val inputMethodManager = applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    // Shows the system dialog for choosing the current input method; changing the
                    // choice sends ACTION_INPUT_METHOD_CHANGED, which the receiver registered in
                    // onCreate listens for.
                    inputMethodManager.showInputMethodPicker()
                }
            }

            R.id.disAbleKeyboard -> {


                // Started for a result so that onActivityResult re-checks the enabled state when
                // the user comes back.
                startActivityForResult(Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS),0)
            }
        }

    }



    override fun onDestroy() {
        unregisterReceiver(inputMethodChangedReceiver)
        super.onDestroy()

    }



    override fun onResume() {

        super.onResume()
    }

}
