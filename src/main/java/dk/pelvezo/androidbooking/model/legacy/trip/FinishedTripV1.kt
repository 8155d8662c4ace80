/*
 * Serializable record of a finished trip, pairing a numeric key and its legacy trip state with the
 * receipt and an optional rating.
 */
package dk.pelvezo.androidbooking.model.legacy.trip

import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripRating
import dk.pelvezo.androidbooking.model.trip.TripReceipt
import kotlinx.serialization.Serializable

@Serializable
data class FinishedTripV1(
    val key: Long,
    val trip: TripStateInfoV1,
    val receipt: TripReceipt,
    val rating: TripRating? = null,
) {
    /**
     * Read from the nested trip state on each access; having no backing field, it is left out of
     * serialized output.
     */
    val tripId: TripId get() = trip.tripId
}
