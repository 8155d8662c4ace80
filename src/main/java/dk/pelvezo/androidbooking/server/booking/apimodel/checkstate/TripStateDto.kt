/*
 * Trip states exchanged with the server, (de)serialized through TripStateDtoSerializer rather than
 * the default enum handling.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.checkstate

import kotlinx.serialization.Serializable

@Serializable(TripStateDtoSerializer::class)
enum class TripStateDto {
  BOOKING_PREBOOKED,
  BOOKING_WAITING,
  BOOKING_ASSIGNED,
  BOOKING_CAR_EN_ROUTE,
  BOOKING_CAR_ARRIVED,
  BOOKING_TRIP_STARTED,
  BOOKING_CAR_ARRIVED_AT_DESTINATION,
  BOOKING_DELETED_CENTRAL,
  BOOKING_DELETED_USER,
  UNKNOWN,
  BOOKING_PAID,
  BOOKING_BOM_TUR,
  NEW_UNSUPPORTED_TYPE; // keep trailing ;

  /**
   * Prefixes the constant name, e.g. BOOKING_PAID gives "TripStateDto.BOOKING_PAID".
   */
  fun toStringCode(): String = "TripStateDto.$name"
}
