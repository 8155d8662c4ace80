/*
 * Shared base for the queue cards. It derives a text highlight color from the button background
 * color and holds the placement message that subclasses fill from their queue states.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.order

import androidx.core.graphics.ColorUtils
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToColor
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel

open class MainOrderQueueParentViewModel(app: ViewModelComponent): CommonMainCardViewModel(app) {

    protected val brandColor = colors.buttons.background
    /**
     * Under a luminance of 0.035 the brand color is replaced for text by the grey highlight
     * resource.
     */
    private val isHBrandColorDark = ColorUtils.calculateLuminance(brandColor) < 0.035
    val textHighLightColor = ObservableInt(if (isHBrandColorDark) resToColor(R.color.main_waiting_grey_highlight) else brandColor)

    val messageQueuePlacement = ObservableField<String>()

    val busyViewModel = app.newBusyViewModelOnButton(app)

    /**
     * A null count sets the message to null; a count of 3, for example, formats the placement
     * string with 3.
     */
    open fun updateQueueState(numberOfBookingsAheadOfCurrent: Int?) {
        messageQueuePlacement.set(numberOfBookingsAheadOfCurrent?.let {
            resToString(R.string.MainOrderQueueCommon_queuePlacement_message,
            numberOfBookingsAheadOfCurrent
        )
        })
    }
}
