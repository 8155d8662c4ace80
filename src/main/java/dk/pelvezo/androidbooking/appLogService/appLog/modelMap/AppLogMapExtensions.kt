/*
 * Tags log fields with the current trip's booking, ride-sharing, server and central details. The
 * fields can be set and cleared by hand, or scoped around a block with withTrip.
 */
package dk.pelvezo.androidbooking.appLogService.appLog.modelMap

import dk.pelvezo.androidbooking.appLogService.appLog.LogField
import dk.pelvezo.androidbooking.managers.trip.mapper.toCommonModel
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripStateInfo

inline fun AppLogMapDataParent.withTrip(trip: CommonTripStateInfo, action: () -> Unit) {
    putTrip(trip)
    // The finally step clears the fields even if action throws; the old values are removed, not
    // restored, so an inner call also clears the outer trip's fields.
    try { action() }
    finally { removeTripFields() }
}
/**
 * Turns the trip into the common model first, then behaves like the overload above.
 */
inline fun AppLogMapDataParent.withTrip(trip: TripStateInfo, action: () -> Unit) {
    putTrip(trip.toCommonModel())
    try { action() }
    finally { removeTripFields() }
}


fun AppLogMapDataParent.putTrip(trip: CommonTripStateInfo) {
    putField(key = LogField.TUR_UID, value = trip.bookingUid)
    putField(key = LogField.TUR_NR, value = trip.bookingNumber)
    // With no ride sharing the value is null, so any old RSR_ID is removed.
    putField(key = LogField.RSR_ID, value = trip.rideSharing?.id)
    putField(key = LogField.SERVER_ID, value = trip.central.serverInfo.serverIdentifier)
    putField(key = LogField.SERVER_DOMAIN, value = trip.central.serverInfo.domain)
    putField(key = LogField.CENTRAL, value = trip.central.id)
}


/**
 * Removes the same six keys that putTrip sets.
 */
fun AppLogMapDataParent.removeTripFields() {
    remove(key = LogField.TUR_UID)
    remove(key = LogField.TUR_NR)
    remove(key = LogField.RSR_ID)
    remove(key = LogField.SERVER_ID)
    remove(key = LogField.SERVER_DOMAIN)
    remove(key = LogField.CENTRAL)
}
