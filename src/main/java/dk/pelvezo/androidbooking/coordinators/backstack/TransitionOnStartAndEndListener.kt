/*
 * Runs one lambda when a Transition starts and another when it ends, each after the adapter's own
 * callback, so a caller can bracket an animation with a single listener.
 */
package dk.pelvezo.androidbooking.coordinators.backstack

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

class TransitionOnStartAndEndListener(private val onStart: () -> Unit, private val onEnd: () -> Unit) : TransitionListenerAdapter() {
    override fun onTransitionStart(transition: Transition) {
        super.onTransitionStart(transition)
        onStart()
    }
    override fun onTransitionEnd(transition: Transition) {
        super.onTransitionEnd(transition)
        onEnd()
    }
}
