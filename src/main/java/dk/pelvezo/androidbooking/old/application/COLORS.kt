/*
 * Builds drawable helpers: a rounded rectangle filled with a top-to-bottom gradient, and two color
 * filters. One filter paints every visible pixel one color. The other recolors a grayscale icon
 * from its red channel only.
 */
package dk.pelvezo.androidbooking.old.application

import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.extensions.resToDimens

@Suppress("unused")
object COLORS {

    const val ALPHA_DIM_MARKER_B: Int = 112
    const val ALPHA_DIM_MARKER_B_DRIVE_DETAILS: Int = 160

    fun createRoundedDrawable(gradient: IntArray?): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = resToDimens(R.dimen.corner_radius)
        drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        drawable.colors = gradient
        return drawable
    }

    fun setColorFilterOnDrawableReplaceColor(drawable: Drawable, color: Int) {
        // SRC_IN keeps the drawable's alpha but replaces its color entirely with the given color.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Multiple only red channel (grayscale) with color
     */
    fun setColorFilterMultiplyImageRedChannelWithIconColor(drawable: Drawable, targetColor: Int) {
        drawable.colorFilter = ColorMatrixColorFilter(createRedChannelScaledColorBlender(targetColor))
    }

    // Each output channel is scaled from the red channel, with a base image bias in the offset column
    private fun createRedChannelScaledColorBlender(jobDrivingIconColor: Int): FloatArray {
        // Rows are output R, G, B and A. Indexes 0, 5 and 10 are the red-input weight in each of
        // the first three rows. The fifth column adds 255, and the last row copies alpha
        // unchanged.
        val colorScale = floatArrayOf(
            0f, 0f, 0f, 0f, 255f, // change if red channel
            0f, 0f, 0f, 0f, 255f,
            0f, 0f, 0f, 0f, 255f,
            0f, 0f, 0f, 1f, 0f
        )
        // Each output is 255 + red * (target / 255 - 1), so red 255 gives the target and red 0
        // gives 255. For example, a target red of 128 gives 255 * (128/255 - 1) + 255 = 128, so
        // white pixels take the target color and black ones turn white.
        colorScale[0] = Color.red(jobDrivingIconColor) / 255f - 1
        colorScale[5] = Color.green(jobDrivingIconColor) / 255f - 1
        colorScale[10] = Color.blue(jobDrivingIconColor) / 255f - 1
        return colorScale
    }

}
