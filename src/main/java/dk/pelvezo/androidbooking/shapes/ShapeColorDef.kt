/*
 * Holds stroke, background and content colors and builds from them a circle with an icon centered
 * on top. The circle is filled with backgroundColor. It gets a stroke, sized by button_stroke,
 * only when strokeColor isn't NO_STROKE. The icon is tinted with contentColor using SRC_IN unless
 * contentColor is NO_TINT. LayerBuilder stacks the circle below and the icon above, both centered.
 */
package dk.pelvezo.androidbooking.shapes

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.extensions.resToDimens
import dk.pelvezo.androidbooking.util.AndroidUtil
import dk.pelvezo.androidbooking.util.LayerBuilder

/**
 * Shape colors
 */
open class ShapeColorDef(
	val strokeColor : Int,
    val backgroundColor : Int,
    /**
	 * Tint for the top image, NO_TINT leaves it untinted. This is NOT the text color
	 */
	val contentColor : Int,
) {
	companion object {
		const val NO_BACKGROUND = 0
		const val NO_STROKE = 0
		const val NO_TINT = -1
	}

	@DimenRes val strokeSizeRes = R.dimen.button_stroke


	/**
	 * When tinting, the drawable is mutated first so the color filter does not reach other
	 * drawables loaded from the same resource. A missing drawable fails checkNotNull only when
	 * tinting. Untinted, a null is returned and passed on into the layer array.
	 */
	private fun decodeResource(context: Context, @DrawableRes resourceID : Int) : Drawable? {
		val vectorDrawable: Drawable? = AndroidUtil.getDrawable(context, resourceID)
		if (contentColor != NO_TINT) {
			checkNotNull(vectorDrawable)
			vectorDrawable.mutate()
			vectorDrawable.setColorFilter(contentColor, PorterDuff.Mode.SRC_IN)
		}
		return vectorDrawable
	}


	fun createCircleWithTopImage(context: Context, @DrawableRes topSymbolResId : Int, @DimenRes circleSizeRes: Int) : Drawable {
		val vectorDrawable = decodeResource(context, topSymbolResId)
		val circle = ShapeBuilder(context)
			.circle()
			.sizeRes(circleSizeRes)
			.color(backgroundColor)

		// NO_STROKE is 0, so a strokeColor of 0 leaves the circle with no outline.
		if (hasStroke()) {
			circle.stroke(resToDimens(strokeSizeRes).toInt(), strokeColor)
		}

		val circleDrawable = circle
			.build()

		// Array order sets the stacking: the circle is drawn first and the icon over it.
		return LayerBuilder(arrayOf(circleDrawable, vectorDrawable))
			.centered()
			.build()
	}

	private fun hasStroke() : Boolean {
		return strokeColor != NO_STROKE
	}
}
