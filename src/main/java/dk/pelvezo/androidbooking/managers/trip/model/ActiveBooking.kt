/*
 * Models a booking in progress as an app booking or a civic trip, each holding a
 * CommonTripStateInfo that the state, id, expiry, logging and equality members all read.
 * AppBooking derives it from its TripStateInfo, while Civic receives it ready-made beside the
 * civic record.
 */
package dk.pelvezo.androidbooking.managers.trip.model

import dk.pelvezo.androidbooking.managers.profileCivic.model.activeBooking.CivicActiveTrip
import dk.pelvezo.androidbooking.managers.trip.mapper.toCommonModel
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripType

sealed class ActiveBooking(
  val trip: CommonTripStateInfo
) {
  class AppBooking(val booking: TripStateInfo) : ActiveBooking(trip = booking.toCommonModel()) {
    init {
      // check throws IllegalStateException if the converted trip is civic-typed; Civic's init
      // requires the opposite.
      check(trip.tripId.type != TripType.Civic)
    }
  }

  class Civic(trip: CommonTripStateInfo, val civic: CivicActiveTrip) : ActiveBooking(trip = trip) {
    init {
      check(trip.tripId.type == TripType.Civic)
    }
  }

  val tripState: TripState
    get() = trip.tripState

  val tripId: TripId
    get() = trip.tripId

  fun isStateFinished(): Boolean {
    return trip.isStateFinished()
  }

  fun isBookingExpired(): Boolean {
    return trip.isBookingExpired()
  }

  fun logBasicInfo(): String {
    return trip.logBasicInfo()
  }

  /**
   * Only trip is compared, so the booking and civic payloads are ignored; hashCode follows the
   * same rule.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActiveBooking) return false
    if (trip != other.trip) return false
    return true
  }

  override fun hashCode(): Int {
    return trip.hashCode()
  }
}
