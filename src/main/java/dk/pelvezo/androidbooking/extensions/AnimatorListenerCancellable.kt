package dk.pelvezo.androidbooking.extensions

import android.animation.Animator

/**
 * AnimatorListener that exposes the cancellation value
* */
interface AnimatorListenerCancellable : Animator.AnimatorListener {
    /** Returns true if the animation has been cancelled. */
    fun isCancelled(): Boolean
}
