/*
 * Row for a saved address, named by its company or street line with city and country. Tap, long
 * tap and remove each pass the address to their own callback. The editing flag comes from the
 * caller, so all rows can share it with their headline.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector

import androidx.databinding.ObservableBoolean

import dk.pelvezo.androidbooking.model.trip.TripBookingAddress

class AddressSelectorRecentListItemViewModel(
        isEditing: ObservableBoolean,
        val address: TripBookingAddress,
        val isBusinessFavorite: Boolean,
        private val onClickAddressEntry: (TripBookingAddress) -> Unit,
        private val onLongClickAddressEntry: (TripBookingAddress) -> Unit,
        private val onClickRemoveAddressEntry: (TripBookingAddress) -> Unit)
    : AddressSelectorAbstractListItemViewModel(isEditing) {

    //
    // Overrides
    //

    override fun onClickRow() {
        onClickAddressEntry(address)
    }

    override fun onLongClickRow() {
        onLongClickAddressEntry(address)
    }

    override fun onClickRemove() {
        onClickRemoveAddressEntry(address)
    }

    init {
        name.set(address.getCompanyOrStreetLineWithCityAndCountry())

        // Business favorites can never be removed from this list, while every other saved address
        // can.
        allowRemove.set(!isBusinessFavorite)
    }

}
