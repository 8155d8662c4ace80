// Replacement for the SingleDateAndTimePicker widget (com.github.florent37, not served): a date-time
// picker on platform views, three wheels (day, hour, minute) that are dragged, flung or tapped; it
// keeps the picked moment at or after the minimum date and tells its listeners about user changes.
package com.github.florent37.singledateandtimepicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Picker settings are not read from the XML attributes here; attrs and defStyleAttr only go to
 * LinearLayout, while the library's picker reads its own styled attributes (text colors, visible
 * item count, step size and more) from XML, so those values have to be set through the setters.
 */
class SingleDateAndTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnDateChangedListener {
        fun onDateChanged(displayed: String, date: Date)
    }

    private val listeners = mutableListOf<OnDateChangedListener>()
    private var timeZone: TimeZone = TimeZone.getDefault()
    private var minDate: Date? = null
    private var stepMinutes = DEFAULT_STEP_MINUTES
    private var selected: Date = Date()
    private var firstDay: Calendar = Calendar.getInstance()
    private var dayCount = 0

    private val dayWheel = Wheel(context, ::dayLabel) { onWheelPicked() }
    private val hourWheel = Wheel(context, { "%02d".format(it) }) { onWheelPicked() }
    private val minuteWheel = Wheel(context, { "%02d".format(it * stepMinutes) }) { onWheelPicked() }

    init {
        orientation = HORIZONTAL
        addView(dayWheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f))
        addView(hourWheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(minuteWheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        hourWheel.count = 24
        select(selected)
    }

    /** The picked moment. */
    val date: Date get() = selected

    fun setDefaultDate(date: Date) = select(date)

    fun setMinDate(date: Date) {
        minDate = date
        select(selected)
    }

    fun setTimeZone(timeZone: TimeZone) {
        this.timeZone = timeZone
        select(selected)
    }

    fun setStepSizeMinutes(minutes: Int) {
        stepMinutes = minutes.coerceIn(1, 60)
        select(selected)
    }

    fun setVisibleItemCount(count: Int) {
        listOf(dayWheel, hourWheel, minuteWheel).forEach { it.visibleItemCount = count }
    }

    fun addOnDateChangedListener(listener: OnDateChangedListener) {
        listeners.add(listener)
    }

    /** Shows date on the wheels (moved up to the minimum date and down to the minute step). */
    private fun select(date: Date) {
        val calendar = calendar(maxOf(date, minDate ?: date))
        val minute = calendar.get(Calendar.MINUTE)
        calendar.set(Calendar.MINUTE, minute - minute % stepMinutes)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        if (minDate?.let { calendar.time.before(it) } == true) calendar.add(Calendar.MINUTE, stepMinutes)
        selected = calendar.time

        // Days run a year on from the minimum date, or a century either side of the date without one.
        firstDay = startOfDay(minDate ?: Date(selected.time - DAYS_WITHOUT_MIN * DateUtils.DAY_IN_MILLIS))
        dayCount = if (minDate != null) DAYS_AFTER_MIN else 2 * DAYS_WITHOUT_MIN
        dayWheel.count = dayCount
        minuteWheel.count = (60 + stepMinutes - 1) / stepMinutes
        dayWheel.selected = daysBetween(firstDay, startOfDay(selected)).coerceIn(0, dayCount - 1)
        hourWheel.selected = calendar.get(Calendar.HOUR_OF_DAY)
        minuteWheel.selected = calendar.get(Calendar.MINUTE) / stepMinutes
    }

    private fun onWheelPicked() {
        val calendar = firstDay.clone() as Calendar
        calendar.add(Calendar.DAY_OF_MONTH, dayWheel.selected)
        calendar.set(Calendar.HOUR_OF_DAY, hourWheel.selected)
        calendar.set(Calendar.MINUTE, minuteWheel.selected * stepMinutes)
        select(calendar.time)
        val displayed = "${dayLabel(dayWheel.selected)} ${hourWheel.label(hourWheel.selected)}:${minuteWheel.label(minuteWheel.selected)}"
        listeners.toList().forEach { it.onDateChanged(displayed, selected) }
    }

    private fun dayLabel(index: Int): String {
        val day = firstDay.clone() as Calendar
        day.add(Calendar.DAY_OF_MONTH, index)
        val now = Date()
        if (daysBetween(startOfDay(now), day) == 0) {
            return DateUtils.getRelativeTimeSpanString(now.time, now.time, DateUtils.DAY_IN_MILLIS).toString()
        }
        return SimpleDateFormat("EEE d MMM yyyy", Locale.getDefault()).also { it.timeZone = timeZone }.format(day.time)
    }

    private fun calendar(date: Date): Calendar = Calendar.getInstance(timeZone).also { it.time = date }

    private fun startOfDay(date: Date): Calendar = calendar(date).apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    private fun daysBetween(from: Calendar, to: Calendar): Int {
        val offset = { c: Calendar -> c.timeInMillis + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET) }
        return ((offset(to) - offset(from)).toDouble() / DateUtils.DAY_IN_MILLIS).roundToInt()
    }

    /** One wheel: visibleItemCount rows, the middle one picked; drag, fling or tap a row to pick. */
    @SuppressLint("ViewConstructor")
    private class Wheel(context: Context, val label: (Int) -> String, private val onPicked: () -> Unit) : View(context) {

        var count = 0
            set(value) {
                field = value
                invalidate()
            }
        var selected = 0
            set(value) {
                field = value.coerceIn(0, (count - 1).coerceAtLeast(0))
                contentDescription = if (count > 0) label(field) else null
                invalidate()
            }
        var visibleItemCount = DEFAULT_VISIBLE_ITEMS
            set(value) {
                field = value.coerceAtLeast(1)
                requestLayout()
            }

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, resources.displayMetrics)
        }
        private val rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_HEIGHT_DP, resources.displayMetrics)
        private var offset = 0f
        private var selectedAtDown = 0

        private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                selectedAtDown = selected
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                offset += distanceY
                while (offset > rowHeight / 2 && selected < count - 1) { selected++; offset -= rowHeight }
                while (offset < -rowHeight / 2 && selected > 0) { selected--; offset += rowHeight }
                invalidate()
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                selected -= (velocityY / rowHeight / FLING_DIVISOR).toInt()
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                selected += ((e.y - height / 2f) / rowHeight).roundToInt()
                return true
            }
        })

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val height = (rowHeight * visibleItemCount).roundToInt() + paddingTop + paddingBottom
            setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val center = height / 2f
            val half = visibleItemCount / 2 + 1
            for (row in -half..half) {
                val index = selected + row
                if (index !in 0 until count) continue
                val y = center + row * rowHeight - offset
                // The text colors are fixed here (black for the centered row, gray for the rest),
                // whereas the library's picker lets the text and selected text colors be
                // configured.
                paint.color = if (row == 0 && abs(offset) < rowHeight / 2) Color.BLACK else Color.GRAY
                canvas.drawText(label(index), width / 2f, y - (paint.descent() + paint.ascent()) / 2, paint)
            }
            paint.color = Color.LTGRAY
            canvas.drawLine(0f, center - rowHeight / 2, width.toFloat(), center - rowHeight / 2, paint)
            canvas.drawLine(0f, center + rowHeight / 2, width.toFloat(), center + rowHeight / 2, paint)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            gestures.onTouchEvent(event)
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                offset = 0f
                invalidate()
                if (selected != selectedAtDown) onPicked()
            }
            return true
        }
    }

    private companion object {
        const val DEFAULT_STEP_MINUTES = 5
        const val DEFAULT_VISIBLE_ITEMS = 7
        const val DAYS_AFTER_MIN = 366
        const val DAYS_WITHOUT_MIN = 36525
        const val TEXT_SIZE_SP = 18f
        const val ROW_HEIGHT_DP = 40f
        const val FLING_DIVISOR = 4f
    }
}
