/*
 * Layout wrapped around the map that watches touches without taking them, and swallows all touches
 * while the shared enabled flag is off. Scroll gestures are reported to the MapBooking given to
 * init, so init must run before the first scroll. The enabled flag lives in the companion, so
 * every instance shares it, and each constructor resets it to true.
 */
package dk.pelvezo.androidbooking.map

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.RelativeLayout

class MapGesture : RelativeLayout {

    companion object {
        var enabled = true
    }

    private var gestureDetector: GestureDetector? = null
    private lateinit var map: MapBooking

    constructor(context: Context) : super(context) {
        enabled = true
        gestureDetector = GestureDetector(context, GestureListener())
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        enabled = true
        gestureDetector = GestureDetector(context, GestureListener())
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        enabled = true
        gestureDetector = GestureDetector(context, GestureListener())
    }

    fun init(map: MapBooking) {
        this.map = map
    }

    fun onDestroy() {
        gestureDetector = null
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!enabled) return true // intercept and consume all motion events
        // The detector only observes. Returning false lets the map underneath still get the event.
        // After onDestroy the detector is null, and the !! throws.
        gestureDetector!!.onTouchEvent(ev)
        return false
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Runs on each scroll step, so a single drag calls onMapScroll many times.
            map.onMapScroll()
            return false // Important: false is needed to not block the event

        }

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {

            return false
        }
    }
}
