/*
 * Serializable wrapper carrying a list of ProfileTripDto entries as trips.
 */
package dk.pelvezo.androidbooking.server.profileReceipt.apimodel

import kotlinx.serialization.Serializable

@Serializable
class ProfileTripsDto(
    val trips: List<ProfileTripDto>,
)
