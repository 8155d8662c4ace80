package dk.pelvezo.androidbooking.managers.trip.mapper

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan
import dk.pelvezo.androidbooking.model.trip.TripRideSharingInfo

/**
 * Conversion mapper from trip models (model.trip) to booking flow models
 */
object TripToModelMapper {
    /**
     * The scheduled time comes from the ride sharing info's flightTime. The airport fields,
     * flightId and travelCategory come from its flightPlan.
     */
    fun TripRideSharingInfo.toFlightPlanModel() = FlightPlan(
        remoteAirport = this.flightPlan.remoteAirport,
        remoteAirportName = this.flightPlan.remoteAirportName,
        flightId = this.flightPlan.flightId,
        scheduled = this.flightTime,
        travelCategory = this.flightPlan.travelCategory)
}
