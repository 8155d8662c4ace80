/*
 * Serializable booking states whose decoding goes through ProfileBookingStateDtoSerializer rather
 * than the default enum serializer.
 */
package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import kotlinx.serialization.Serializable

@Serializable(with = ProfileBookingStateDtoSerializer::class)
enum class ProfileBookingStateDto {
    RIDE_SHARING,
    ACTIVE,
    CUSTOMER_CANCELLED,
    SERVER_CANCELLED,
    COMPLETE,
    BOM,
    NEW_UNSUPPORTED_TYPE
}
