/*
 * Fluent wrapper around one GradientDrawable. Every setter changes that same instance and returns
 * the builder. build returns the instance itself, so calls made on the builder after build still
 * change the drawable that was already returned. Dimension resources are read with getDimension
 * and truncated to ints.
 */
package dk.pelvezo.androidbooking.shapes

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.DimenRes

class ShapeBuilder(private val context: Context) {
	private val shape = GradientDrawable()

	fun size(size: Int) = size(size, size)

	/**
	 * Width and height are in pixels.
	 */
	fun size(width: Int, height: Int) : ShapeBuilder {
		shape.setSize(width, height)
		return this
	}

	fun sizeRes(@DimenRes widthResId : Int, @DimenRes heightResId : Int) : ShapeBuilder {
		shape.setSize(getDimInt(widthResId), getDimInt(heightResId))
		return this
	}

	fun sizeRes(@DimenRes sizeResId : Int) : ShapeBuilder {
		val size = getDimInt(sizeResId)
		shape.setSize(size, size)
		return this
	}


	fun rectangle() : ShapeBuilder {
		shape.shape = GradientDrawable.RECTANGLE
		return this
	}
	fun circle() : ShapeBuilder {
		shape.shape = GradientDrawable.OVAL
		return this
	}

	fun cornerRadiusResource(@DimenRes dimensionId : Int) : ShapeBuilder {
		shape.cornerRadius = context.resources.getDimension(dimensionId)
		return this
	}

	/**
	 * The radius is in pixels. It takes effect on the rectangle shape, not on the oval.
	 */
	fun cornerRadius(size: Int) : ShapeBuilder {
		shape.cornerRadius = size.toFloat()
		return this
	}

	fun color(color: Int) : ShapeBuilder {
		shape.setColor(color)
		return this
	}
	fun colors(colors : IntArray) : ShapeBuilder {
		shape.setColors(colors)
		return this
	}

	/**
	 * The pixel value is truncated, not rounded. For example, 10.7 px becomes 10.
	 */
	fun getDimInt(@DimenRes dimensionId : Int) : Int {
		return context.resources.getDimension(dimensionId).toInt()
	}

	fun stroke(thickness: Int, strokeColor: Int) : ShapeBuilder {
		shape.setStroke(thickness, strokeColor)
		return this
	}

	fun build() = shape
}
