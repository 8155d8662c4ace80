/*
 * Holds one active profile booking as decoded by kotlinx.serialization; absent optional fields
 * take their listed defaults.
 */
package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import kotlinx.serialization.Serializable

/**
 * The state field uses its own serializer, and central has no default, so with default settings
 * its key must be present, even if null.
 */
@Serializable
data class ProfileActiveBookingDto(
    val id: Long,
    val bookingUid: Long? = null,
    val bookingNumber: String? = null,
    @Serializable(with = ProfileBookingStateDtoSerializer::class)
    val state: ProfileBookingStateDto,
    val central: BookingCentralInfoDto?,
    val bookingDetails: ProfileBookingDetailsDto,
    val rideSharing: ProfileBookingRideSharingDto? = null,
    val imported: Boolean = false,
    val safeHomeAlert: Boolean = false,
)
