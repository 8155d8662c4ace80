/*
 * Layout that guesses whether the soft keyboard is showing. On each layout pass it compares the
 * window's visible frame with its own bottom edge. The result is written to a companion flag
 * shared by every instance and sent to the single companion callback, if one is set. Creating an
 * instance resets the flag to false.
 */
package dk.pelvezo.androidbooking.androidviews

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.RelativeLayout

class KEYBOARDDETECT : RelativeLayout {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        var keybordShown = false
        // One callback for all instances; the most recent assignment wins.
        var keyboardVisibleCallBack : KeyboardVisibleCallBack? = null
    }

    init {
        keybordShown = false
    }

    private var r = Rect()

    interface KeyboardVisibleCallBack {
        fun keyboardVisible(visible: Boolean)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        getWindowVisibleDisplayFrame(r)
        // Counts as shown when the visible area ends above this view's bottom. For example, a
        // visible frame bottom of 1100 against a bottom of 1800 gives true.
        val newState = r.bottom < bottom
        keybordShown = newState
        keyboardVisibleCallBack?.run {
            keyboardVisible(newState)
        }
    }
}
