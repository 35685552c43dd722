/*
 * Splash screen that chooses the path to HomeActivity from the current connectivity. When the
 * active network has validated internet, onCreate asks the user-messaging platform to update
 * consent information and starts a 25-second progress animation whose updates go to a listener
 * holding this activity. Without validated internet it shows the Get Started button and privacy
 * texts and hides the progress bar instead. Tapping Get Started goes straight home when offline;
 * otherwise it shows the ad-loading overlay when a Wi-Fi or cellular transport exists and, after
 * 500 ms, runs a delayed task given that transport flag. The animator is cancelled when the
 * activity is destroyed.
 */
package com.Melrivex.laotyping

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.adapter.BaseActivity
import app.ui.DelayedFocusTask
import app.ui.SplashAdListener
import app.ui.SplashAnimationListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.button.MaterialButton
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.lao.laokeyboardesy.language.keyboardelgn.R
import java.util.concurrent.atomic.AtomicBoolean
import consent.ConsentFailureListener

/**
 * SplashActivity - Main splash screen when loading Keyboard app
 */
@Suppress("DEPRECATION")
class SplashActivity_04 : BaseActivity(), View.OnClickListener {

    @JvmField
    var handler: Handler? = null

    init {
        AtomicBoolean(false)
    }
    lateinit var progressBar: ProgressBar
    lateinit var getStartedButton: MaterialButton
    lateinit var privacyText: TextView
    @JvmField
    var interstitialAd: InterstitialAd? = null
    lateinit var privacyTextSecond: TextView
    lateinit var consentInformation: ConsentInformation
    lateinit var adLoadingLayout: RelativeLayout
    private var progressAnimator: ValueAnimator? = null

    /**
     * Reapplies immersive-sticky, hidden-navigation mode on each focus gain, because the system
     * can clear these flags while the window is not focused.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    /**
     * Check if device has validated internet access
     */
    fun isNetworkValidated(): Boolean {
        // Returns true only when the active network reports both INTERNET and VALIDATED; a missing
        // active network or missing capabilities gives false.
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val cap = cm.getNetworkCapabilities(network) ?: return false
        return cap.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                cap.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /**
     * Navigate to HomeActivity and close the splash screen
     */
    fun openHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_get_started) {
            isNetworkValidated()

            // Offline users skip any consent or ad flow and land on HomeActivity immediately.
            if (!isNetworkValidated()) {
                openHome()
            } else {
                val hasNetworkTransport = hasNetworkTransport(this)
                // The overlay appears only with a Wi-Fi or cellular transport; the delayed task is
                // still posted otherwise and receives false.
                if (hasNetworkTransport) {
                    adLoadingLayout.visibility = View.VISIBLE
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedFocusTask(this, hasNetworkTransport),
                    500
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)
        adLoadingLayout = findViewById(R.id.relativeLayoutAdLoadingInt)
        privacyText = findViewById(R.id.textPrivacy)
        privacyTextSecond = findViewById(R.id.textPrivacy1)
        privacyText.movementMethod = LinkMovementMethod.getInstance()
        progressBar = findViewById(R.id.mProgressBar)
        getStartedButton = findViewById(R.id.btn_get_started)

        hasNetworkTransport(this)
        handler = Handler(Looper.getMainLooper())
        getStartedButton.setOnClickListener(this)
        if (isNetworkValidated()) {

            val params = ConsentRequestParameters.Builder().build()
            consentInformation = UserMessagingPlatform.getConsentInformation(this)
            // Consent success and failure are reported asynchronously to the two listener objects;
            // this call returns before either runs.
            consentInformation.requestConsentInfoUpdate(
                this,
                params,
                SplashAdListener(this),
                ConsentFailureListener(8)
            )
            consentInformation.canRequestAds()
            progressBar.max = 25000
            // Range and duration both equal 25000, so with the linear interpolator the animated
            // value tracks elapsed milliseconds: at 10 s it is 10000, always within
            // progressBar.max.
            val animator = ValueAnimator.ofInt(0, 25000)
            animator.interpolator = LinearInterpolator()
            animator.duration = 25000
            animator.addUpdateListener(SplashAnimationListener(0, this))
            animator.start()
            progressAnimator = animator

        } else {
            getStartedButton.visibility = View.VISIBLE
            privacyText.visibility = View.VISIBLE
            privacyTextSecond.visibility = View.VISIBLE
            progressBar.visibility = View.INVISIBLE
            handler!!.removeCallbacksAndMessages(null)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    public override fun onDestroy() {
        // Cancelling first stops further update callbacks into a listener that holds this
        // destroyed activity.
        progressAnimator?.cancel()
        super.onDestroy()
    }

    companion object {
        const val defaultCode: Int = 0

        /**
         * Check if device has Wi-Fi or cellular transport
         */
        @JvmStatic
        fun hasNetworkTransport(context: Context): Boolean {
            val cm = context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as android.net.ConnectivityManager

            // activeNetwork is null when nothing is connected, and capabilities for a null network
            // come back null, so that case returns false.
            val cap = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false

            // Only Wi-Fi or cellular count; a network whose sole transport is, for example,
            // Ethernet returns false here.
            return cap.hasTransport(
                android.net.NetworkCapabilities.TRANSPORT_WIFI
            ) || cap.hasTransport(
                android.net.NetworkCapabilities.TRANSPORT_CELLULAR
            )
        }
    }
}
