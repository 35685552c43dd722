/*
 * Shows an app-open ad each time the app goes from no started activities to one. It counts starts
 * and stops through lifecycle callbacks that the manager registers on the application as soon as
 * it is built. loadAd hands its result to AppOpenLoadCallback, which receives this manager.
 * showAdIfAvailable reads appOpenAd and the shared isShowingAd flag; when an ad is held, it
 * attaches AdEventCallback(1, this) before showing. When nothing is held, a foreground entry only
 * starts a request, so the ad can appear at the next entry.
 */
package com.Melrivex.laotyping

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ui.AdEventCallback
import app.ui.AppOpenLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lao.laokeyboardesy.language.keyboardelgn.R

/**
 * App-open ads: when the app comes to the foreground (its first screen starts) a held ad is shown,
 * or else one is requested for the next time; a shown ad is replaced by a new request. While
 * nothing fills, none is shown.
 */
class OpenAppManager(private val application: Application) : Application.ActivityLifecycleCallbacks {

    @JvmField
    var appOpenAd: AppOpenAd? = null
    /**
     * Number of activities that have had onActivityStarted but not yet onActivityStopped; 0 means
     * none of the app's screens is visible.
     */
    private var startedActivities = 0

    init {
        // Registering in init means counting starts as soon as the manager exists, with no
        // separate setup call.
        application.registerActivityLifecycleCallbacks(this)
    }

    fun loadAd() {
        AppOpenAd.load(application, application.getString(R.string.sheyte_app_open), AdRequest.Builder().build(), AppOpenLoadCallback(this))
    }

    fun showAdIfAvailable(activity: Activity) {
        // Copied to a local because a mutable property cannot be smart-cast after its null check.
        val ad = appOpenAd
        // A show already in progress wins: no second ad is shown and no new load is started.
        if (isShowingAd) {
            return
        }
        if (ad == null) {
            loadAd()
            return
        }
        // The callback is set before show so that the full-screen events of this show reach it.
        ad.setFullScreenContentCallback(AdEventCallback(1, this))
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // The post-increment compares the old count. Going from 0 to 1 shows an ad, but a second
        // activity starting (1 to 2) does not, so moving between screens inside the app shows
        // nothing.
        if (startedActivities++ == 0) {
            showAdIfAvailable(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /**
         * Static, so every instance and other classes share one flag; this class only reads it.
         */
        @JvmField
        var isShowingAd: Boolean = false
    }
}
