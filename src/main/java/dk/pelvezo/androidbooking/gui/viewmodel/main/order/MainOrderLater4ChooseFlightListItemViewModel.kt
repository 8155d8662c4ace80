/*
 * Turns one FlightPlan into a list row. Init fills observable strings for the scheduled time, the
 * remote airport name with its code in parentheses, and the flight id, and a row tap hands the
 * same FlightPlan to the callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.order

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan

class MainOrderLater4ChooseFlightListItemViewModel(
    private val app: ViewModelComponent,
    private val flightPlan: FlightPlan,
    private val onFlightSelectedAction: (FlightPlan) -> Unit,
): ViewModel() {

    var oTime = ObservableField<String>()
    var oDestination = ObservableField<String>()
    var oFlight = ObservableField<String>()

    init {
        // 24-hour clock, e.g. 14:05.
        oTime.set(flightPlan.scheduled.toFormattedDate("HH:mm"))
        oDestination.set("${flightPlan.remoteAirportName} (${flightPlan.remoteAirport})")
        oFlight.set(flightPlan.flightId)
    }

    fun onClickRow() {
        onFlightSelectedAction(flightPlan)
    }

}
