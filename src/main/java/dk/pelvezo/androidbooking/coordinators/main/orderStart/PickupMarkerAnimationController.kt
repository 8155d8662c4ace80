/*
 * Loops a bounce of the animated pickup icon: an AnimatorSet lifts the view by a density-scaled
 * offset after a pause, drops it back with elastic easing, and restarts itself each time it ends
 * unless destroyed. startAnimation resumes a paused set or starts an idle one, and stopAnimation
 * pauses it. onDestroy sets the flag before cancelling, so the end callback that cancel fires does
 * not start the set again.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderStart

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.animation.DecelerateInterpolator
import com.daimajia.easing.elastic.ElasticEaseOut
import dk.pelvezo.androidbooking.application.DisplayMetricsCache
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.extensions.animateTranslateY

class PickupMarkerAnimationController(
    app: MapComponent,
    mainCoordinator: MainCoordinator,
    displayMetricsCache: DisplayMetricsCache = app.displayMetrics,
): AutoDestroyable {

    // Inner state
    private var isDestroyed = false
    /**
     * translateYDp is -10, so at density 2.0 the offset is -20 px; the negative value moves the
     * view up.
     */
    private val translateY = translateYDp * displayMetricsCache.density
    private val view = mainCoordinator.vAnimatedPickupIcon

    // Animation
    private val animation: Animator =
        AnimatorSet().apply {
            // Each cycle is the 850 ms start delay, 150 ms up and 500 ms down, which adds up to
            // totalDuration.
            playSequentially(
                view.animateTranslateY(0f, translateY).apply {
                    duration = upDuration
                    startDelay = pauseDuration
                    interpolator = DecelerateInterpolator()
                },
                view.animateTranslateY(translateY, 0f).apply {
                    duration = downDuration
                    // Set as the evaluator rather than the interpolator, so the translation values
                    // on the way down come from the elastic easing function.
                    setEvaluator(ElasticEaseOut(500f))
                },
            )
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationEnd(animation: Animator?) {
                        // Restarting from onAnimationEnd is what makes the set loop. The flag
                        // stops the restart after onDestroy, because cancel also fires
                        // onAnimationEnd.
                        if (!isDestroyed) {
                            start()
                        }
                    }
                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationStart(animation: Animator?) {}
                },
            )
        }

    // Actions
    fun startAnimation() {
        // A paused set resumes from its current frame instead of restarting. start is skipped
        // while the set is running, so a call in mid-bounce changes nothing.
        if (animation.isPaused) {
            animation.resume()
        } else if (animation.isRunning.not()) {
            animation.start()
        }
    }

    fun stopAnimation() {
        animation.pause()
    }

    // Life cycle
    override fun onDestroy() {
        // Must be set before cancel, which synchronously triggers the end callback that checks it.
        isDestroyed = true
        animation.cancel()
    }

    companion object {
        private const val translateYDp = -10f
        private const val totalDuration = 1500L
        /**
         * 1500 * 17 / 30 = 850 ms of stillness before each lift; integer arithmetic divides
         * exactly here.
         */
        private const val pauseDuration = totalDuration * 17 / 30
        private const val upDuration = totalDuration * 1 / 10 // 10% time compared to total
        private const val downDuration = totalDuration - pauseDuration - upDuration
    }
}
