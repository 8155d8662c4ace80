package dk.pelvezo.androidbooking.managers.trip.mapper

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan
import dk.pelvezo.androidbooking.model.trip.TripRideSharingInfo

/**
 * Conversion mapper from trip models (model.trip) to booking flow models
 */
object TripToModelMapper {
    /**
     * flightId and flightTime come from the ride sharing info itself. The airport fields and
     * travelCategory come from its flightPlan.
     */
    fun TripRideSharingInfo.toFlightPlanModel() = FlightPlan(
        remoteAirport = this.flightPlan.remoteAirport,
        remoteAirportName = this.flightPlan.remoteAirportName,
        flightId = this.flightId,
        flightTime = this.flightTime,
        travelCategory = this.flightPlan.travelCategory)
}
