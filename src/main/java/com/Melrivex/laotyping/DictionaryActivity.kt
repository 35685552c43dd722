/*
 * Dictionary screen that sets up its view binding, a toolbar with an up arrow, a TextToSpeech
 * engine and three buttons, whose DictionaryClickListener kinds pick the action. It then requests
 * a native ad that NativeAdBinder kind 2 places. binding is lateinit and assigned first in
 * onCreate, so ResultRunnable and LookupErrorRunnable, which write meaningText, depend on onCreate
 * having run.
 */
package com.Melrivex.laotyping

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.listener.NativeAdBinder
import app.ui.DictionaryClickListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.lao.laokeyboardesy.language.keyboardelgn.R
import databinding.ActivityDictionaryBinding

/** Looks up a word's meaning (DictionaryClickListener 0), clears the word (1) and speaks the meaning (2). */
class DictionaryActivity : AppCompatActivity(), TextToSpeech.OnInitListener {
    lateinit var binding: ActivityDictionaryBinding

    @JvmField
    var textToSpeech: TextToSpeech? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDictionaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("Dictionary")
        // The engine starts asynchronously and reports to onInit, which ignores the status, so
        // speaking assumes the engine has finished starting.
        textToSpeech = TextToSpeech(this, this)

        binding.searchBtn.setOnClickListener(DictionaryClickListener(this, 0))
        binding.clearBtn.setOnClickListener(DictionaryClickListener(this, 1))
        binding.speakBtn.setOnClickListener(DictionaryClickListener(this, 2))

        AdLoader.Builder(this, getString(R.string.sheyte_native_ad))
            .forNativeAd(NativeAdBinder(2, this))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    override fun onInit(status: Int) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow behaves exactly like the Back key.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop ends any speech in progress and shutdown releases the engine; the safe calls skip
        // both when no engine was created.
        textToSpeech?.stop()
        textToSpeech?.shutdown()
    }

    companion object {
        const val INIT_FLAG = 0
    }
}
