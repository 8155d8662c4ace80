/*
 * Image view that runs a one-time action after its next draw. postOnNextDraw stores the Runnable,
 * and draw posts it to the view's queue and clears it, so it runs once, after the draw pass. A
 * second call before any draw replaces the pending action, and passing null cancels it.
 */
package dk.pelvezo.androidbooking.androidviews

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ImageViewCheckDrawn : AppCompatImageView, CheckDrawn {
    private var postActionOnDraw: Runnable? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        postActionOnDraw?.also {
            // Posting instead of running directly delays the action until the current draw has
            // finished.
            post(it)
            postActionOnDraw = null
        }
    }

    override fun postOnNextDraw(postActionOnDraw: Runnable?) {
        this.postActionOnDraw = postActionOnDraw
    }
}
