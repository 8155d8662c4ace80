/*
 * Holds the server's list of active trips; a missing trips field decodes to an empty list.
 */
package dk.pelvezo.androidbooking.server.profileCivic.apimodel.activeBooking

import kotlinx.serialization.Serializable

@Serializable
data class CivicActiveTripsGetAllResponse (
    val trips: List<CivicActiveTripDto> = emptyList(),
)
