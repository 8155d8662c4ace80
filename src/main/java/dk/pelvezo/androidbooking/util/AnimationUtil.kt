package dk.pelvezo.androidbooking.util

import android.view.animation.Animation

object AnimationUtil {

    /**
     * Sets the animation listener (replacing any other) so action runs when the animation ends.
     */
    fun Animation.onAnimationEnd(action: () -> Unit): Animation = apply {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) = action()
            override fun onAnimationRepeat(animation: Animation) {}
        })
    }
}
