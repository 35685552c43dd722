/*
 * Lists every language from LanguageTable for the user to pick, with a search box in the toolbar.
 * onCreate pairs each name with the code at the same index to build LanguageItems. It passes them,
 * together with the shared view model from App and the two intent extras, to a LanguageAdapter.
 * Query text from the search view goes to LanguagesActivityListener, and the toolbar's up arrow
 * acts as back.
 */
package com.Melrivex.laotyping

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager

import com.lao.laokeyboardesy.language.keyboardelgn.R
import com.lao.laokeyboardesy.language.keyboardelgn.databinding.ActivityLanguageSelectionBinding

import app.ui.LanguagesActivityListener

import models.LanguageItem
import models.LanguageTable
import viewmodel.SharedViewModel

import adapters.LanguageAdapter

class LanguagesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLanguageSelectionBinding
    private lateinit var languageNames: ArrayList<String>
    private val languageItems: ArrayList<LanguageItem> = ArrayList()
    /**
     * Read from the acti_selected extra; it must be present, because the adapter call below
     * applies !! to it.
     */
    private var selectedLanguage: String? = null
    private lateinit var viewModel: SharedViewModel
    /**
     * Read from the select_acti extra; the !! below requires it as well.
     */
    private var selectAction: String? = null
    lateinit var adapter: LanguageAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val i = intent
        selectedLanguage = i.getStringExtra("acti_selected")
        selectAction = i.getStringExtra("select_acti")
        // This cast requires App to be the manifest's application class; otherwise it throws
        // ClassCastException.
        val application=application as App
        viewModel = application.sharedViewModel
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("Search Languages...")
        languageNames = ArrayList()
        val languages = LanguageTable.languages
        languageNames.addAll(listOf(*languages))
        var num = 0
        // Pairs names and codes by position, so LanguageTable.codes needs at least as many entries
        // as languages, in matching order. A shorter codes array throws
        // ArrayIndexOutOfBoundsException.
        for (language in languages) {
            languageItems.add(LanguageItem(languages.get(num), LanguageTable.codes.get(num)))
            num++
        }
        binding.langSelectionRec.setLayoutManager(LinearLayoutManager(this))
        // Throws NullPointerException if the intent lacked either extra.
        adapter = LanguageAdapter(this, languageItems, viewModel, selectedLanguage!!, selectAction!!)
        binding.langSelectionRec.setAdapter(adapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_activity__new, menu)
        val actionView = menu?.findItem(R.id.action_search)?.actionView
        // Throws if the menu has no action_search item or if its action view is not an appcompat
        // SearchView.
        val searchView = actionView as SearchView
        searchView.setOnQueryTextListener(LanguagesActivityListener(this))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var id: Boolean
        when (item.itemId) {
            // The up arrow enabled in onCreate acts as back; returning true marks the item as
            // handled.
            android.R.id.home -> {
                id = true
                onBackPressed()
            }

            else -> id = super.onOptionsItemSelected(item)
        }
        return id
    }
}
