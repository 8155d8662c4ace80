/*
 * Builds a layered drawable that shows a pie-slice arc inside a black ring, for example to mark
 * queue progress. Every size is given in dp and turned into pixels with the display density.
 */
package dk.pelvezo.androidbooking.gui.view.progressBar

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.ArcShape

import dk.pelvezo.androidbooking.application.injection.AppComponent

class ProgressQueueArcShapeFactory(
    app: AppComponent,
    private val densityScale: Float = app.resources.displayMetrics.density) {

    // Create compound drawable for arc
    fun createArc(baseColor: Int, angleSweep: Float): Drawable {
        // At density 2.0 this gives an inset of 22 px, a size of 160 px and an inner size of 160 −
        // 44 = 116 px.
        val inset = (11 * densityScale).toInt()
        val size = (80 * densityScale).toInt()
        val size2 = size - (inset * 2)
        // 270° is the top of the circle, since Android angles run clockwise from 3 o'clock, so the
        // sweep grows clockwise from 12 o'clock.
        val arc = ArcShape(270f, angleSweep)           // ArcShape: startAngle , sweepAngle
        val base = ShapeDrawable(arc)
        base.paint.color = baseColor
        val outline = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setStroke((4 * densityScale).toInt(), Color.BLACK)
        }
        // The ring is layer 0 and is drawn first, and the arc is drawn over it, inset so that it
        // sits inside the 4 dp stroke.
        return LayerDrawable(arrayOf(outline, base)).apply {
            setLayerSize(0, size, size)
            setLayerSize(1, size2, size2)
            setLayerInset(1, inset, inset, inset, inset)
        }
    }
}
