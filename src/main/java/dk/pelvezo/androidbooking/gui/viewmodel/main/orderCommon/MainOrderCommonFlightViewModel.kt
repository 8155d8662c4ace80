/*
 * Builds a single flight line for an order from an optional FlightPlan. Visibility and the label
 * are set only once, in the constructor. With no flight plan the row is hidden and the label stays
 * empty.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ResourceService
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan

class MainOrderCommonFlightViewModel(private val app: ViewModelComponent,
                                     flightPlan: FlightPlan?,
                                     private val resourceService: ResourceService = app.resourceService
): ViewModel() {

    val flightInfoLabel = ObservableField<String>()
    val isVisible = ObservableBoolean(flightPlan != null)

    init {
        flightPlan?.let {
            updateDateTime(it)
        }
    }

    private fun updateDateTime(flightPlan: FlightPlan) {
        val date = flightPlan.scheduled.toLocalDateTime()
        val flightId = flightPlan.flightId
        val airport = flightPlan.remoteAirportName + " (" + flightPlan.remoteAirport + ")"

        // The text is flightId, then the airport name with its code in brackets, then time_format
        // filled with the long date and time of the scheduled local time, all joined by a comma
        // and a space.
        val label = flightId + ", " + airport + ", " +
                    resToString(
                        R.string.time_format,
                        resourceService.getFormattedDateLong(date),
                        resourceService.getFormattedTime(date)
                    )
        flightInfoLabel.set(label)
    }
}
