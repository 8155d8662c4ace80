/*
 * Booking states a trip can report; decoding goes through CivicBookingStatusDtoSerializer, which
 * receives NEW_UNSUPPORTED_TYPE as its fallback value.
 */
package dk.pelvezo.androidbooking.server.profileCivic.apimodel.activeBooking

import kotlinx.serialization.Serializable

@Serializable(with = CivicBookingStatusDtoSerializer::class)
enum class CivicBookingStatusDto {
    UNLINKED,
    CREATED,
    CAB_FOUND,
    CAB_EN_ROUTE,
    CAB_ARRIVED,
    TRIP_STARTED,
    CAB_ARRIVED_AT_DESTINATION,
    BOOKING_DELETED,
    BOOKING_PAID,
    NO_CUSTOMER,
    NEW_UNSUPPORTED_TYPE,                  // fallback for values this app version doesn't know
}
