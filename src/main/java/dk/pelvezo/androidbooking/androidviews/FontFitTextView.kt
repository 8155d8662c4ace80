/*
 * Text view that shrinks its text in 1.5px steps until the text fits the measured width, stopping
 * near two-thirds of its starting size. onMeasure triggers a refit only when the measured width
 * changes. setTextFitFont resets to the starting size and refits when the text changes. The
 * starting size, current size, padding and last width are fields shared by these paths.
 */
package dk.pelvezo.androidbooking.androidviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class FontFitTextView : AppCompatTextView {
    private var defaultFontSize = 0f
    private var minFontSize = 0f
    private var Padding = 0

    private var FontSize = 0f

    private var lMeasuredWidth = 0
    private var widthMeasureSpec = 0

    constructor(context: Context) : super(context) {
        initialize()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initialize()
    }

    private fun initialize() {
        defaultFontSize = textSize
        // Lower bound for shrinking; a 24px start gives 16px.
        minFontSize = defaultFontSize * 2 / 3
        // Padding is read once at construction, so later padding changes are not counted.
        Padding = paddingLeft + paddingRight
        FontSize = defaultFontSize
    }

    private fun refitFont() {
        val content = text.toString()

        // optimize resetting font size only if necessary
        if (FontSize != defaultFontSize) {
            FontSize = defaultFontSize

            // Pixel units keep the value in line with textSize, which reports pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultFontSize)
        }

        val maxWidth = lMeasuredWidth - Padding
        var textWidth = paint.measureText(content)
        // The check comes before each step, so the size can end up to 1.5px under the minimum. For
        // example, starting at 24px with min 16: 22.5, 21, 19.5, 18, 16.5, then 15, where the loop
        // stops.
        while (textWidth > maxWidth && FontSize > minFontSize) {
            FontSize -= 1.5f

            setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSize)

            textWidth = paint.measureText(content)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        this.widthMeasureSpec = widthMeasureSpec

        // The same width measured again causes no refit; new text is handled by setTextFitFont.
        if (measuredWidth > 0 && measuredWidth != lMeasuredWidth) {
            lMeasuredWidth = measuredWidth

            refitFont()
        }
    }

    fun setTextFitFont(text: String?) {
        val previousText = this.text.toString()
        setText(text)

        // Null or unchanged text keeps the current size.
        if (text != null && previousText != text) {
            FontSize = defaultFontSize
            setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSize)

            // Refits here only when the last width spec was EXACTLY and a width has been recorded.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY &&
                lMeasuredWidth > 0
            ) {
                refitFont()
            }
        }

        setText(text)
    }
}
