/*
 * Drives a looping highlight that walks across the three progress images on the queue waiting
 * card. At any moment one image holds the highlight tint and the other two hold the off tint, and
 * each step cross-fades the highlight from one image to the next. setupViews paints the starting
 * state, and setupAnimation builds one AnimatorSet of three transitions, each followed by a pause,
 * so the highlight moves from image 3 to 2 to 1 and back to 3. The set is built once in init,
 * started by startAnimation and cancelled in onDestroy, which the owning coordinator reaches
 * through AutoDestroyable.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.widget.ImageView
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable
import dk.pelvezo.androidbooking.databinding.MainOrderQueue2EnqueuedWaitingBinding
import dk.pelvezo.androidbooking.extensions.animateImageColorTint
import dk.pelvezo.androidbooking.extensions.animationDelay
import dk.pelvezo.androidbooking.extensions.repeatOnEnd
import dk.pelvezo.androidbooking.extensions.setImageColorTint
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue2EnqueuedWaitingViewModel

class MainOrderQueue2EnqueuedWaitingAnimationController(app : ActComponent,
                                                        binding : MainOrderQueue2EnqueuedWaitingBinding,
                                                        viewModel : MainOrderQueue2EnqueuedWaitingViewModel) : AutoDestroyable {

    /**
     * Length in milliseconds of one step of the cycle: a cross-fade plus the pause that follows
     * it.
     */
    private val animationDuration = 3000L
    /**
     * Each cross-fade takes half a step: 3000 * 0.5 = 1500 ms.
     */
    private val animationEaseDuration = (animationDuration * 0.5).toLong()

    private val animation : Animator

    // --| Initialization |----------------------------------------------------------------------------------

    init {
        // Must run before the animation starts, because the first transition fades imageProgress3
        // out from the highlight colour, so the views must already show that state or the tint
        // would jump.
        setupViews(binding, viewModel)
        animation = setupAnimation(binding, viewModel)
    }

    // --| Setup |-------------------------------------------------------------------------------------------

    private fun setupViews(binding : MainOrderQueue2EnqueuedWaitingBinding, viewModel: MainOrderQueue2EnqueuedWaitingViewModel) {
        binding.imageProgress3.setImageColorTint(viewModel.progressHighlightColor)
        binding.imageProgress2.setImageColorTint(viewModel.progressOffColor)
        binding.imageProgress1.setImageColorTint(viewModel.progressOffColor)
    }

    private fun setupAnimation(binding : MainOrderQueue2EnqueuedWaitingBinding, viewModel: MainOrderQueue2EnqueuedWaitingViewModel) : Animator {

        // Colors
        val colorOff = viewModel.progressOffColor
        val colorHi = viewModel.progressHighlightColor

        // Views
        val imageProgressOld = binding.imageProgress3
        val imageProgressIntermediate = binding.imageProgress2
        val imageProgressNew = binding.imageProgress1

        // The pause fills the rest of each step: 3000 - 1500 = 1500 ms, giving 3000 ms per step
        // and 9000 ms for the full three-step cycle.
        val delayBetweenAnimations = animationDuration - animationEaseDuration

        // - Create animation
        return AnimatorSet().apply {
            // Each transition starts from the colours the previous one left behind, and the last
            // one hands the highlight back to imageProgress3, so the cycle ends in the same state
            // that setupViews created.
            playSequentially(
                createAnimatorSetFromViewToView(colorHi, colorOff, imageProgressOld, imageProgressIntermediate),
                createBetweenAnimationDelay(imageProgressNew, delayBetweenAnimations),
                createAnimatorSetFromViewToView(colorHi, colorOff, imageProgressIntermediate, imageProgressNew),
                createBetweenAnimationDelay(imageProgressNew, delayBetweenAnimations),
                createAnimatorSetFromViewToView(colorHi, colorOff, imageProgressNew, imageProgressOld),
                createBetweenAnimationDelay(imageProgressNew, delayBetweenAnimations)
            )
        }.also {
            // The repeat is attached to the outer set, so it applies to the whole three-step cycle
            // rather than to single transitions.
            it.repeatOnEnd()
        }
    }

    // --| Animation creation |------------------------------------------------------------------------------

    private fun createAnimatorSetFromViewToView(colorHi : Int,
                                                colorOff : Int,
                                                viewFrom : ImageView,
                                                viewTo : ImageView) : Animator {

        return AnimatorSet().apply {
            // Fading the source out while fading the target in keeps exactly one image moving
            // toward the highlight at a time.
            playTogether(
                viewFrom.animateEaseOut(colorHi, colorOff),
                viewTo.animateEaseIn(colorOff, colorHi)
            )
        }
    }

    private fun createBetweenAnimationDelay(imageProgressNew : ImageView, delay : Long) : Animator {
        // Only the duration of this animator matters to the sequence, and the same view is passed
        // for all three pauses.
        return imageProgressNew.animationDelay(delay)
    }

    // --| Animations |-------------------------------------------------------------------------------------

    private fun ImageView.animateEaseOut(color1 : Int, color2 : Int) : ValueAnimator {
        return animateImageColorTint(color1, color2).apply {
            duration = animationEaseDuration
        }
    }

    private fun ImageView.animateEaseIn(color1 : Int, color2 : Int) : ValueAnimator {
        return animateImageColorTint(color1, color2).apply {
            duration = animationEaseDuration
        }
    }

    // --| Public API |-------------------------------------------------------------------------------------

    fun startAnimation() {
        animation.start()
    }

    // --| Cleanup |-----------------------------------------------------------------------------------------

    override fun onDestroy() {
        // Stops the set when the coordinator is destroyed, so it no longer updates the card's
        // views.
        animation.cancel()
    }
}
