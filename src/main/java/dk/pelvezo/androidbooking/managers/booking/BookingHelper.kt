package dk.pelvezo.androidbooking.managers.booking

import dk.pelvezo.androidbooking.model.trip.TripBookingAddress

/**
 * Helpers for the booking state.
 */
object BookingHelper {

    /** True when the new address differs in any field from the current one. */
    fun isAddressChanged(newAddress: TripBookingAddress, currentAddress: TripBookingAddress): Boolean =
        newAddress != currentAddress
}
