package dk.pelvezo.androidbooking.gui.viewmodel

import androidx.databinding.ObservableBoolean

/**
 * Busy state is exposed both as a plain Boolean and as an ObservableBoolean for layout binding.
 */
interface BusyMarkerViewModel {

    fun showBusyMarker()

    fun hideBusyMarker()

    fun isBusyProperty(): Boolean

    fun isBusy(): ObservableBoolean
}
