/*
 * Implements a process-wide click throttle. last_click holds the wall-clock millisecond until
 * which clicks are refused. Each register function moves that point forward from now by some
 * duration. reenable, and the animator listener's end callback, set it back to 0 so clicks pass
 * immediately.
 */
package dk.pelvezo.androidbooking.application

import android.animation.Animator
import dk.pelvezo.androidbooking.configuration.BookingConstants

@Deprecated("Don't use new app, use TouchBlocker instead")
object ClickEnable {

    private var last_click = 0L
    val isClickEnabled: Boolean
        get() = System.currentTimeMillis() > last_click

    val ENABLE_CLICK_ON_END_LISTENER = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            reenable()
        }
        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    /**
     * The check is a strict greater-than. For example, register_shortest_click at time 1000 sets
     * 1150, so clicks are refused through 1150. A successful run first blocks for the short
     * duration and then runs the action.
     */
    fun runIfClickable(runnable: Runnable) {
        if(isClickEnabled) {
            register_short_click()
            runnable.run()
        }
    }

    fun reenable() {
        last_click = 0L
    }

    fun register_click() {
        last_click = System.currentTimeMillis() + BookingConstants.CLICK_DISABLE_DURATION_MAIN
    }

    fun registerClickFragment() {
        register_click(BookingConstants.CLICK_DISABLE_DURATION_FRAGMENTS)
    }

    fun register_click(duration: Int) {
        last_click = System.currentTimeMillis() + duration
    }

    fun register_short_click() {
        last_click = System.currentTimeMillis() + BookingConstants.CLICK_DISABLE_DURATION_SHORT
    }

    fun register_shortest_click() {
        last_click = System.currentTimeMillis() + 150
    }

}
