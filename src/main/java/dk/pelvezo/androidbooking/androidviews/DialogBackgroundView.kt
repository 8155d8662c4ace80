/*
 * Paints a dialog background with a round badge at the top centre and a close cross in it.
 * Everything is drawn in onDraw on each pass: a white disc with a grey outline first, then a white
 * body that starts at the badge's centre line and has a half-round notch around the badge, then
 * the cross drawable tinted with crossColor. Circle sizes come from dimension resources. Screen
 * density sets the outline width and how far the body's corners are rounded. Paints, path and
 * drawable are rebuilt on every draw.
 */
package dk.pelvezo.androidbooking.androidviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.DisplayMetricsCache
import dk.pelvezo.androidbooking.old.application.COLORS
import dk.pelvezo.androidbooking.util.AndroidUtil
import kotlin.math.max

class DialogBackgroundView: LinearLayout {
    constructor(context: Context?) : super(context) { init() }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) { init() }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init() }

    private fun init() {
        // A ViewGroup such as LinearLayout is set by default to skip its own onDraw. Clearing that
        // flag makes onDraw run so the background gets painted.
        setWillNotDraw(false)
    }

    /**
     * Tint for the close cross; it stays 0 until setCrossColor is called. The setter does not
     * invalidate the view, so a new colour shows only on the next draw.
     */
    private var crossColor = 0

    fun setCrossColor(color:Int) {
        crossColor = color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val density = getDensity()

        context.resources.run {
            // Outline width in pixels, never below 1 so thin screens still show the ring: density
            // 0.75 gives 1.0, density 3 gives 3.0.
            val offset = max(1.0f, density)

            // Holds half of the dimension, so it acts as a radius and also as the y of every
            // circle's centre. For example, an 80px dimension gives 40: the badge centre sits at
            // y=40 and the outer circle touches the top edge.
            val outerCircleClipDiameter = (getDimension(R.dimen.dialogOuterCircleClipDiameter) / 2).toInt()
            val innerCircleClipDiameter = (getDimension(R.dimen.dialogInnerCircleClipDiameter) / 2).toInt()
            // Center
            val cx: Int = width / 2
            // Create and draw clip base path (to keep background white - ie our final color)
            val paint = Paint()
            paint.isAntiAlias = true
            paint.setColor(Color.WHITE)

            // Create and draw a ruler paint for view content
            val rulerPaint = Paint(paint)
            rulerPaint.setStyle(Paint.Style.STROKE)
            rulerPaint.setStrokeWidth(offset)
            rulerPaint.setColor(AndroidUtil.getColor(context, R.color.dialogGreyColorRuler))

            val centerX = cx.toFloat()
            val centerY = outerCircleClipDiameter.toFloat()
            val innerRadius = innerCircleClipDiameter.toFloat()
            // Fill and outline use the same circle. The white fill goes first so the grey stroke
            // stays on top of it.
            canvas.drawCircle(centerX, centerY, innerRadius, paint)
            canvas.drawCircle(centerX, centerY, innerRadius, rulerPaint)

            val clipperPaint = Paint()
            clipperPaint.color = BACKGROUND_COLOR
            clipperPaint.strokeWidth = 5f
            clipperPaint.style = Paint.Style.FILL
            clipperPaint.strokeJoin = Paint.Join.ROUND // set the join to round so you don't get sharp edges around the rectangle
            clipperPaint.strokeCap = Paint.Cap.ROUND // set the paint cap to round too
            // Rounds the corners of the body path with a 4dp radius.
            clipperPaint.pathEffect = CornerPathEffect(density * 4)
            clipperPaint.isAntiAlias = true
            val path = Path()
            val width = canvas.width
            val height = canvas.height

            // Outer circle top...
            path.moveTo((cx + outerCircleClipDiameter).toFloat(), outerCircleClipDiameter.toFloat())
            // Arc up
            run {
                val outerClipLeft = (cx - outerCircleClipDiameter).toFloat()
                val outerClipTop = 0f
                val outerClipRight = (cx + outerCircleClipDiameter).toFloat()
                val outerClipBottom = (outerCircleClipDiameter + outerCircleClipDiameter).toFloat()
                // Angles run clockwise from the right with y pointing down, so a 0 to 180 sweep
                // passes through (cx, 2r) and ends at (cx - r, r). The lines that follow close a
                // shape that covers the area below y = r except that half-disc, which leaves the
                // badge drawn earlier visible.
                path.arcTo(RectF(outerClipLeft, outerClipTop, outerClipRight, outerClipBottom), 0f, 180f, false)
            }
            // ..to here
            path.lineTo(0f, outerCircleClipDiameter.toFloat())
            path.lineTo(0f, height.toFloat())
            path.lineTo(width.toFloat(), height.toFloat())
            path.lineTo(width.toFloat(), outerCircleClipDiameter.toFloat())
            path.lineTo((cx + outerCircleClipDiameter).toFloat(), outerCircleClipDiameter.toFloat())
            path.close()
            canvas.drawPath(path, clipperPaint)

            // The !! throws if the drawable resource cannot be loaded. The drawable is fetched and
            // tinted again on every draw.
            val alertCloseDrawable = AndroidUtil.getDrawable(context, R.drawable.alert_close_button)!!
            COLORS.setColorFilterOnDrawableReplaceColor(alertCloseDrawable, crossColor)
            centerAround(cx, outerCircleClipDiameter, alertCloseDrawable)
            alertCloseDrawable.draw(canvas)
        }
    }

    companion object {
        const val BACKGROUND_COLOR = Color.WHITE

        /**
         * Gives the drawable its intrinsic size, centred on (x, y). For example, 24x24 at (100,
         * 40) gets bounds 88, 28, 112, 52. With an odd width the extra pixel goes to the right: a
         * width of 25 at x=100 spans 88 to 113.
         */
        fun centerAround(x: Int, y: Int, d: Drawable) {
            val w = d.intrinsicWidth
            val h = d.intrinsicHeight
            val left = x - w /2
            val top = y - h /2
            val right = left + w
            val bottom = top + h
            d.setBounds(left, top, right, bottom)
        }
    }

    private fun getDensity(): Float {
        return DisplayMetricsCache.getDensity(context)
    }
}
