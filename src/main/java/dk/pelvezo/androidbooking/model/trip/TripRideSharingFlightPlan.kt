/*
 * Holds the flight a ride-sharing trip is linked to, serializable through kotlinx.serialization.
 * Its toString renders the plan as Kotlin-style constructor text, with the travel category written
 * through that type's own toStringCode.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.server.booking.apimodel.product.FlightTravelCategory
import kotlinx.serialization.Serializable

/**
 * When decoding, only flightId and travelCategory are required. The airport fields fall back to
 * the companion constants, and the deprecated fields fall back to null or 0, so input without them
 * still decodes.
 */
@Serializable
data class TripRideSharingFlightPlan(
    val remoteAirport: String = defaultRemoteAirport,
    val remoteAirportName: String = defaultRemoteAirportName,
    val flightId: String,
    val travelCategory: FlightTravelCategory,
    @Deprecated("Unused, included for completeness of decode")
    val localAirport: String? = null,
    @Deprecated("Unused, included for completeness of decode")
    val localAirportName: String? = null,
    @Deprecated("Unused, included for completeness of decode")
    val airline: String? = null,
    @Deprecated("Unused, included for completeness of decode")
    val scheduled: Long = 0,
): ToStringCodeable {
    companion object {
        /**
         * A plan decoded without remote airport fields prints remoteAirport = "N/A" and
         * remoteAirportName = "Unknown".
         */
        const val defaultRemoteAirport = "N/A"
        const val defaultRemoteAirportName = "Unknown"
    }

    // Strings are quoted, missing values shown as null, and the long gets an L suffix
    override fun toString(): String = """TripRideSharingFlightPlan(
            |    remoteAirport = ${"\"$remoteAirport\""},
            |    remoteAirportName = ${"\"$remoteAirportName\""},
            |    flightId = ${"\"$flightId\""},
            |    travelCategory = ${travelCategory.toStringCode()},
            |    localAirport = ${localAirport?.let { "\"$it\"" } ?: "null"},
            |    localAirportName = ${localAirportName?.let { "\"$it\"" } ?: "null"},
            |    airline = ${airline?.let { "\"$it\"" } ?: "null"},
            |    scheduled = ${scheduled}L,
            |)""".trimMargin()

}
