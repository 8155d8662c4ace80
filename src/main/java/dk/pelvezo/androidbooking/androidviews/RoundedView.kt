package dk.pelvezo.androidbooking.androidviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import dk.pelvezo.androidbooking.R

/**
 * Card container that clips its background and children to rounded corners, each corner with its
 * own radius. The Shadow attributes give it an elevation shadow with a rounded outline.
 */
class RoundedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Corner radii in the order Path.addRoundRect expects: top-left, top-right, bottom-right,
     * bottom-left, each as an x and y pair.
     */
    private val radii = FloatArray(8)
    private val clipPath = Path()
    private val rect = RectF()
    private val shadowCornerRadius: Float

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RoundedView, defStyleAttr, 0).apply {
            val topLeft = getDimension(R.styleable.RoundedView_topLeftCornerRadius, 0f)
            val topRight = getDimension(R.styleable.RoundedView_topRightCornerRadius, 0f)
            val bottomRight = getDimension(R.styleable.RoundedView_bottomRightCornerRadius, 0f)
            val bottomLeft = getDimension(R.styleable.RoundedView_bottomLeftCornerRadius, 0f)
            floatArrayOf(topLeft, topRight, bottomRight, bottomLeft).forEachIndexed { i, radius ->
                radii[2 * i] = radius
                radii[2 * i + 1] = radius
            }
            recycle()
        }
        context.obtainStyledAttributes(attrs, R.styleable.Shadow, defStyleAttr, 0).apply {
            shadowCornerRadius = getDimension(R.styleable.Shadow_shadowCornerRadius, radii.max())
            val shadowSize = getDimension(R.styleable.Shadow_shadowSize, 0f)
            if (shadowSize > 0f)
                elevation = shadowSize * getFloat(R.styleable.Shadow_shadowElevationFactor, 1f)
            recycle()
        }
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, shadowCornerRadius)
            }
        }
        // draw() also runs when the view has no background, so children are always clipped.
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, radii, Path.Direction.CW)
    }

    override fun draw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
