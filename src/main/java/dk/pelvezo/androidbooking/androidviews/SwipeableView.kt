/*
 * A FrameLayout that turns a horizontal drag into a width change on its first child, and calls
 * performClick when that child is dragged to the container's full width. The first ACTION_DOWN
 * records the child's layout width as the rest width and this view's width as the target. Move
 * events then clamp the child between the two. On release the child either snaps back, or the
 * click fires and a reset is posted after a delay. Gaining window focus, attaching and detaching
 * restore the rest width, but only once a touch has recorded it.
 */
package dk.pelvezo.androidbooking.androidviews

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import dk.pelvezo.androidbooking.configuration.DEBUG

import kotlin.math.max
import kotlin.math.min

class SwipeableView : FrameLayout {

    /**
     * Child layout width recorded at the first touch; every snap-back and reset returns the child
     * to this value.
     */
    private var startWidth : Int = 0
        /**
         * X of the latest ACTION_DOWN in this view's coordinates; drag distance is measured from
         * here.
         */
        private var downX: Float = 0f
    private var maxLayoutWidth: Int = 0
    /**
     * Set once by initMovement; until then startWidth and maxLayoutWidth are unset and resetSlider
     * does nothing.
     */
    private var initialized = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    //region Lifecycle
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus)
            resetSlider()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (DO_LOG) Log.d(TAG, "onAttachedToWindow() called")
        resetSlider()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (DO_LOG) Log.d(TAG, "onDetachedFromWindow() called")
        resetSlider()
        removeCallbacks(resetSlider)
    }
    //endregion

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val v: View = getChild()

        when (event.action) {
            MotionEvent.ACTION_DOWN -> initMovement(event, v)
            // The child follows the finger, clamped between startWidth and maxLayoutWidth, e.g.
            // start 100, down at x=50, move to x=500 gives 550, capped at a container width of
            // 400.
            MotionEvent.ACTION_MOVE -> setLayoutWidth(v, max(startWidth.toFloat(), min(maxLayoutWidth.toFloat(), computeWidthForEvent(event))))
            MotionEvent.ACTION_UP -> when {
                // Completion is checked on the unclamped width, so releasing beyond the right edge
                // still counts as a full swipe.
                computeWidthForEvent(event) >= maxLayoutWidth -> {
                    if(DO_LOG) Log.d(TAG, "onSwipe")
                    performClick()
                    resetSliderDelayed()
                }
                else -> setLayoutWidth(v, startWidth.toFloat())
            }
            MotionEvent.ACTION_CANCEL -> setLayoutWidth(v, startWidth.toFloat())
        }

        // Every event is consumed, so this view keeps getting the rest of the gesture after
        // ACTION_DOWN.
        return true
    }

    //region Swipe event handling methods
    private fun initMovement(event: MotionEvent, v: View) {
        // Measured only once, because after a drag the layout width no longer holds the rest
        // value; it reads the layout parameter, not the measured width.
        if(!initialized) {
            startWidth = getLayoutWidth(v)
            maxLayoutWidth = width // the swipe is complete when the child reaches the full width of this container
            initialized = true
        }
        downX = event.x
    }

    /**
     * Drag offset plus rest width, e.g. down at x=40, now at x=140, rest 120 gives 220.
     */
    private fun computeWidthForEvent(event: MotionEvent): Float =
        event.x - downX + startWidth
    //endregion

    //region Layout methods
    private fun getLayoutWidth(v: View): Int =
        v.layoutParams.width

    /**
     * The width is truncated to whole pixels and shows only after the requested layout pass.
     */
    private fun setLayoutWidth(v: View, width: Float) {
        val lp = v.layoutParams
        lp.width = width.toInt()
        v.requestLayout()
    }

    /**
     * The swipe target is always the child at index 0.
     */
    private fun getChild(): View =
        super.getChildAt(0)
    //endregion

    //region Reset swipe animation logic
    private fun resetSliderDelayed() {
        // The child stays at full width for RESET_DELAY ms before snapping back; detaching removes
        // this pending reset.
        postDelayed(resetSlider, RESET_DELAY)
    }

    /**
     * A single Runnable instance, so the same object can be posted and later removed.
     */
    private val resetSlider = Runnable {
        resetSlider()
    }

    fun resetSlider() {
        if(initialized) {
            setLayoutWidth(getChild(), startWidth.toFloat())
        }
    }
    //endregion

    companion object {
        private val TAG: String? = SwipeableView::class.simpleName
        private val DO_LOG = DEBUG.LOG
        /**
         * Milliseconds a completed swipe stays expanded before the reset.
         */
        private const val RESET_DELAY = 1000L
    }
}
