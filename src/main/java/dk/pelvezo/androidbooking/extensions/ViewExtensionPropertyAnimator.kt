/*
 * Extension helpers that build Android property animators, combine them into AnimatorSets and
 * attach listeners. Most builders return an animator that has not been started, with a 300 ms
 * default duration, so the caller still has to call start(). The listener helpers share one
 * pattern: a flag set in onAnimationCancel and cleared in onAnimationStart. Because
 * Animator.cancel() sends onAnimationCancel and then onAnimationEnd, this flag lets the end
 * callback skip runs that were cancelled.
 */
package dk.pelvezo.androidbooking.extensions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.util.Property
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.databinding.ObservableFloat

import dk.pelvezo.androidbooking.R

/**
 * Returns the listener without attaching it to anything. onStart runs before the flag is cleared,
 * so isCancelled() called inside onStart still reports the previous run. Clearing the flag on each
 * start means a reused listener fires onEnd again after an earlier run was cancelled.
 */
fun createAnimationListenerCancellable(
        onStart: (Animator) -> Unit = {},
        onEnd: (Animator) -> Unit = {},
        onCancel: (Animator) -> Unit = {},
        onRepeat: (Animator) -> Unit = {}
): AnimatorListenerCancellable {
    return object : AnimatorListenerCancellable {
        private var isCancelled = false
        override fun isCancelled(): Boolean {
            return isCancelled
        }

        override fun onAnimationStart(animator: Animator) {
            onStart.invoke(animator)
            isCancelled = false
        }

        override fun onAnimationCancel(animator: Animator) {
            onCancel.invoke(animator)
            isCancelled = true
        }

        override fun onAnimationRepeat(animator: Animator) {
            onRepeat.invoke(animator)
        }

        override fun onAnimationEnd(animator: Animator) {
            if (!this.isCancelled()) {
                onEnd.invoke(animator)
            }
        }
    }
}

/**
 * A ViewPropertyAnimator holds only one listener, so this replaces any listener set before. The
 * listener is returned so the caller can check isCancelled() later.
 */
fun ViewPropertyAnimator.setListener(onStart: (Animator) -> Unit = {},
                                     onEnd: (Animator) -> Unit = {},
                                     onCancel: (Animator) -> Unit = {},
                                     onRepeat: (Animator) -> Unit = {}): AnimatorListenerCancellable {
    val listener = object : AnimatorListenerCancellable {
        private var isCancelled = false
        override fun isCancelled(): Boolean {
            return isCancelled
        }

        override fun onAnimationStart(animator: Animator) {
            onStart.invoke(animator)
            isCancelled = false
        }

        override fun onAnimationCancel(animator: Animator) {
            onCancel.invoke(animator)
            isCancelled = true
        }

        override fun onAnimationRepeat(animator: Animator) {
            onRepeat.invoke(animator)
        }

        override fun onAnimationEnd(animator: Animator) {
            if (!this.isCancelled()) {
                onEnd.invoke(animator)
            }
        }

    }
    // The argument is an Animator.AnimatorListener, so this call goes to the member setListener,
    // not back into this extension.
    setListener(listener)
    return listener
}

/**
 * onEnd is the first parameter, so a single positional lambda becomes the end callback.
 * addListener appends to the existing listeners rather than replacing them.
 */
fun Animator.addListenerCancellable(onEnd: (Animator) -> Unit = {},
                                    onStart: (Animator) -> Unit = {},
                                    onCancel: (Animator) -> Unit = {},
                                    onRepeat: (Animator) -> Unit = {}): AnimatorListenerCancellable {
    val listener = object : AnimatorListenerCancellable {
        private var isCancelled = false
        override fun isCancelled(): Boolean {
            return isCancelled
        }

        override fun onAnimationStart(animator: Animator) {
            onStart.invoke(animator)
            isCancelled = false
        }

        override fun onAnimationCancel(animator: Animator) {
            onCancel.invoke(animator)
            isCancelled = true
        }

        override fun onAnimationRepeat(animator: Animator) {
            onRepeat.invoke(animator)
        }

        override fun onAnimationEnd(animator: Animator) {
            if (!this.isCancelled()) {
                onEnd.invoke(animator)
            }
        }

    }
    this.addListener(listener)
    return listener
}

/**
 * The view jumps to `from` when the animator starts, whatever the property's current value is.
 */
fun View.animateProperty(property: Property<View, Float>,
                         from: Float,
                         to: Float,
                         duration: Long = 300L): ObjectAnimator =
        ObjectAnimator.ofFloat(this, property, from, to).with(duration)

/**
 * These wrappers always use the 300 ms default from animateProperty.
 */
fun View.animateTranslateX(from: Float, to: Float) = animateProperty(View.TRANSLATION_X, from, to)
fun View.animateTranslateY(from: Float, to: Float) = animateProperty(View.TRANSLATION_Y, from, to)
fun View.animateScaleX(from: Float, to: Float) = animateProperty(View.SCALE_X, from, to)
fun View.animateScaleY(from: Float, to: Float) = animateProperty(View.SCALE_Y, from, to)

/**
 * Both axes get the same range and the default duration, so they finish together and the scaling
 * stays uniform.
 */
