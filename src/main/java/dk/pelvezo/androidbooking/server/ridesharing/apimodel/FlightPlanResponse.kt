/*
 * Serializable response body that wraps a list of FlightPlanDto entries for kotlinx.serialization.
 */
package dk.pelvezo.androidbooking.server.ridesharing.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class FlightPlanResponse(
    val flightPlans : List<FlightPlanDto>
)
