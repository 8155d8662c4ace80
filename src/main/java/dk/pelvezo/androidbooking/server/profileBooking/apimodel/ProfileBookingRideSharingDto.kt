package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import dk.pelvezo.androidbooking.server.common.apimodel.DateAppDto
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.TravelCategoryDto
import kotlinx.serialization.Serializable

/**
 * Every property is required, non-null and has no default, so a payload that omits any field fails
 * to decode.
 */
@Serializable
class ProfileBookingRideSharingDto(
    val id: Long,
    val passengerCount: Int,
    val flightTime: DateAppDto,
    val travelCategory: TravelCategoryDto,
    val remoteAirport: String, // remote airport code of arrival or departure
    val remoteAirportName: String, // remote airport name of arrival or departure
    val flightId: String,
    val earliestPickupTime: DateAppDto,
    val latestDeliveryTime: DateAppDto


)
