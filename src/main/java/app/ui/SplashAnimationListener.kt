package app.ui

import android.animation.ValueAnimator
import android.view.View
import com.Melrivex.laotyping.SplashActivity_04

/**
 * Kind 0 needs a SplashActivity_04 target and Int animated values. Any other kind needs a View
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
                // Fades the target view with the animated value.
                val delegate = target as View
                val value = animation.animatedValue as Float
                delegate.alpha = value
            }
        }
    }

}
