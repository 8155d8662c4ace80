/*
 * Builds one slide transition that moves the old view out and the new view in from sides chosen by
 * direction. Both slides run together for 250 ms with deceleration.
 */
package dk.pelvezo.androidbooking.coordinators.backstack.stateChanger

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.transition.Slide
import androidx.transition.TransitionSet

object TransitionHelper {

    fun animateViewChangeViaSide(direction: StateChangeDirection, oldView: View?, newView: View?): TransitionSet {
        val trSet = TransitionSet()
        // A null view adds no slide, so two nulls give an empty set.
        oldView?.let { trSet.addTransition(Slide(direction.slideOutGravity()).addTarget(it)) }
        newView?.let { trSet.addTransition(Slide(direction.slideInGravity()).addTarget(it)) }

        trSet.ordering = TransitionSet.ORDERING_TOGETHER

        trSet.duration = 250
        trSet.interpolator = DecelerateInterpolator()

        return trSet
    }


}