fun View.animateScale(from: Float, to: Float)= AnimatorSet().apply {
    playTogether(animateScaleX(from, to), animateScaleY(from, to))
}

/**
 * Animating from 1 to 1 produces no changing value and only takes up `duration`. Placed in a
 * sequence, it works as a pause.
 */
fun View.animationDelay(duration: Long) =  ValueAnimator.ofInt(1, 1).apply { this.duration = duration }

fun View.animateAlpha(from: Float, to: Float): ObjectAnimator = animateProperty(View.ALPHA, from, to)

/**
 * Color tinting animation using ARGB evaluator
 **/
fun ImageView.animateImageColorTint(from: Int, to: Int): ValueAnimator {
    // Each frame, ArgbEvaluator blends the alpha and colour channels of the two colours, and the
    // result is applied as the image tint.
    return ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
        addUpdateListener { this@animateImageColorTint.setImageColorTint(this.animatedValue as Int) }
    }
}

fun ImageView.setImageColorTint(color: Int) {
    // SRC_IN keeps the image's own alpha and replaces its colour with `color`, so the shape of the
    // icon is kept.
    this.setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

/**
 * The fade always starts at full opacity. A half-transparent view first jumps to 1.0.
 */
fun View.fadeOut(): ObjectAnimator {
    return this.animateProperty(View.ALPHA, 1.0f, 0.0f)
}

fun View.fadeIn(): ObjectAnimator {
    return this.animateProperty(View.ALPHA, 0.0f, 1.0f)
}

/**
 * The duration overload always overwrites the duration. The next two overloads leave the current
 * interpolator or evaluator in place when given null.
 */
fun ObjectAnimator.with(duration: Long = 300L) = apply { this.duration = duration }
fun ObjectAnimator.with(interpolator: TimeInterpolator? = null) = apply { if (interpolator != null) this.interpolator = interpolator }
fun ObjectAnimator.with(evaluator: TypeEvaluator<ObjectAnimator>? = null) = apply { if (evaluator != null) this.setEvaluator(evaluator) }

/**
 * Every child must be a ValueAnimator (an ObjectAnimator qualifies). A nested AnimatorSet child
 * fails the cast with a ClassCastException.
 */
fun AnimatorSet.applyToEach(action: (ValueAnimator) -> Unit) = apply { childAnimations.forEach { action.invoke(it as ValueAnimator) } }

/**
 * The children are added to the set first, and only then is `action` run on each one, for example
 * to set a common duration or interpolator.
 */
fun AnimatorSet.playTogetherWithConfiguration(items: Array<ValueAnimator>, action: (Animator) -> Unit) = apply {
    playTogether(*items)
    items.forEach { action.invoke(it) }
}

fun AnimatorSet.playSequentiallyWithConfiguration(items: Array<ValueAnimator>, action: (Animator) -> Unit) = apply {
    playSequentially(*items)
    items.forEach { action.invoke(it) }
}

/**
 * Restarts the set from inside onAnimationEnd, so the set loops until it is cancelled. Cancelling
 * stops the loop because the flag is already set when the following end callback arrives. The
 * expression returns Unit, not the set.
 */
fun AnimatorSet.repeatOnEnd() =
        addListener(object : AnimatorListenerCancellable {
            private var isCancelled = false
            override fun isCancelled(): Boolean {
                return isCancelled
            }

            override fun onAnimationStart(animator: Animator) {
                isCancelled = false
            }

            override fun onAnimationEnd(animator: Animator) {
                if (!this.isCancelled())
                    this@repeatOnEnd.start()
            }

            override fun onAnimationCancel(animator: Animator) {
                isCancelled = true
            }

            override fun onAnimationRepeat(animator: Animator) {}

        })

/**
 * The cast needs a float-valued animator, such as one from ofFloat. An ofInt animator throws
 * ClassCastException on its first frame.
 */
fun ValueAnimator.withUpdateObservable(animatedObservable: ObservableFloat) =
        apply { addUpdateListener { animatedObservable.set(it.animatedValue as Float) } }

fun ValueAnimator.withUpdateListenerForFloat(listener: (Float) -> Unit) =
        apply { addUpdateListener { listener.invoke(it.animatedValue as Float) } }

fun View.shakeView() {
    // Uses the older view Animation framework, not an Animator, so none of the listener helpers
    // above apply. The resource is loaded again on every call.
    this.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
}

/**
 * Same cancellation logic as addListenerCancellable, but with only an end action. The listener is
 * returned so it can later be removed with removeListener.
 */
fun Animator.doOnEndUnlessCancelled(action: (Animator) -> Unit): Animator.AnimatorListener {
    val listener = object : AnimatorListenerCancellable {
        private var isCancelled = false
        override fun isCancelled() = isCancelled
        override fun onAnimationStart(animator: Animator) {
            isCancelled = false
        }

        override fun onAnimationCancel(animator: Animator) {
            isCancelled = true
        }

        override fun onAnimationEnd(animator: Animator) {
            if (!isCancelled) action.invoke(animator)
        }

        override fun onAnimationRepeat(animator: Animator) {}
    }
    addListener(listener)
    return listener
}
