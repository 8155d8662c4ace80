/*
 * Holds one flight entry for kotlinx serialization; the remote airport fields may be omitted and
 * default to null, while the rest are required.
 */
package dk.pelvezo.androidbooking.server.ridesharing.apimodel

import dk.pelvezo.androidbooking.server.common.apimodel.DateAppDto
import kotlinx.serialization.Serializable

@Serializable
data class FlightPlanDto (
    val remoteAirport: String? = null,
    val remoteAirportName: String? = null,
    val flightId: String,
    val scheduled: DateAppDto,
    val arrDep: String
)
