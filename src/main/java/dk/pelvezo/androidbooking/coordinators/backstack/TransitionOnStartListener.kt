/*
 * Adapts an androidx Transition listener to a single lambda that runs when the transition starts,
 * after the adapter's own start callback.
 */
package dk.pelvezo.androidbooking.coordinators.backstack

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

class TransitionOnStartListener(private val onStart: () -> Unit) : TransitionListenerAdapter() {
    override fun onTransitionStart(transition: Transition) {
        super.onTransitionStart(transition)
        onStart()
    }
}
