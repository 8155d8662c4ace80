/*
 * Lists the modes the address selector can open in. Delivery carries only a skip flag,
 * DeliveryWithPickupShown carries a pickup address and never allows skipping, and Pickup has
 * neither. The private constructor keeps these three as the only subtypes.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector

import dk.pelvezo.androidbooking.model.trip.TripBookingAddress

sealed class AddressSelectorType private constructor(
        open val pickupAddress : TripBookingAddress?,
        open val allowSkip : Boolean) {

    data class Delivery(
            override val allowSkip : Boolean)
        : AddressSelectorType(null, allowSkip)

    data class DeliveryWithPickupShown(
            override val pickupAddress : TripBookingAddress)
        : AddressSelectorType(pickupAddress, false)

    data object Pickup : AddressSelectorType(null, false)
}
