/*
 * Draws square bitmaps for queue-progress notification icons. Each one is split into a part in the
 * caller's color and a gray rest, with a fixed drawable centered on top. createCircleCountDown
 * draws a ring of stroked arcs, and createReadyCountDown draws a filled pie. Both start at the top
 * (-90°) and sweep by -360 × percent, so the colored part grows counterclockwise. createReady is
 * the pie at percent 1, with no gray part at all. Bitmap size comes from the
 * notification_icon_size dimension, and stroke width comes from the display density.
 */
package dk.pelvezo.androidbooking.shapes

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNotification
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.appLog
import dk.pelvezo.androidbooking.extensions.resToBitmapDrawable
import dk.pelvezo.androidbooking.extensions.resToColor
import dk.pelvezo.androidbooking.extensions.resToDimens

class QueueNotificationShapeFactory(
    app: AppRootComponent,
    private val densityScale: Float = app.resources.displayMetrics.density
) {
    /**
     * Read once when the companion initializes, and shared by every instance rather than read per
     * factory.
     */
    companion object {
        private val iconSizePx = resToDimens(R.dimen.notification_icon_size)
    }

    private val grayColor = resToColor(R.color.notification_queue_progress_gray)

    private val iconPeople = R.drawable.notification_taxi_state_indicator_queue_waiting
    private val iconCarWithPlus = R.drawable.notification_taxi_state_indicator_car_live_activity_top_icon

    fun createCircleCountDown(arcColor : Int, percent: Float): Bitmap {
        val dimenPx = iconSizePx.toInt()
        // A stroke of 3 dp in pixels. For example, density 2 gives a 6 px stroke.
        val strokeWidth = 3 * densityScale

        val bitmap = Bitmap.createBitmap(dimenPx, dimenPx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // A stroke is centered on its path, so the arc rect is inset by the full stroke width plus
        // 1 to keep the whole stroke inside the bitmap. With dimenPx 48 and density 2, strokeWidth
        // is 6, the offset is 7 and the rect spans 7..41.
        val strokeOffset = strokeWidth + 1
        val rect = RectF(strokeOffset, strokeOffset, dimenPx - strokeOffset, dimenPx - strokeOffset)

        val paint1 = createStrokePaint(strokeWidth, arcColor)
        val paint2 = createStrokePaint(strokeWidth, grayColor)
        val startAngle = -90f
        // A negative sweep runs counterclockwise. With percent 0.25 the colored arc sweeps -90°
        // from the top. The gray arc then starts at -180° and sweeps -270° to close the circle.
        val startToPercentAngle = -360 * percent
        canvas.drawArc(rect, startAngle, startToPercentAngle, false, paint1)
        canvas.drawArc(rect, startAngle + startToPercentAngle, -360 * (1f - percent), false, paint2)


        val drawable = iconPeople.resToBitmapDrawable()

        // The offsets are truncated to ints and the right and bottom bounds mirror the left and
        // top. An odd size difference therefore stretches the icon by one pixel: dimenPx 48 and
        // width 25 give centerX 11 and bounds 11..37, which is 26 px wide.
        val centerX = ((dimenPx - drawable.intrinsicWidth) / 2f).toInt()
        val centerY = ((dimenPx - drawable.intrinsicHeight) / 2f).toInt()
        drawable.setBounds(centerX, centerY, dimenPx - centerX, dimenPx - centerY)
        drawable.draw(canvas)

        return bitmap
    }

    private inline fun createStrokePaint(strokeWidth : Float, color : Int) : Paint {
        return Paint().apply {
            this.color = color
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            isAntiAlias = true
        }
    }


    fun createReady(arcColor: Int) : Bitmap {
        return createReadyCountDown(arcColor, 1f)
    }

    fun createReadyCountDown(arcColor : Int, percent: Float) : Bitmap {
        val dimenPx = iconSizePx.toInt()

        val bitmap = Bitmap.createBitmap(dimenPx, dimenPx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // The pie fills the whole bitmap. With a fill paint there is no stroke, so no inset is
        // needed.
        val rect = RectF(0f, 0f, dimenPx.toFloat(), dimenPx.toFloat())

        val paint1 = createFillPaint(arcColor)
        val paint2 = createFillPaint(grayColor)

        val startAngle = -90f
        val startToPercentAngle = -360f * percent
        val percentToFullAngle = -360f * (1-percent)

        // useCenter true joins the arc to the center, which draws a filled wedge instead of a ring
        // segment.
        canvas.drawArc(rect, startAngle, startToPercentAngle, true, paint1)
        // At percent 1 the gray sweep would be zero, so it is skipped.
        if (percent != 1f) {
            canvas.drawArc(rect, startAngle + startToPercentAngle, percentToFullAngle, true, paint2)
        }

        val drawable = iconCarWithPlus.resToBitmapDrawable()

        val centerX = ((dimenPx - drawable.intrinsicWidth) / 2f).toInt()
        val centerY = ((dimenPx - drawable.intrinsicHeight) / 2f).toInt()

        // appLog() can return null, in which case the trace is skipped.
        appLog()?.trace(LogSubTagNotification.Common, "Bitmap ready icon ${drawable.intrinsicWidth} x ${drawable.intrinsicHeight}, dimenPx=$dimenPx, densityScale=$densityScale, queueIconSizeDp=$iconSizePx")

        drawable.setBounds(centerX, centerY, dimenPx - centerX, dimenPx - centerY)

        drawable.draw(canvas)

        return bitmap
    }

    private fun createFillPaint(color : Int) : Paint {
        return Paint().apply {
            this.color = color
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }
}
