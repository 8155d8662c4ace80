/*
 * Backs the flight-choice screen for an airport ride share. Init builds a heading from the arrival
 * or departure word and the long-formatted pickup date. Each flight plan update rebuilds the row
 * viewmodels, which all share onFlightSelectedAction, so a tapped row reports its FlightPlan
 * directly.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.order

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ResourceService
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan
import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.server.booking.apimodel.product.FlightTravelCategory
import dk.pelvezo.androidbooking.server.booking.apimodel.product.TravelCategory
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * NOTE that this screen has no destination nor pickup-time views.
 */
class MainOrderLater4ChooseFlightViewModel(
    private val app: ViewModelComponent,
    rideSharingTravelCategory: TravelCategory,
    pickupTime: DateApp,
    private val onFlightSelectedAction: (FlightPlan) -> Unit,
    resourceService: ResourceService = app.resourceService,
): CommonMainCardViewModel(app) {

    // Variables
    val isArrival = ObservableBoolean(rideSharingTravelCategory.toFlightCategory() == FlightTravelCategory.ARRIVAL)
    /**
     * Starts empty and is filled once in init.
     */
    val chooseTextLabel = ObservableField("")

    // Ui observables
    val busyViewModel: MainBusyViewModel = app.newBusyViewModelOnWhiteBackground(app)
    val items: ObservableList<MainOrderLater4ChooseFlightListItemViewModel> = ObservableArrayList()
    /**
     * Each row is bound with the flight list entry layout.
     */
    val itemBinding: ItemBinding<MainOrderLater4ChooseFlightListItemViewModel> =
        ItemBinding.of(6, R.layout.main_order_later_4_choose_flight_list_entry)

    init {
        // Only ARRIVING gives the arrival word; every other category reads as departure.
        val id = if (rideSharingTravelCategory == TravelCategory.ARRIVING) R.string.arrival else R.string.departure
        val formattedDate = resourceService.getFormattedDateLong(pickupTime.toLocalDateTime())
        // The format string receives the category string id and the formatted date as its
        // arguments.
        chooseTextLabel.set(app.getFormattedStringRecursiveLookup(R.string.BookingFlightPlan_chooseYourFlight, id, formattedDate))
    }

    // region Data events

    fun onFlightPlansUpdated(flightPlans: List<FlightPlan>) {
        // Clears before adding, so each update replaces the whole list, and an empty list leaves
        // no rows.
        items.clear()
        items.addAll(
            flightPlans.map {
                MainOrderLater4ChooseFlightListItemViewModel(app, it, onFlightSelectedAction)
            }
        )
    }

    // endregion

}
