package dk.pelvezo.androidbooking.server.ridesharing.apimodel

import dk.pelvezo.androidbooking.server.common.apimodel.DateAppDto
import kotlinx.serialization.Serializable

/**
 * Serialization uses the primary constructor, so all three fields are required when decoding.
 */
@Serializable
class FlightPlanRequest (
    val airport: String,
    val arrDep: String,
    val time: DateAppDto
) {
    // arrDep is "A" for arrivals and "D" for departures
    constructor(airportCode: String, arrival: Boolean, dateApp: DateAppDto):
        this(airportCode, if (arrival) "A" else "D", dateApp)
    }
