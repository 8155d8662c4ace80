/*
 * Holds one planned civic booking as a serializable value, with addresses, times, customer and
 * organisation details, a central, and optional schedule, trip, vehicle and booking references.
 */
package dk.pelvezo.androidbooking.server.profileCivic.apimodel.plannedBooking

import kotlinx.serialization.Serializable

/**
 * Only the four nullable fields have a null default, so only they may be absent when decoding;
 * every other field must appear in the input.
 */
@Serializable
class CivicPlannedBookingDto (
    val departureAddress: CivicAddressDto,
    val destinationAddress: CivicAddressDto,
    val departureTime: Long,
    val arrivalTime: Long,
    val civicCustomerName: String,
    val civicOrganisationName: String,
    val central: CivicPlannedBookingCentralDto,
    val civicCustomerId: Long,
    val scheduleId: Long? = null,
    val customTripId: Long? = null,
    val returnTrip: Boolean,
    val scheduledDayTimestamp: Long,
    val vehicleIdentifier: String? = null,
    val bookingNumber: String? = null,
)
