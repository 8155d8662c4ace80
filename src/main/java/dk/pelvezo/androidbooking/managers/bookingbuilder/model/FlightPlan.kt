/*
 * Holds one flight's remote airport and name, flight id, scheduled time and travel category;
 * equality compares all five fields.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.model

import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.server.booking.apimodel.product.FlightTravelCategory

data class FlightPlan(
    val remoteAirport: String,
    val remoteAirportName: String,
    val flightId: String,
    val scheduled: DateApp,
    val travelCategory: FlightTravelCategory
)
