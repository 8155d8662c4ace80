/*
 * Text field that shows a clear button at its end while it has focus and holds text. Tapping the
 * button empties the field. Focus changes and text changes both route into manageClearButton,
 * which swaps the right compound drawable in or out. A touch listener detects a press that starts
 * and ends over that drawable. Focus listeners set from outside are stored and forwarded, so they
 * never replace the internal one. Helpers also set text, request focus and apply a selection.
 */
package dk.pelvezo.androidbooking.androidviews

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.util.AndroidUtil

class EditField : AppCompatEditText {
    /**
     * Loaded while the object is built; the !! throws if the resource is missing.
     */
    private val imgX: Drawable = AndroidUtil.getDrawable(context, R.drawable.clear_text_button)!!
    private var hasFocus = false
    private var userOnFocusChangeListener: OnFocusChangeListener? = null

    fun setMultiLine(multiLine: Boolean) {
        this.multiLine = multiLine
    }

    private var multiLine = false

    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Stores the listener instead of installing it. The internal listener calls it after updating
     * the clear button.
     */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        // Keep given listener. That way we don't interfere with our own real listener which
        // manage X button
        userOnFocusChangeListener = listener
    }

    private fun init() {
        // Prevent user from trying to set another focus change listener -
        // we already have one
        super.setOnFocusChangeListener(OnFocusChangeListener { v: View, hasFocus: Boolean ->
            focusChanged(hasFocus)
            // Forward call to user listener, if present...
            userOnFocusChangeListener?.onFocusChange(v, hasFocus)
        })

        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                manageClearButton()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {
            }
        })

        // setCompoundDrawables uses each drawable's bounds as they stand, so the size has to be
        // set once here.
        imgX.setBounds(0, 0, imgX.intrinsicWidth, imgX.intrinsicHeight)
        manageClearButton()

        this.setOnTouchListener { v, event ->
            if (compoundDrawables[2] == null) {
                return@setOnTouchListener false
            }
            // Hit test on x only. For example, with width 400, paddingRight 16 and a 48px icon, a
            // touch counts when x > 336.
            val tappedX = event.x > width - paddingRight - imgX.intrinsicWidth
            // A press on the button sets the flag. Moving off the button clears it, and a release
            // with the flag still set clears the text. Every path returns false, so the EditText
            // still handles the event itself.
            if (event.action == MotionEvent.ACTION_DOWN && tappedX) {
                isTouchingWithinClearButton = true
                return@setOnTouchListener false
            }
            if (!tappedX) {
                isTouchingWithinClearButton = false
            }
            if (event.action == MotionEvent.ACTION_UP && isTouchingWithinClearButton) {
                // Emptying the text also fires afterTextChanged, which removes the button too.
                setText("")
                removeClearButton()
            }
            false
        }
    }

    /**
     * Kept across the events of one gesture so a release can be matched to where the press began.
     */
    private var isTouchingWithinClearButton = false

    private fun focusChanged(hasFocus: Boolean) {
        this.hasFocus = hasFocus
        manageClearButton()
        if (multiLine) {
            setSingleLine(false)
        }
        // Moves the cursor to the end on every focus change, whether focus is gained or lost. It
        // assumes text is not null.
        setSelection(text!!.length)
    }

    private fun manageClearButton() {
        if (length() > 0 && this.hasFocus) {
            addClearButton()
        } else {
            removeClearButton()
        }
    }

    private fun addClearButton() {
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], imgX, compoundDrawables[3])
    }

    private fun removeClearButton() {
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3])
    }

    fun setTextWithCursorPosition(content: String, pos: Int) {
        setTextWithSelection(content, pos, pos)
    }

    /**
     * Sets the text, then requests focus, then selects. Nothing is selected when start > end.
     * Indexes beyond the content length make setSelection throw. The end defaults to the full
     * length.
     */
    fun setTextWithSelection(content: String, houseNumberStart: Int, houseNumberEnd: Int = content.length) {
        setText(content)
        requestFocus()
        if (houseNumberStart <= houseNumberEnd) {
            setSelection(houseNumberStart, houseNumberEnd)
        }
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return super.requestFocus(direction, previouslyFocusedRect)
    }
}
