/*
 * Shrinks the text size of a text view until its text fits the padded content area. A text change
 * requests a layout, and onLayout measures the free width and height. resizeText then steps the
 * size down from the starting size, and fits tests each candidate with an off-screen StaticLayout.
 * The starting size is captured once at construction, so a shrunk size never becomes the new
 * start.
 */
package dk.pelvezo.androidbooking.androidviews

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

import dk.pelvezo.androidbooking.R

/**
 * Text view that shrinks its text size, down to autoTextSize_minSize, until the text fits inside
 * the view. Each new text or size starts again from the size given in the layout.
 */
class AutoResizeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Read during construction, before any resize, so it holds the size from the layout or style.
     */
    private val maxTextSize = textSize
    private val minTextSize: Float
    private val measurePaint = TextPaint()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AutoResizeTextView, defStyleAttr, 0).apply {
            // When the attribute is absent the minimum equals maxTextSize, which turns shrinking
            // off: the loop condition size > minTextSize is false at once.
            minTextSize = getDimension(R.styleable.AutoResizeTextView_autoTextSize_minSize, maxTextSize)
            recycle()
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Resizing runs only in onLayout, so a new text must trigger a layout pass.
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        resizeText(right - left - compoundPaddingLeft - compoundPaddingRight, bottom - top - compoundPaddingTop - compoundPaddingBottom)
    }

    private fun resizeText(availableWidth: Int, availableHeight: Int) {
        val content = text ?: return
        if (content.isEmpty() || availableWidth <= 0 || availableHeight <= 0 || maxTextSize <= 0f) return
        var size = maxTextSize
        // Steps of 1px; the size never goes below the minimum, even when the text still overflows.
        while (size > minTextSize && !fits(content, size, availableWidth, availableHeight)) {
            size = maxOf(minTextSize, size - 1f)
        }
        // setTextSize requests another layout; when the size is already right nothing is set, so
        // the repeated layout passes come to an end.
        if (size != textSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
    }

    private fun fits(content: CharSequence, size: Float, availableWidth: Int, availableHeight: Int): Boolean {
        // Copies the view's paint so typeface and flags match, while the view's own paint keeps
        // its current size.
        measurePaint.set(paint)
        measurePaint.textSize = size
        val layout = StaticLayout.Builder.obtain(content, 0, content.length, measurePaint, availableWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()
        // Example: with maxLines 2, a text that breaks into 3 lines fails even when its height
        // fits; the width of each line is also checked.
        return layout.lineCount <= maxLines && layout.height <= availableHeight &&
            (0 until layout.lineCount).all { layout.getLineWidth(it) <= availableWidth }
    }
}
