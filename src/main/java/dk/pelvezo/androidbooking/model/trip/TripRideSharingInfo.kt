/*
 * Holds one ride-sharing trip's passenger count, flight time, travel category, pickup window and
 * flight plan as a serializable value, and prints itself as Kotlin source text.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.server.booking.apimodel.product.TravelCategory
import kotlinx.serialization.Serializable

@Serializable
data class TripRideSharingInfo(
    val id: Long,
    val passengerCount: Int,
    val flightTime: DateApp,
    val travelCategory: TravelCategory,
    val earliestPickupTime: DateApp,
     val latestDeliveryTime: DateApp,
    val flightPlan: TripRideSharingFlightPlan,

): ToStringCodeable {

    /**
     * Reads the id from the nested flight plan rather than storing a copy.
     */
    fun getFlightId() = flightPlan.flightId

    override fun toString(): String {
        // trimMargin drops everything up to each "|", so the result is a constructor call that can
        // be pasted back as code. The id gets an L suffix, and travelCategory is written as its
        // runtime class's simple name followed by its name.
        return """TripRideSharingInfo(
            |    id = ${id}L,
            |    passengerCount = $passengerCount,
            |    flightTime = ${flightTime.toStringCode()},
            |    travelCategory = TravelCategory.${travelCategory::class.simpleName}.${travelCategory.name},
            |    earliestPickupTime = ${earliestPickupTime.toStringCode()},
            |    latestDeliveryTime = ${latestDeliveryTime.toStringCode()},
            |    flightPlan = ${flightPlan.toStringCode()},
            |)""".trimMargin()
    }
}
