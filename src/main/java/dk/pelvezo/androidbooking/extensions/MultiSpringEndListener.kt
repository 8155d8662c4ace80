package dk.pelvezo.androidbooking.extensions

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener
import androidx.dynamicanimation.animation.SpringAnimation

/**
 * Triggers onEnd when ALL of the running springs has ended.
 * If no spring is running, onEnd is triggered at once with false.
 */
class MultiSpringEndListener(springs: Array<SpringAnimation>, onEnd: (Boolean) -> Unit) {

	private var wasCancelled = false
	private val listeners = ArrayList<OnAnimationEndListener>(springs.size)

	init {
		// Only springs running at construction are tracked; springs started later never count.
		val running = springs.filter { it.isRunning }
		if (running.isNotEmpty()) {
			running.forEach { spring ->
				addEndListener(onEnd, spring)
			}
		} else
			onEnd(false) // No running springs
	}

	private fun addEndListener(onEnd: (Boolean) -> Unit, spring: SpringAnimation) {
		object : OnAnimationEndListener {
			override fun onAnimationEnd(
				animation: DynamicAnimation<*>?,
				canceled: Boolean,
				value: Float,
				velocity: Float
			) {
				// Detaching stops a later run of the same spring from calling this again.
				animation?.removeEndListener(this)
				// Once any spring is cancelled, onEnd reports true.
				wasCancelled = canceled or wasCancelled
				listeners.remove(this)
				// onEnd fires once, when the last tracked spring ends.
				if (listeners.isEmpty()) {
					// Last spring ended
					onEnd(wasCancelled)
				}
			}
		}.let { listener ->
			spring.addEndListener(listener)
			listeners.add(listener)
		}
	}
}
