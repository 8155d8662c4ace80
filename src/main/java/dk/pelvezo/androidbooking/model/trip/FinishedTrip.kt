/*
 * Serializable completed trip holding its state, receipt and optional rating, with trip id and app
 * booking derived from that state, while identity rests on key alone.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import kotlinx.serialization.Serializable

@Serializable
data class FinishedTrip(

    val key: Long,
    val trip: TripStateInfo,
    val receipt: TripReceipt,
    val rating: TripRating? = null,
    val profileTripId: Long? = null

): ToStringCodeable {

    val tripId: TripId get() = trip.tripId

    val appBooking: ActiveBooking.AppBooking get() = ActiveBooking.AppBooking(trip)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FinishedTrip
        // Only key decides equality, so two records with the same key but different ratings or
        // receipts count as equal.
        return key == other.key
    }

    override fun hashCode() = key.hashCode()

    /**
     * profileTripId is left out, and key gets an L suffix to read as a Long literal.
     */
    override fun toString(): String = """
            |${FinishedTrip::class.simpleName}(
            |    key=${key}L,
            |    trip=$trip,
            |    receipt=$receipt,
            |    rating=$rating
            |)""".trimMargin()

}
