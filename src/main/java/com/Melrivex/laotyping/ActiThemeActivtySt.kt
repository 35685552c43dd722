/*
 * Shows a one-column grid of the fourteen keyboard backgrounds with the saved one marked, and
 * starts an interstitial and a native ad load when the screen opens. onCreate reads the saved
 * theme index from the preferences held by ThemeStore, opening the default preferences there if
 * none are set yet. It builds one ThemeItem per drawable, with selected set only on the matching
 * index, and hands that list and the application context to a BackgroundAdapter. Clicks on the
 * back arrow go to ThemeBackClickListener. defaultPrefs is static and is set here, so it can be
 * read only after this screen has been created at least once.
 */
package com.Melrivex.laotyping

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd

import com.lao.laokeyboardesy.language.keyboardelgn.R

import app.adapter.BaseActivity
import app.adapter.ThemeBackClickListener

import app.ui.ScreenInterstitialLoadCallback
import app.ui.EmptyAdCallback

import app.listener.NativeAdBinder

import adapters.BackgroundAdapter

import models.ThemeItem

import store.ThemeStore

class ActiThemeActivtySt : BaseActivity() {

    /**
     * Index into backgroundDrawables of the saved theme, loaded in onCreate; a saved 3 means
     * back4.
     */
    var selectedTheme: Int = 0
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var preferences: SharedPreferences
    @JvmField
    var interstitialAd : InterstitialAd? = null
    private val themeItems: ArrayList<ThemeItem> = ArrayList()
    /**
     * A drawable's position here is the theme index stored in preferences, so inserting or
     * reordering entries changes which background a saved value picks.
     */
    val backgroundDrawables = intArrayOf(

        R.drawable.back1,
        R.drawable.back2,
        R.drawable.back3,
        R.drawable.back4,
        R.drawable.back5,
        R.drawable.back6,
        R.drawable.back7,
        R.drawable.back8,
        R.drawable.back9,
        R.drawable.back10,
        R.drawable.back11,
        R.drawable.back12,
        R.drawable.back13,
        R.drawable.back14


    )

    companion object{
        // Static and lateinit: it is assigned in every onCreate, and reading it before any
        // instance has been created throws UninitializedPropertyAccessException.
        lateinit var defaultPrefs: SharedPreferences
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        requestWindowFeature(1)
        setContentView(R.layout.dethemes_activity)

        MobileAds.initialize(this)
        var interstitialAdId=getString(R.string.sheyte_ad_interstitial)
        val adRequest = AdRequest.Builder().build()
        // Loading is asynchronous; the loaded ad or the load error arrives later through
        // ScreenInterstitialLoadCallback.
        InterstitialAd.load(this, interstitialAdId, adRequest, ScreenInterstitialLoadCallback(this, 0))
        // The native ad unit id comes from sheyte_native_ad; this load is separate from the
        // interstitial above and also runs asynchronously.
        val builder = AdLoader.Builder(this, getString(R.string.sheyte_native_ad));
        builder.forNativeAd(NativeAdBinder(1, this));
        builder.withAdListener(EmptyAdCallback(0))
        val nativeAd: AdLoader = builder.build()

        val adRequest1 = AdRequest.Builder().build()

        nativeAd.loadAd(adRequest1)


        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val isEnglish= preferences.getBoolean(resources.getString(R.string.language_en),false)
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        val backArrow: ImageView =findViewById(R.id.backArrw)

        backArrow.setOnClickListener(ThemeBackClickListener(2, this))


        val ctx = this

        val themeStore = ThemeStore.instance
        val themeStr = ctx.resources.getString(R.string.theme_pref)
        val applicationContext = ctx.applicationContext
        // Open the preferences holding the theme on first use: the default ones, which the
        // keyboard views read
        if (themeStore.prefs == null) {
            themeStore.prefs = PreferenceManager.getDefaultSharedPreferences(
                applicationContext
            )
        }
        // Read from the preferences held by ThemeStore; with nothing saved, the default 0 selects
        // back1, as the keyboard draws it.
        selectedTheme = (themeStore.prefs?.getInt(themeStr, 0)!!)

        // Builds one item per drawable in array order and marks only the item whose index equals
        // selectedTheme. A saved value of 5 selects back6, and a value outside 0..13 leaves no
        // item marked.
        for (i in 0..backgroundDrawables.size -1){
            val item = ThemeItem()
            item.drawable = backgroundDrawables[i]
            if (i == selectedTheme){
                item.selected = true
            }
            else{
                item.selected = false
            }

            themeItems.add(item)
        }



        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val applicationContext1 = this.applicationContext
        val theme = preferences.getInt(resources.getString(R.string.theme_pref), 2)



        val adapter = BackgroundAdapter()

        val arrayList = ArrayList<ThemeItem>()



        adapter.themeItems = themeItems
        // The adapter gets the application context, not this activity.
        adapter.context = applicationContext1

        recyclerView = findViewById(R.id.recyclerview_bg_list)
        // A span count of 1 lays the backgrounds out as a single column.
        layoutManager = GridLayoutManager(this, 1)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter


    }

override fun onBackPressed() {



    super.onBackPressed()
}

}
