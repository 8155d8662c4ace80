package dk.pelvezo.androidbooking.extensions

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

/** make a spring animation */
@Suppress("unused")
fun View.spring(
    property: DynamicAnimation.ViewProperty,
    stiffness: Float = 250f,
    damping: Float = SpringForce.DAMPING_RATIO_NO_BOUNCY,
    startVelocity: Float? = null,
) = SpringAnimation(this, property).apply {
    // Reuse the animation's spring force if it has one, otherwise create one, so stiffness and
    // damping are always applied.
    spring = (spring ?: SpringForce()).apply {
        dampingRatio = damping
        this.stiffness = stiffness
    }
    // A null start velocity keeps the animation's default.
    startVelocity?.let { this.setStartVelocity(it) }
}

/** listen only on the last spring in the array;
 * if none or not running call the onEnd with false */
@Suppress("unused")
fun listenForLastSpringEndOrImmediatelyIfNone(
    springs: Array<SpringAnimation>,
    onEnd: (Boolean) -> Unit,
) = MultiSpringEndListener(springs, onEnd)

/** if a spring is running, add an end-listener getting the canceled parameter; else call the listener immediately with canceled = false */
@Suppress("unused")
inline fun SpringAnimation.addEndListenerIfRunningOrRunImmediately(crossinline onEnd: (Boolean) -> Unit) {
    // When not running, onEnd is called at once with canceled = false, as if the spring had
    // finished normally.
    if (isRunning) addEndListenerKt { onEnd(it) } else onEnd(false)
}

/** add end-listener to kotlin lambda receiving the canceled flag */
@Suppress("unused")
inline fun SpringAnimation.addEndListenerKt(crossinline onEnd: (Boolean) -> Unit) =
    object : DynamicAnimation.OnAnimationEndListener {
        override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
            // The listener removes itself, so onEnd fires once even if the spring is started
            // again.
            animation?.removeEndListener(this)
            onEnd(canceled)
        }
    }.also { this.addEndListener(it) }
