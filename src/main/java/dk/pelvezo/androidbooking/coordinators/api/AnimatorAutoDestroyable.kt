/*
 * Wraps an Animator as an AutoDestroyable, so that destroying it cancels the animation.
 */
package dk.pelvezo.androidbooking.coordinators.api

import android.animation.Animator

class AnimatorAutoDestroyable(val animator: Animator) : AutoDestroyable {
    override fun onDestroy() {
        animator.cancel()
    }
}
