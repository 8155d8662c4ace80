package dk.pelvezo.androidbooking.storage.legacy.model.user

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so stored records missing any field still decode, with 0 or null
 * in its place instead of failing.
 */
@Serializable
data class Legacy5ProfileTripBooking(
    val id: Long = 0L, // booking id
    val timestampBookingCreated: Long = 0L, // timestamp booking created
    val timestampTaxiSearchStart: Long = 0L, // timestamp taxi search started
    val timestampPickup: Long = 0L, // timestamp pickup
    val bookingNumber: String? = null, // booking number
    val centralIdentifier: Int = 0,
    val pickupAddress: Legacy5ProfileTripBookingAddress? = null, // address pickup
    val deliveryAddress: Legacy5ProfileTripBookingAddress? = null, // address delivery
    val passenger: Legacy5ProfileTripBookingPassenger? = null,
    val prePayment: Legacy5ProfileTripBookingPrePayment? = null, // prepayment
)
