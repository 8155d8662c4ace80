/*
 * Exposes a trigger flag that shake raises and a timer lowers again after the shake animation's
 * duration, so each shake shows up as a change from false to true.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.common

import androidx.databinding.ObservableBoolean
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.extensions.resToInteger
import dk.pelvezo.androidbooking.util.task.TimerDelayedTask

class ShakeViewModel {
    companion object {
        @JvmField val animationDurationRes: Int = R.integer.shakeAnimationDuration
        @JvmField val animationRes: Int = R.anim.shake
    }

    val trigger = ObservableBoolean()

    /**
     * ObservableBoolean notifies only when its value changes, so resetting to false lets the next
     * shake notify again.
     */
    private val shakeResetTimer = TimerDelayedTask(
        animationDurationRes.resToInteger().toLong()
    ) { trigger.set(false) }

    fun shake() {
        trigger.set(true)
        shakeResetTimer.start()
    }
}
