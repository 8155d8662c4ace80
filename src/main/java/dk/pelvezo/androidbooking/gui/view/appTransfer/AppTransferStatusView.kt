/*
 * Draws a pill-shaped progress bar: a grey track with a coloured fill whose width is the status
 * fraction of the padded area. onSizeChanged rebuilds the padded rectangle and the rounded clip
 * path. setStatus stores the fraction and requests a redraw. onDraw clips to the pill and paints
 * the track, then the fill.
 */
package dk.pelvezo.androidbooking.gui.view.appTransfer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.extensions.resToColor

/**
 * A progess indicator for app transfer
 * Use in XML and then setStatus(progress) to display progress
 * */
class AppTransferStatusView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var status: Float = 0.0f // 0..1.0, where 1.0 is done
    private var rectangle = RectF()
    private val backgroundPaint = Paint(0).apply {
        color = resToColor(R.color.background_light_grey)
    }
    private val statusPaint = Paint(0).apply {
        color = BookingConstants.Colors.defaultColors.progressBar.foreground
    }
    private var clipPath = Path()

    /**
     * An unchanged value returns early to skip a needless redraw.
     */
    public fun setStatus(newStatus: Float) {
        if (newStatus == status) {
            return
        }
        status = newStatus
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The rectangle is inset by the padding, so both the track and the clip stay inside it.
        rectangle = RectF(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            w.toFloat() - paddingRight,
            h.toFloat() - paddingBottom
        )
        clipPath = Path().apply {
            // Make adjacent corners round with a radius of half the rectangle's height
            addRoundRect(
                rectangle,
                rectangle.height() / 2f,
                rectangle.height() / 2f,
                Path.Direction.CW
            )
            close()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.clipPath(clipPath) // masks the output into an pill shaped area.

        // The track is drawn first so the fill paints over it.
        canvas.drawRect(rectangle, backgroundPaint)
        // The fill's right edge is left plus status times width. For example, status 0.25 on a
        // 200px track fills 50px, and the clip rounds its left end.
        canvas.drawRect(
            rectangle.left,
            rectangle.top,
            rectangle.left +
                    status * rectangle.width(),
            rectangle.bottom,
            statusPaint
        )
    }
}
