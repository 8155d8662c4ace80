/*
 * Converts a ridesharing flight plan DTO into the booking builder's FlightPlan model, substituting
 * placeholder text for missing airport fields and turning the arrival/departure code into a travel
 * category.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.mapper

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan
import dk.pelvezo.androidbooking.mapper.DateAppDtoMapper
import dk.pelvezo.androidbooking.server.booking.apimodel.product.FlightTravelCategory
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.FlightPlanDto

object RidesharingDtoToModelMapper {
    /**
     * Any arrDep value other than "A" or "D", null included, throws IllegalArgumentException, so
     * callers must handle that failure.
     */
    fun FlightPlanDto.toModel(): FlightPlan {
        return FlightPlan(
            remoteAirport = remoteAirport ?: "N/A",
            remoteAirportName = remoteAirportName ?: "Unknown",
            flightId = flightId,
            scheduled = DateAppDtoMapper.toModel(scheduled),
            travelCategory = when (arrDep) {
                "A" -> FlightTravelCategory.ARRIVAL
                "D" -> FlightTravelCategory.DEPARTURE
                else -> throw IllegalArgumentException("source")
            }
        )
    }
}
