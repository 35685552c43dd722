/*
 * Hosts a text field for trying the keyboard. TstClickListener with index 0 or 1 handles the two
 * buttons and receives the activity, through which it can reach the public editText.
 */
package com.Melrivex.laotyping

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.adapter.BaseActivity
import app.ui.TstClickListener
import com.lao.laokeyboardesy.language.keyboardelgn.R

/** Keyboard test screen: a field to type in, a clear button and a close button. */
class TstActivityFdsw : BaseActivity() {
    /**
     * lateinit, set in onCreate before the listeners are attached.
     */
    lateinit var editText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tst)
        editText = findViewById(R.id.editText)
        findViewById<View>(R.id.tst_clear).setOnClickListener(TstClickListener(this, 0))
        findViewById<View>(R.id.tst_close).setOnClickListener(TstClickListener(this, 1))
    }
}
