package dk.pelvezo.androidbooking.gui.viewmodel.main.busy

import androidx.databinding.ObservableInt
import dk.pelvezo.androidbooking.gui.viewmodel.BusyMarkerViewModel
import dk.pelvezo.androidbooking.model.trip.TripColors

/**
 * A busy marker drawn over a card or button, tinted with the colors of the current scheme.
 */
interface MainBusyViewModel : BusyMarkerViewModel {

    fun getForegroundColor(): ObservableInt

    fun delayedShowBusy(delayMilliSeconds: Long)

    fun updateColorScheme(colors: TripColors)
}
