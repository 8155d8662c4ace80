/*
 * Models a ride-sharing token info reply read with kotlinx.serialization: the info token, travel
 * category, earliest pickup and latest arrival times, and the price for one.
 */
package dk.pelvezo.androidbooking.server.ridesharing.apimodel

import dk.pelvezo.androidbooking.server.booking.apimodel.product.PriceDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.TravelCategory
import dk.pelvezo.androidbooking.server.common.apimodel.DateAppDto
import kotlinx.serialization.Serializable

@Serializable
class RsrTokenInfoResponse(
  val infoToken: String,
  val travelCategory: TravelCategory,
  val earliestPickupTime: DateAppDto,
  val latestArrivalTime: DateAppDto,
  val priceForOne: PriceDto,
)
