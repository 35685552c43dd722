package app.ui

import android.animation.ValueAnimator
import com.Melrivex.laotyping.SplashActivity_04
import g6.k_2

/**
 * Kind 0 needs a SplashActivity_04 target and Int animated values. Any other kind needs a k_2
 * target and Float values. A mismatch throws ClassCastException.
 */
class SplashAnimationListener(val kind: Int,
val target: Any) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val activity = target as SplashActivity_04
                val progress = activity.progressBar!!
                val value = animation.animatedValue as Int
                progress.progress = value

            }
            else ->  {
                // Fades the delegate's view with the animated value.
                val delegate = target as k_2
                val value = animation.animatedValue as Float
                delegate.d.alpha = value
            }
        }
    }

}
