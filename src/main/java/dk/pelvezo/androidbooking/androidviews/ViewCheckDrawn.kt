/*
 * An image view that runs a one-shot callback after it draws. postOnNextDraw stores a Runnable.
 * The next draw posts it to the view's message queue and clears it, so it fires once. A second
 * call before a draw replaces the first callback.
 */
package dk.pelvezo.androidbooking.androidviews

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class ViewCheckDrawn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle), CheckDrawn {
    private var postActionOnDraw: Runnable? = null

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // A local copy lets the null check smart-cast the mutable property.
        val postActionOnDraw = this.postActionOnDraw
        if(postActionOnDraw!=null) {
            post(postActionOnDraw)
            this.postActionOnDraw = null
        }
    }

    override fun postOnNextDraw(postActionOnDraw: Runnable?) {
        this.postActionOnDraw = postActionOnDraw
    }
}
