/*
 * Displays the text passed in the intent extra on a read-only screen. Each of the three icons gets
 * an ExpandTextClickListener that receives the activity and is told apart by its index. The
 * activity owns a TextToSpeech, created in onCreate with itself as init listener and released in
 * onDestroy. binding and textToSpeech are public lateinit properties that anything holding the
 * activity can reach once onCreate has run.
 */
package com.Melrivex.laotyping

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.ui.ExpandTextClickListener
import com.lao.laokeyboardesy.language.keyboardelgn.databinding.ActivityTextExpandBinding

/** Shows the "Expnd_Text" extra full-screen, with copy, share and speak. */
class TextExpandActivity : AppCompatActivity(), TextToSpeech.OnInitListener {
    lateinit var binding: ActivityTextExpandBinding
    lateinit var textToSpeech: TextToSpeech

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextExpandBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Expanded Text"
        // Created with the activity as its init listener; onInit does nothing with the status it
        // receives.
        textToSpeech = TextToSpeech(this, this)
        // A missing extra gives null, which the TextView shows as empty text.
        binding.expandedText.text = intent.getStringExtra("Expnd_Text")
        binding.copyText.setOnClickListener(ExpandTextClickListener(this, 0))
        binding.shareText.setOnClickListener(ExpandTextClickListener(this, 1))
        binding.speakText.setOnClickListener(ExpandTextClickListener(this, 2))
    }

    override fun onInit(status: Int) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // The toolbar's up arrow behaves exactly like the back button.
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop, then shutdown, releases the speech engine; textToSpeech is always set by onCreate,
        // so the lateinit access is valid here.
        textToSpeech.stop()
        textToSpeech.shutdown()
    }
}
