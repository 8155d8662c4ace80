/*
 * Adapts an androidx Transition listener to a single lambda that runs when the transition ends,
 * after the adapter's own end callback.
 */
package dk.pelvezo.androidbooking.coordinators.backstack

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

class TransitionOnEndListener(private val onEnd: () -> Unit) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        super.onTransitionEnd(transition)
        onEnd()
    }
}
