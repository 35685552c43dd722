/*
 * Main menu screen that requests one interstitial and one native ad in onCreate and sends taps on
 * its four cards through onClick. The interstitial arrives asynchronously in interstitialAd
 * through ScreenInterstitialLoadCallback type 1. Until then, or after a failed load clears the
 * field, taps open the target screen directly. reloadAd issues a fresh request each time it is
 * called, and a success replaces the stored ad.
 */
package com.Melrivex.laotyping

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.adapter.BaseActivity
import app.listener.NativeAdBinder
import app.ui.ScreenInterstitialLoadCallback
import app.ui.DialogCancelListener
import app.ui.EmptyAdCallback
import app.ui.Main2DialogClickListener
import app.ui.Main2NavigationListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lao.laokeyboardesy.language.keyboardelgn.R

/**
 * Main menu: Themes, Settings, the translator menu and voice translation. A held interstitial is
 * shown first and Main2NavigationListener opens the screen after it; Back asks before leaving.
 */
class Main2Activity : BaseActivity(), View.OnClickListener {

    @JvmField
    var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main2)
        // The Mobile Ads SDK is initialized before this screen makes any ad request.
        MobileAds.initialize(this)
        reloadAd()
        val builder = AdLoader.Builder(this, getString(R.string.sheyte_native_ad))
        builder.forNativeAd(NativeAdBinder(4, this))
        builder.withAdListener(EmptyAdCallback(2))
        builder.build().loadAd(AdRequest.Builder().build())
        findViewById<View>(R.id.main_themes).setOnClickListener(this)
        findViewById<View>(R.id.main_settings).setOnClickListener(this)
        findViewById<View>(R.id.main_translator).setOnClickListener(this)
        findViewById<View>(R.id.main_voice_translation).setOnClickListener(this)
    }

    fun reloadAd() {
        // Type 1 makes the callback cast this screen to Main2Activity and write its
        // interstitialAd.
        InterstitialAd.load(this, getString(R.string.sheyte_ad_interstitial), AdRequest.Builder().build(), ScreenInterstitialLoadCallback(this, 1))
    }

    override fun onClick(v: View) {
        // Card ids map to 0 to 3; for example main_translator gives 2, while
        // main_voice_translation and any unlisted id both give 3.
        val target = when (v.id) {
            R.id.main_themes -> 0
            R.id.main_settings -> 1
            R.id.main_translator -> 2
            else -> 3
        }
        val ad = interstitialAd
        if (ad != null) {
            // The target number goes to the callback, which opens the screen once the ad closes;
            // the direct launch below is used only when no ad is held.
            ad.setFullScreenContentCallback(Main2NavigationListener(this, target))
            ad.show(this)
            return
        }
        when (target) {
            0 -> startActivity(Intent(this, ActiThemeActivtySt::class.java))
            // The settings screen is opened with the mainAct extra set to true.
            1 -> startActivity(Intent(this, Settings_Act::class.java).putExtra(getString(R.string.mainAct), true))
            2 -> startActivity(Intent(this, TranslateMainActivity::class.java))
            else -> startActivity(Intent(this, VoiceTranslationActivity::class.java))
        }
    }

    override fun onBackPressed() {
        // Back asks before leaving: the positive button exits, the neutral button is for rating,
        // and the negative button only cancels the dialog.
        AlertDialog.Builder(this)
            .setMessage(R.string.exit_message)
            .setPositiveButton(R.string.exit_word, Main2DialogClickListener(this, 0))
            .setNeutralButton(R.string.rate_word, Main2DialogClickListener(this, 1))
            .setNegativeButton(R.string.cancel_word, DialogCancelListener())
            .show()
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
