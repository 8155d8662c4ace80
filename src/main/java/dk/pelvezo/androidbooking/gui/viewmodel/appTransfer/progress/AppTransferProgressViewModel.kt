/*
 * Holds the observable state for a step indicator in the app-transfer flow: the current step,
 * scale factors for steps 2 and 3, and the colors and dot drawables for unselected and filled
 * dots. The colors and drawables are built once at construction from the color scheme seeded with
 * the app-transfer colors. After that, setCurrentStep updates level and can animate the matching
 * step's scale.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.animation.OvershootInterpolator

import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.extensions.withUpdateObservable
import dk.pelvezo.androidbooking.gui.view.progressBar.ProgressBarShapeFactory
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorSchemeViewModel

class AppTransferProgressViewModel(
	app: ViewModelComponent,
	context: Context = app.appContext
) : ColorSchemeViewModel(app, initialColors = BookingConstants.AppTransfer.colors) {

	/**
	 * Both scales start at 1, so steps are shown at full size until an animation runs.
	 */
	val step2Scale = ObservableFloat(1f)
	val step3Scale = ObservableFloat(1f)

	val level = ObservableInt(0)

	val unSelectedForegroundColor = ObservableInt()
	val emptyDot = ObservableField<Drawable>()
	val filledDot = ObservableField<Drawable>()

	init {
		val navigation = colors.navigation
		ProgressBarShapeFactory(context).apply {
			unSelectedForegroundColor.set(halfAlpha(navigation.foreground))
			emptyDot.set(progressCircleEmpty(baseColor = navigation))
			filledDot.set(progressCircleFilled(colors.progressBar.foreground))
		}
	}

	fun setCurrentStep(step: Int, animate: Boolean) {
		// Repeating the current step does nothing, so it never restarts a running animation.
		if(step != level.get()) {
			level.set(step)
			// Only steps 2 and 3 have a scale to animate; any other step only updates level.
			if(animate) when(step) {
				2 -> step2Scale
				3 -> step3Scale
				else -> null
			}?.let { growObservableFloat(it) }
		}
	}

	private fun growObservableFloat(observableFloat: ObservableFloat) {
		// Runs from 0 to 1 over 1500 ms. The overshoot tension of 1.5 carries the value past 1
		// before it settles at 1.
		ValueAnimator.ofFloat(0f, 1f).withUpdateObservable(observableFloat).apply {
			duration = 1500
			interpolator = OvershootInterpolator(1.5f)
			start()
		}
	}
}
