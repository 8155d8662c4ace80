/*
 * Card view model that lists active bookings, one row view model per booking, under a header that
 * shows how many there are. updateList rebuilds both the rows and the header, and init calls it
 * with the constructor's trips. Every row gets the same onTripSelected callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.activeTrips

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking

import me.tatarka.bindingcollectionadapter2.ItemBinding

class MainActiveTripsViewModel (
        private val app: ViewModelComponent,
        trips: List<ActiveBooking>,
        private val onTripSelected: (ActiveBooking) -> Unit)
    : CommonMainCardViewModel(app) {

    //
    // Public API
    //

    val cardHeaderLabel = ObservableField<String>("")
    /**
     * Rows are rendered by the binding collection adapter through itemBinding.
     */
    val items: ObservableList<MainActiveTripsListItemViewModel> = ObservableArrayList()
    // 6 is the data binding variable id of the list entry's view model
    val itemBinding: ItemBinding<String> = ItemBinding.of(6, R.layout.main_active_trips_list_entry)


    //
    // Update
    //

    fun updateList(trips : List<ActiveBooking>) {
        // Clearing and then adding replaces the whole list, so every row is rebuilt and its label,
        // status and colors are computed again from the new bookings.
        items.clear()
        items.addAll(trips.map { MainActiveTripsListItemViewModel(app, it, onTripSelected) })
        // For example, three bookings format the header with the count 3, and an empty list
        // formats it with 0.
        cardHeaderLabel.set(app.getFormattedString(R.string.ActiveTripList_activeTrips, trips.size))
    }


    //
    // Init
    //

    init {
        // Must stay below the property initializers, because Kotlin runs them in textual order and
        // updateList writes to items and cardHeaderLabel.
        updateList(trips)
    }

}
