/*
 * Starts three looping pulse animations on the waiting layout as soon as the controller is
 * constructed. Each view scales between 1 and 0.8, reversing forever, and the animators are
 * registered with the delegated auto-destroy manager.
 */
package dk.pelvezo.androidbooking.coordinators.main.track

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyManager
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable
import dk.pelvezo.androidbooking.coordinators.api.DefaultAutoDestroyManager
import dk.pelvezo.androidbooking.databinding.MainTrackBooking1WaitingBinding
import dk.pelvezo.androidbooking.extensions.animateScale
import dk.pelvezo.androidbooking.extensions.applyToEach

class TrackWaitingAnimationController(
    app: MapComponent,
    binding: MainTrackBooking1WaitingBinding,
) : AutoDestroyable, AutoDestroyManager by DefaultAutoDestroyManager() {
    init {
        // The start delays step down by 150 ms, so the third view starts first and the first view
        // starts last. This keeps the three pulses out of phase.
        startAnimation(binding.track1Animation, 300)
        startAnimation(binding.track1Animation2, 150)
        startAnimation(binding.track1Animation3, 0)
    }

    private fun startAnimation(view: View, delay: Long): Animator =
        view.animateScale(1F, .8F)
            .applyToEach {
                // REVERSE with INFINITE makes each cycle run from 1 to 0.8 and back again with no
                // end of its own, so the animator runs until something cancels it.
                it.repeatMode = ValueAnimator.REVERSE
                it.repeatCount = ValueAnimator.INFINITE
            }
            .apply {
                duration = 1000
                interpolator = AccelerateInterpolator()
                startDelay = delay
                start()
            }
            .autoCleanupOnDestroy()
}
