/*
 * Builds the circle drawables a progress bar uses for its dots. An empty dot is filled with the
 * background of an AppColor and outlined with its foreground at half alpha. A filled dot is a
 * plain circle in a given color. Both go through progressBarCircle, which takes its size from a
 * dimension resource and adds an outline only when the stroke color is nonzero.
 */
package dk.pelvezo.androidbooking.gui.view.progressBar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.extensions.resToDimens
import dk.pelvezo.androidbooking.managers.booking.model.AppColor
import dk.pelvezo.androidbooking.shapes.ShapeBuilder

/**
 * Creates shapes for solid and empty circles
 */
class ProgressBarShapeFactory(private val context: Context) {

    fun progressCircleEmpty(baseColor: AppColor): Drawable {
        val color = baseColor.background
        // The outline keeps the foreground's RGB but halves its alpha, so it reads fainter than a
        // filled dot.
        val stroke = halfAlpha(baseColor.foreground)
        return progressBarCircle(color, stroke)
    }

    fun progressCircleFilled(dotColor: Int): Drawable {
        return progressBarCircle(dotColor)
    }

    /**
     * A stroke of 0 is treated as "no outline", which makes a fully transparent black outline
     * impossible to request.
     */
    fun progressBarCircle(color: Int, stroke: Int = 0): Drawable =
        ShapeBuilder(context).circle()
            .sizeRes(R.dimen.main_progress_bar_circle_size)
            .color(color)
            .let { builder ->
                if (stroke != 0)
                    builder.stroke(
                        thickness = resToDimens(R.dimen.main_progress_bar_circle_stroke_size).toInt(),
                        strokeColor = stroke
                    )
                else
                    builder
            }.build()

    /**
     * Integer division rounds down, so alpha 255 becomes 127 and alpha 1 becomes 0, which gives a
     * fully transparent color.
     */
    fun halfAlpha(color: Int): Int =
        Color.argb(Color.alpha(color) / 2, Color.red(color), Color.green(color), Color.blue(color))
}
