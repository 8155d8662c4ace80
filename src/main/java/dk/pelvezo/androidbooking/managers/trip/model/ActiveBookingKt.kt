/*
 * Extension functions that wrap source trip models as ActiveBooking subclasses, exposed to Java as
 * ActiveBookingKt.
 */
@file:JvmName("ActiveBookingKt")

package dk.pelvezo.androidbooking.managers.trip.model

import dk.pelvezo.androidbooking.managers.profileCivic.mapper.toTripStateInfoModel
import dk.pelvezo.androidbooking.managers.profileCivic.model.activeBooking.CivicActiveTrip
import dk.pelvezo.androidbooking.model.trip.TripStateInfo

fun TripStateInfo.toActiveBookingApp(): ActiveBooking.AppBooking {
  return ActiveBooking.AppBooking(booking = this)
}

/**
 * Converts itself into the shared trip and also keeps itself as payload; Civic's init throws
 * unless that conversion yields a civic trip type.
 */
fun CivicActiveTrip.toActiveBookingCivic(): ActiveBooking.Civic {
  return ActiveBooking.Civic(
    trip = toTripStateInfoModel(),
    civic = this,
  )
}

fun Collection<CivicActiveTrip>.toActiveBookingCivic(): List<ActiveBooking.Civic> {
  return map { it.toActiveBookingCivic() }
}
