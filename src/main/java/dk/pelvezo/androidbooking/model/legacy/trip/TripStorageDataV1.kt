/*
 * Stores active V1 trips by TripId and the latest finished trip for serialization.
 */
package dk.pelvezo.androidbooking.model.legacy.trip

import dk.pelvezo.androidbooking.model.trip.TripId
import kotlinx.serialization.Serializable

@Serializable
class TripStorageDataV1(

        val activeTripMap: MutableMap<TripId, TripStateInfoV1> = mutableMapOf(),
        var recentFinishedTrip: FinishedTripV1? = null) {
        /**
         * Checks only active trips, not recentFinishedTrip.
         */
        fun isEmpty(): Boolean = activeTripMap.isEmpty()
}
