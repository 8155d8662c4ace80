package dk.pelvezo.androidbooking.util

import android.content.res.ColorStateList
import android.graphics.Color

object ColorUtil {

    /**
     * The color with its alpha replaced by alpha (0..255).
     */
    @JvmStatic
    fun colorWithAlpha(alpha: Int, color: Int): Int =
        Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))

    /**
     * Pressed state shows colorPressed, every other state color.
     */
    fun createColorStateListButtonPressed(color: Int, colorPressed: Int): ColorStateList =
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            intArrayOf(colorPressed, color)
        )

    /**
     * Checked state shows colorChecked, every other state colorUnchecked.
     */
    fun createColorStateListButtonChecked(colorUnchecked: Int, colorChecked: Int): ColorStateList =
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(colorChecked, colorUnchecked)
        )

    /**
     * RGB as six upper-case hex digits without '#', e.g. "FF0000"; alpha is dropped.
     */
    fun colorRgbToHexStringNoHash(color: Int): String = String.format("%06X", color and 0xFFFFFF)
}
