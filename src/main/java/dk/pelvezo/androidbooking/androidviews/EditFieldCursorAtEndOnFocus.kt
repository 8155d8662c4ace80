/*
 * Text field that moves its cursor to the end of its text when focus is requested while it does
 * not have focus yet. A request made while it is already focused leaves the selection as it was.
 */
package dk.pelvezo.androidbooking.androidviews

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class EditFieldCursorAtEndOnFocus : AppCompatEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        if (!hasFocus()) {
            // The selection is placed before super runs, so the cursor is already at the end when
            // focus arrives. Null text is skipped.
            text?.let {
                setSelection(it.length)
            }
        }
        return super.requestFocus(direction, previouslyFocusedRect)
    }
}
