/*
 * Holds one active booking for kotlinx.serialization; the uid, number and ride sharing fields
 * default to null when missing from the input.
 */
package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class ProfileActiveBookingImportDto(
    val bookingUid: Long? = null,
    val bookingNumber: String? = null,
    @Serializable(with = ProfileBookingStateDtoSerializer::class)
    val state: ProfileBookingStateDto,
    val central: BookingCentralInfoDto,
    val bookingDetails: ProfileBookingDetailsDto,
    val rideSharing: ProfileBookingRideSharingDto? = null
)
