/*
 * Drives the car animation on the trip tracking card from the trip state held in the view model,
 * and each change of that state reruns start() to pick a phase. While a car is assigned or en
 * route, the car springs in from off screen, then sways sideways and rocks without end. Once it
 * has arrived or the trip is under way, that motion is cancelled, the car is brought to rest, the
 * speed lines collapse and a checkmark scales in. On arrival, a text bubble slides down, holds and
 * fades once per trip id, and the map is kept centred on the taxi meanwhile. Every running
 * animator is kept in one Animations holder so that destruction can cancel them all.
 */
package dk.pelvezo.androidbooking.coordinators.main.track

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.dynamicanimation.animation.SpringAnimation

import dk.pelvezo.androidbooking.application.DisplayMetricsCache
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedMainBinding
import dk.pelvezo.androidbooking.extensions.AnimatorListenerCancellable
import dk.pelvezo.androidbooking.extensions.animateScale
import dk.pelvezo.androidbooking.extensions.animateTranslateY
import dk.pelvezo.androidbooking.extensions.fadeOut
import dk.pelvezo.androidbooking.extensions.spring
import dk.pelvezo.androidbooking.extensions.with
import dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackCarAnimationViewModel
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripState

class TrackCarAnimationController(
        private val app: MapComponent,
        private val mainCoordinator: MainCoordinator,
        trackViewMainCardBinding: MainTrackBooking2CarAssignedMainBinding,
        private val viewModel: MainTrackCarAnimationViewModel,
        private val displayMetrics: DisplayMetricsCache = app.displayMetrics
) : AutoDestroyable {
    companion object {
        /**
         * Rotation in degrees; the car rocks from -angle to +angle.
         */
        private const val angle = 1.08f
        private const val carArrivedTextDuration = 1000L
        private const val carArrivedTextOnScreenDuration = 6000L
        private const val carArrivedTextFadeOut = 350L
        private const val linesDisappearDuration = 250L
        private const val checkmarkAppearDuration = 250L
        private const val idleBackAndForthDuration = 2500L
        /**
         * In dp; xBackAndForthSize converts it to pixels.
         */
        private const val idleBackAndForthDpi = 20
        private const val rotateDuration = 175L
        private const val stopDuration = 350L
        /**
         * Lives in the companion, so it is shared by every controller instance for the life of the
         * process, and a recreated controller for the same trip will not show the bubble again.
         */
        private val tripHasShownArrivedBubble: MutableSet<TripId> = mutableSetOf()
        /**
         * Forgetting all recorded trips lets the arrived bubble play again for trips that already
         * showed it.
         */
        fun onDebugSetNextTripState() {
            tripHasShownArrivedBubble.clear()
        }
        /**
         * Hides the lines, shows the checkmark and grows it from zero to full scale at a steady
         * rate over 250 ms.
         */
        private fun startCheckMarkAnimation(controller: TrackCarAnimationController) {
            controller.viewModel.updateShowLines(false)
            controller.viewModel.updateShowCheckMark(true)
            controller.animations.checkMarkAppear2 = controller.vCheckMark.animateScale(0.0f, 1.0f).apply {
                duration = checkmarkAppearDuration
                interpolator = LinearInterpolator()
                start()
            }
        }
        private fun startCheckMarkAndCarArrivedAnimation(controller: TrackCarAnimationController) {
            startCheckMarkAnimation(controller)
            // The state is read again at the end of the chain, so for trip started or arrived at
            // destination the checkmark appears without the bubble.
            if (controller.tripState == TripState.BOOKING_CAR_ARRIVED) {
                controller.showCarArrived()
            }
        }
        private fun startLinesAnimation(controller: TrackCarAnimationController) {
            controller.animations.linesDisappear = controller.vLines.animate()
                    .scaleX(0.0f)
                    .translationX(controller.vLines.width * 0.5f)
                    .apply {
                        duration = linesDisappearDuration
                        setListener(object : AnimatorListenerCancellable {
                            // Android calls onAnimationEnd after onAnimationCancel too, so this
                            // flag keeps a cancelled run from starting the next step.
                            private var isCancelled = false
                            override fun isCancelled() = isCancelled
                            override fun onAnimationStart(animator: Animator) {
                                isCancelled = false
                            }
                            override fun onAnimationCancel(animator: Animator) {
                                isCancelled = true
                            }
                            override fun onAnimationEnd(animator: Animator) {
                                if (!isCancelled()) {
                                    startCheckMarkAndCarArrivedAnimation(controller)
                                }
                            }
                            override fun onAnimationRepeat(animator: Animator) {}
                        })
                        start()
                    }
        }
    }
    /**
     * References to whatever is running, so that restarts and dispose() can cancel it.
     */
    private class Animations(
            var carEnteringSpring: SpringAnimation? = null,
            var bounceRotation: Animator? = null,
            var idleBackAndForth: Animator? = null,
            var stopCar: ViewPropertyAnimator? = null,
            var linesDisappear: ViewPropertyAnimator? = null,
            var checkMarkAppear: Animator? = null,
            var checkMarkAppear2: Animator? = null,
            var carArrivedText: Animator? = null,
            var carArrivedText2: Animator? = null
    ) {
        fun dispose() {
            carEnteringSpring?.cancel()
            bounceRotation?.cancel()
            idleBackAndForth?.cancel()
            stopCar?.cancel()
            linesDisappear?.cancel()
            checkMarkAppear?.cancel()
            checkMarkAppear2?.cancel()
            carArrivedText?.cancel()
            carArrivedText2?.cancel()
        }
    }
    /**
     * 20 dp in pixels; at density 2.0 this is 40 px. It is both where the spring stops and the
     * half-width of the idle sway.
     */
    private val xBackAndForthSize: Float
        get() = idleBackAndForthDpi * displayMetrics.density
    /**
     * The cast throws if the observable holds null or a value that is not a TripState.
     */
    private val tripState: TripState
        get() = viewModel.tripStateObservable.get() as TripState
    private val root = trackViewMainCardBinding.root
    private val vCarWithLines = trackViewMainCardBinding.carAnimationCarWithLinesFrameLayout.root
    private val vLines = trackViewMainCardBinding.carAnimationCarWithLinesFrameLayout.lines
    private val vCheckMark = trackViewMainCardBinding.carAnimationCarWithLinesFrameLayout.checkmark
    private val vAnimatedTextCarArrived = mainCoordinator.vAnimatedTextCarArrived
    private val animations = Animations()
    private var isAnimatingCarOnItsWay = false
    private var isAnimatingCheckMark = false

    /**
     * The card starts hidden. Nothing animates until the first state change or an outside call to
     * start().
     */
    init {
        viewModel.updateVisible(false)
        viewModel.tripStateObservable.addOnChangeListener {
            start()
        }
    }

    fun start() {
        when (tripState) {
            TripState.BOOKING_WAITING,
            TripState.BOOKING_PREBOOKED -> throw IllegalStateException("$tripState not expected")
            TripState.BOOKING_ASSIGNED,
            TripState.BOOKING_CAR_EN_ROUTE -> {
                // A repeat call, such as ASSIGNED followed by CAR_EN_ROUTE, must not restart the
                // spring. runCheckMarkAnimationAfterStoppingPrevious clears this flag, so a later
                // en-route state makes the car enter again.
                if (!isAnimatingCarOnItsWay) {
                    isAnimatingCarOnItsWay = true
                    viewModel.updateVisible(true)
                    startAnimateIntoScreen()
                    startCycleBounceRotation()
                } else {
                    // If we get called while that starts, we ignore the second enter request.
                }
            }
            TripState.BOOKING_CAR_ARRIVED -> {
                // Unlike the states below, arrival always restarts the stop sequence, even if a
                // checkmark run was already under way.
                isAnimatingCheckMark = true
                viewModel.updateVisible(true)
                runCheckMarkAnimationAfterStoppingPrevious()
            }
            TripState.BOOKING_TRIP_STARTED,
            TripState.BOOKING_CAR_ARRIVED_AT_DESTINATION -> {
                // The arrived bubble is removed as soon as the trip moves on. The checkmark runs
                // only if no earlier state already started it.
                hideCarArrived()
                if (!isAnimatingCheckMark) {
                    isAnimatingCheckMark = true
                    runCheckMarkAnimationAfterStoppingPrevious()
                }
            }
            else -> {
            }
        }
    }

    private fun startAnimateIntoScreen() {
        // Springs from off the left side to +xBackAndForthSize. With a root 1080 px wide and a car
        // 300 px wide, it starts at -690 px. The idle sway begins at the same x, so there is no
        // jump.
        animations.carEnteringSpring = vCarWithLines.spring(SpringAnimation.TRANSLATION_X, 10.0f, 1.0f, 1.6f).apply {
            setStartValue(-(root.width + vCarWithLines.width).toFloat() / 2)
            // DynamicAnimation end listeners also fire on cancel, and this one ignores the cancel
            // flag, so cancelling the spring also starts the sway.
            addEndListener({ _, _, _, _ -> startIdleBackAndForthAnimator() })
            animateToFinalPosition(xBackAndForthSize)
        }
    }
    private fun startCycleBounceRotation() {
        // Cancelling first keeps repeated calls from stacking two rotators on the same view.
        animations.bounceRotation?.cancel()
        // Rocks from -1.08 to +1.08 degrees and back, 175 ms each way, forever until cancelled.
        animations.bounceRotation = ObjectAnimator.ofFloat(vCarWithLines, View.ROTATION, -angle, angle).apply {
            duration = rotateDuration
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }
    private fun startIdleBackAndForthAnimator() {
        // Cancelling first keeps two sway animators from fighting over translationX.
        animations.idleBackAndForth?.cancel()
        val fromX = xBackAndForthSize
        // With 40 px it moves from +40 to -40 over 2500 ms, then reverses, forever until
        // cancelled.
        animations.idleBackAndForth = ObjectAnimator.ofFloat(vCarWithLines, View.TRANSLATION_X, fromX, -fromX).apply {
            duration = idleBackAndForthDuration
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }
    private fun runCheckMarkAnimationAfterStoppingPrevious() {
        isAnimatingCarOnItsWay = false // Make sure we don't animate enter while we are stopping
        isAnimatingCheckMark = true
        viewModel.updateVisible(true)
        // The order matters: cancelling the spring runs its end listener, which starts the idle
        // sway, and the next line then cancels that new sway.
        animations.carEnteringSpring?.cancel()
        animations.idleBackAndForth?.cancel()
        animations.bounceRotation?.cancel()
        // A ViewPropertyAnimator starts itself on the next frame. This first pass uses the default
        // duration to bring the car back to x 0 and rotation 0 from wherever the cancelled
        // animators left it.
        animations.stopCar = vCarWithLines
                .animate()
                .translationX(0.0f)
                .rotation(0.0f)
                .apply {
                    setListener(object : AnimatorListenerCancellable {
                        private var isCancelled = false
                        override fun isCancelled() = isCancelled
                        override fun onAnimationStart(animator: Animator) {
                            isCancelled = false
                        }
                        override fun onAnimationCancel(animator: Animator) {
                            isCancelled = true
                        }
                        override fun onAnimationEnd(animator: Animator) {
                            if (!isCancelled()) {
                                // After an uncancelled first pass, the same animator gets
                                // stopDuration and a second listener. The end of that second run
                                // starts the lines collapse, which then leads to the checkmark.
                                duration = stopDuration
                                setListener(object : AnimatorListenerCancellable {
                                    private var isCancelled = false
                                    override fun isCancelled() = isCancelled
                                    override fun onAnimationStart(animator: Animator) {
                                        isCancelled = false
                                    }
                                    override fun onAnimationCancel(animator: Animator) {
                                        isCancelled = true
                                    }
                                    override fun onAnimationEnd(animator: Animator) {
                                        if (!isCancelled()) {
                                            startLinesAnimation(this@TrackCarAnimationController)
                                        }
                                    }
                                    override fun onAnimationRepeat(animator: Animator) {}
                                })
                                start()
                            }
                        }
                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                }
    }
    /**
     * Plays the slide-in, hold and fade of the arrived bubble as one AnimatorSet, about 7350 ms in
     * all.
     */
    private fun showCarArrived() {
        // Only show the textbox for showing car has arrived once per trip.
        if (tripHasShownArrivedBubble.contains(viewModel.tripId)) return
        mainCoordinator.updateShowCarArrivedTextBubbleOnMap(true)
        vAnimatedTextCarArrived.alpha = 1.0f
        // Starts one full window height above its place, so it begins off screen, and decelerates
        // into place over 1000 ms.
        val in1 = vAnimatedTextCarArrived.animateTranslateY(-app.displayMetrics.windowHeightPx.toFloat(), 0.0f).apply {
            duration = carArrivedTextDuration
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    // Keeps the map centred on the taxi while the bubble is up. The fade's end or
                    // hideCarArrived turns this off again.
                    app.mapBookingHelper.forceMapCenterOnTaxi = true
                }
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {}
            })
        }
        // A move from 0 to 0, used only to hold the bubble still for 6000 ms between the slide-in
        // and the fade.
        val on = vAnimatedTextCarArrived.animateTranslateY(0.0f, 0.0f).with(carArrivedTextOnScreenDuration)
        val out = vAnimatedTextCarArrived.fadeOut().apply {
            duration = carArrivedTextFadeOut
            addListener(object : Animator.AnimatorListener {
                // The trip is recorded only here, when the fade ends, and this is the step that
                // makes the bubble show once per trip.
                override fun onAnimationEnd(animation: Animator?) {
                    animations.carArrivedText2 = null
                    hideCarArrived()
                    app.mapBookingHelper.forceMapCenterOnTaxi = false
                    tripHasShownArrivedBubble.add(viewModel.tripId)
                }
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationStart(animation: Animator?) {}
            })
        }
        animations.carArrivedText2 = AnimatorSet().apply {
            playSequentially(in1, on, out)
            start()
        }
    }
    private fun hideCarArrived() {
        mainCoordinator.updateShowCarArrivedTextBubbleOnMap(false)
        animations.carArrivedText?.cancel()
        animations.carArrivedText2?.let {
            // The field is cleared before cancelling. If cancelling reaches the fade's end
            // listener, its nested hideCarArrived call then skips this block.
            animations.carArrivedText2 = null
            it.cancel()
            app.mapBookingHelper.forceMapCenterOnTaxi = false
        }
    }
    /**
     * Cancels every held animation, then removes the bubble and releases the map centring if the
     * bubble was still playing.
     */
    override fun onDestroy() {
        animations.dispose()
        hideCarArrived()
    }
}
