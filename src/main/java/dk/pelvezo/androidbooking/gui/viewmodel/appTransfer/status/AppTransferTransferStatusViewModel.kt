package dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.status

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.databinding.ObservableFloat

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable
import dk.pelvezo.androidbooking.extensions.withUpdateObservable
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorSchemeViewModel

/**
 * Shows a 0-to-1 progress sweep that repeats until onFinishedHandler returns true, or until
 * onDestroy cancels it.
 */
class AppTransferTransferStatusViewModel(app: ViewModelComponent, private val onFinishedHandler: () -> Boolean) : ColorSchemeViewModel(app, BookingConstants.AppTransfer.colors), AutoDestroyable {

    // Private property(ies)

    private var animator: Animator? = null

    // Public observable(s)

    val status = ObservableFloat(0F)    // 0-1

    // Public function(s)

    fun startAnimation() {
        animator = ValueAnimator.ofFloat(0F, 1F)
                .withUpdateObservable(status)
                .apply {
                    // Each sweep lasts 2 seconds, whatever the transfer's real progress.
                    duration = 2000L
                    interpolator = AccelerateDecelerateInterpolator()
                    addListener(object: Animator.AnimatorListener {

                        private var cancelled = false

                        override fun onAnimationStart(animator: Animator) {
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            // A false result starts a fresh 0-to-1 sweep, so status loops until
                            // the handler reports done. A true result leaves status at 1. A
                            // cancelled sweep also ends here, and starts no new one.
                            if (!cancelled && !onFinishedHandler.invoke()) {
                                startAnimation()
                            }
                        }

                        override fun onAnimationCancel(animator: Animator) {
                            cancelled = true
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                        }

                    })
                }
                .apply { start() }
    }

    override fun onDestroy() {
        animator?.cancel()
    }

}
