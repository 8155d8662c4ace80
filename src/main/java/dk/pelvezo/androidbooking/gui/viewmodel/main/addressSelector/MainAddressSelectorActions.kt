/*
 * The address selector's possible user actions: typing, a focused search, picking an autocomplete
 * or recent address, removing a recent address, or skipping. Since the class is sealed, a `when`
 * over it can be exhaustive.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector

import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.service.autocomplete.model.AutoCompleteEntry

sealed class MainAddressSelectorActions {

    /**
     * The input is nullable here, unlike in SetSearchWithFocus, so handlers must cope with null
     * text.
     */
    data class AddressInputChanged(

        val input: String?

    ) : MainAddressSelectorActions()

    data class SetSearchWithFocus(

        val input: String

    ) : MainAddressSelectorActions()

    data class AutoCompleteSelected(

        val autoCompleteEntry: AutoCompleteEntry

    ) : MainAddressSelectorActions()

    data class RecentAddressSelected(

        val address: TripBookingAddress

    ) : MainAddressSelectorActions()

    data class RemoveRecentAddress(

        val address: TripBookingAddress

    ) : MainAddressSelectorActions()

    data object Skip : MainAddressSelectorActions()
}
