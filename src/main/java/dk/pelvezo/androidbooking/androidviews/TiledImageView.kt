/*
 * Draws one bitmap repeated down the view, centred horizontally, with a fixed gap between copies,
 * stacked either from the top or from the bottom. The init block reads the alignment and spacing
 * from the TiledImageView styleable attributes. onDraw works out how many tiles fit and hands each
 * index to drawAt, which positions the bitmap through a reused matrix. Bottom alignment counts
 * positions up from the bottom edge and mirrors each copy vertically.
 */
package dk.pelvezo.androidbooking.androidviews

import android.content.Context
import android.util.AttributeSet
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.shapes.DrawableAssetDef

import kotlin.math.ceil

class TiledImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Built on first use and shared by every tile of every draw.
     */
    private val bitmap: Bitmap by lazy { DrawableAssetDef.create(R.drawable.main_order_address_1_dots).createDrawable(context).toBitmap() }
    private val align : ImageAlign
    private val spacing : Int
    private val drawableHeightWithSpacing: Int by lazy { bitmap.height + spacing }
    private val tileMatrix: Matrix = Matrix()
    private val paint: Paint by lazy { Paint().apply { isAntiAlias = true } }

    init {
        if(attrs!=null) {
            val attributeSet = context.obtainStyledAttributes(attrs, R.styleable.TiledImageView, defStyleAttr, 0)
            // The attribute at index 0 holds an ordinal into ImageAlign, and the default 0 selects
            // Top.
            align = ImageAlign.values()[attributeSet.getInt(0, 0)]
            // Spacing is rounded up to whole pixels.
            spacing = ceil(attributeSet.getDimension(1, 0f)).toInt()
            attributeSet.recycle()
        } else {
            align = ImageAlign.Top
            spacing = 0
        }
    }

    override fun onDraw(canvas: Canvas) {
        val intrinsicWidth: Int = bitmap.width
        val intrinsicHeight: Int = bitmap.height
        val xPos: Int = (width - intrinsicWidth) / 2
        // Integer count of tiles; adding three quarters of the spacing lets a last tile in when
        // only its trailing gap is short, e.g. bitmap 10, spacing 4, height 40: (40+3)/14 = 3
        // tiles using 38 px, where 40/14 would give 2.
        val tileHeightPlusSpacingAdjustWithViewHeight = (height + (spacing * 3 / 4)) / (drawableHeightWithSpacing)

        val alignBottom = when (align) {
            ImageAlign.Top -> false
            ImageAlign.Bottom -> true
        }

        for (tile in 0 until tileHeightPlusSpacingAdjustWithViewHeight) {
            drawAt(alignBottom, intrinsicHeight, xPos, canvas, tile)
        }
    }

    private fun drawAt(alignBottom: Boolean, intrinsicHeight: Int, xPos: Int, canvas: Canvas, tile: Int) {
        val tilePos: Float = tile * drawableHeightWithSpacing.toFloat()
        // For bottom alignment, tile 0 ends at the bottom edge and later tiles move upward.
        val yPos = if(alignBottom) height - tilePos - intrinsicHeight else tilePos
        tileMatrix.reset()
        // The flip maps the bitmap rows to negative y, so the extra translation below brings them
        // back to between yPos and yPos plus the bitmap height.
        tileMatrix.preScale(1f, if(alignBottom) -1f else 1f)
        tileMatrix.postTranslate(xPos.toFloat(), yPos)
        if(alignBottom) {
            tileMatrix.postTranslate(0f, intrinsicHeight.toFloat())
        }
        canvas.drawBitmap(bitmap, tileMatrix, paint)
    }

    enum class ImageAlign {
        Top,
        Bottom,
    }
}
