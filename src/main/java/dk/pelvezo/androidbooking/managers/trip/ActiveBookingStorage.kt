/*
 * Declares storage for bookings: the visible booking list, a map of hidden bookings keyed by trip
 * id, the most recent finished trip and a refresh timestamp.
 */
package dk.pelvezo.androidbooking.managers.trip

import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripStateInfo

interface ActiveBookingStorage {
    val bookings: List<TripStateInfo>
    val hiddenBookingsMap: Map<TripId, TripStateInfo>
    var recentFinishedTrip: FinishedTrip?
    var refreshBookingsSinceTimestamp: Long?
    fun clear()

    fun get(tripId: TripId): TripStateInfo?
    fun add(trip: TripStateInfo)

    fun updateHidden(trip: TripStateInfo)
    /**
     * Returns a Boolean, unlike updateHidden, so callers can act on the outcome of hiding.
     */
    fun setHidden(trip: TripStateInfo): Boolean
    fun isTripIdHidden(tripId: TripId): Boolean
    fun removeHidden(tripId: TripId)

    fun removeByProfileId(deletedIds: List<Long>)

    suspend fun waitForCompletion()
}
