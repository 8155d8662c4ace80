/*
 * Serializable wrapper holding a trips list of ProfileTripDto, the same shape as ProfileTripsDto.
 */
package dk.pelvezo.androidbooking.server.profileReceipt.apimodel

import kotlinx.serialization.Serializable

@Serializable
class ProfileTripsImportDto(
    val trips: List<ProfileTripDto>,
)
