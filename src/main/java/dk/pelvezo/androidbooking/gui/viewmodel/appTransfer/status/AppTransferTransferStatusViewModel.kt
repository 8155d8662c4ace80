package dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.status

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.databinding.ObservableFloat

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.extensions.withUpdateObservable
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorSchemeViewModel

/**
 * Shows a 0-to-1 progress sweep that repeats until onFinishedHandler returns true.
 */
class AppTransferTransferStatusViewModel(app: ViewModelComponent, private val onFinishedHandler: () -> Boolean) : ColorSchemeViewModel(app, BookingConstants.AppTransfer.colors) {

    // Public observable(s)

    val status = ObservableFloat(0F)    // 0-1

    // Public function(s)

    fun startAnimation() {
        ValueAnimator.ofFloat(0F, 1F)
                .withUpdateObservable(status)
                .apply {
                    // Each sweep lasts 2 seconds, whatever the transfer's real progress.
                    duration = 2000L
                    interpolator = AccelerateDecelerateInterpolator()
                    addListener(object: Animator.AnimatorListener {

                        override fun onAnimationStart(animator: Animator) {
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            // A false result starts a fresh 0-to-1 sweep, so status loops until
                            // the handler reports done. A true result leaves status at 1.
                            if (!onFinishedHandler.invoke()) {
                                startAnimation()
                            }
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                        }

                    })
                }
                .start()
    }

}
