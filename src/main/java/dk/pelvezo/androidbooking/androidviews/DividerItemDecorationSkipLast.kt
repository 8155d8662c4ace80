/*
 * Draws a divider drawable under each laid-out RecyclerView child except the last one present.
 * Each divider spans the list's width inside its horizontal padding. It is painted in onDrawOver,
 * so it lands on top of the children, and no extra item spacing is reserved for it.
 */
package dk.pelvezo.androidbooking.androidviews

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecorationSkipLast : RecyclerView.ItemDecoration {
    val divider: Drawable

    /**
     * @param orientation Divider orientation. Only vertical (1) is supported.
     * @param divider     Divider Drawable

     */
    constructor(orientation: Int, divider: Drawable) {
        this.divider = divider

        // Any orientation other than 1 throws during construction, so only the vertical case is
        // ever drawn.
        if (orientation != 1) {
            throw IllegalStateException("Check failed.")
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // The range stops one short, so the last attached child gets no divider, and with zero or
        // one child nothing is drawn. The skipped child is the last one laid out, not necessarily
        // the adapter's last item.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

}
