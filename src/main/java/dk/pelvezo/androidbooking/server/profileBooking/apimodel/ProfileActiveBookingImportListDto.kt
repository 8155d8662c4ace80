/*
 * Wraps a list of active bookings serialized under the bookings key.
 */
package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import kotlinx.serialization.Serializable

@Serializable
class ProfileActiveBookingImportListDto(val bookings: List<ProfileActiveBookingImportDto>)
