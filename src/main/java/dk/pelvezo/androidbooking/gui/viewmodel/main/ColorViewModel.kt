/*
 * Holds one foreground and background color pair as observable ints for data binding, set from an
 * AppColor at construction and on each updateColor call.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

import android.graphics.Color
import androidx.databinding.ObservableInt

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.extensions.resToColor
import dk.pelvezo.androidbooking.managers.booking.model.AppColor

open class ColorViewModel(initialColor: AppColor) {

    val foregroundColor = ObservableInt()
    val backgroundColor = ObservableInt()

    init {
        updateColor(initialColor)
    }

    fun updateColor(color: AppColor) {
        foregroundColor.set(color.foreground)
        backgroundColor.set(color.background)
    }

    /**
     * Overrides the pair with black on grey until the next updateColor call.
     */
    fun setGreyBlackColors() {
        foregroundColor.set(Color.BLACK)
        backgroundColor.set(R.color.main_grey_background.resToColor())
    }
}
