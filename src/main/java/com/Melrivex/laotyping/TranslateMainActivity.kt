/*
 * Entry screen for the translation tools. On create it initialises the Mobile Ads SDK, requests an
 * interstitial through loadInterstitialAd and a native ad through an AdLoader, then wires the four
 * buttons to NavClickListener with indices 0 to 3. The interstitial result goes to
 * ScreenInterstitialLoadCallback(this, 3) and a native ad to NativeAdBinder(7, this), both given
 * the activity. interstitialAd is a public field that code outside this class can set and read.
 * The requests run in the background, so the buttons work before any ad arrives.
 */
package com.Melrivex.laotyping

import android.os.Bundle
import android.view.View
import app.adapter.BaseActivity
import app.listener.NativeAdBinder
import app.ui.ScreenInterstitialLoadCallback
import app.ui.EmptyAdCallback
import app.ui.NavClickListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lao.laokeyboardesy.language.keyboardelgn.R

/**
 * Translator menu: text translation, dictionary, word pronunciation and voice typing, through
 * NavClickListener 0 to 3. The dictionary and pronunciation buttons show a held interstitial first.
 */
class TranslateMainActivity : BaseActivity() {

    @JvmField
    var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_translate_main)
        // Initialisation is not awaited; the ad requests below are issued straight after it.
        MobileAds.initialize(this)
        loadInterstitialAd()
        val builder = AdLoader.Builder(this, getString(R.string.sheyte_native_ad))
        // A loaded native ad goes to NativeAdBinder and load events go to EmptyAdCallback; the
        // loader itself is not kept after loadAd.
        builder.forNativeAd(NativeAdBinder(7, this))
        builder.withAdListener(EmptyAdCallback(6))
        builder.build().loadAd(AdRequest.Builder().build())
        findViewById<View>(R.id.translate_text).setOnClickListener(NavClickListener(this, 0))
        findViewById<View>(R.id.translate_dictionary).setOnClickListener(NavClickListener(this, 1))
        findViewById<View>(R.id.translate_pronounce).setOnClickListener(NavClickListener(this, 2))
        findViewById<View>(R.id.translate_voice_text).setOnClickListener(NavClickListener(this, 3))
    }

    /**
     * Public, so code other than onCreate can request a fresh interstitial too.
     */
    fun loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.sheyte_ad_interstitial), AdRequest.Builder().build(), ScreenInterstitialLoadCallback(this, 3))
    }

    companion object {
        const val INIT_FLAG: Int = 0
    }
}
