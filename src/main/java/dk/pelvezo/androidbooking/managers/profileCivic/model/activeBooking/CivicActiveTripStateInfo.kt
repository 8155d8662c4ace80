/*
 * Holds a serializable snapshot of one active CIVIC trip: booking number, state, pickup time with
 * optional ETA window, and vehicle details, whose toString renders them as Kotlin-like constructor
 * text.
 */
package dk.pelvezo.androidbooking.managers.profileCivic.model.activeBooking

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.model.trip.TripInterval
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.model.trip.TripVehicleInfo
import kotlinx.serialization.Serializable

// TripStateInfo - For CIVIC only 
@Serializable
data class CivicActiveTripStateInfo(
    val bookingNumber: String,
    val bookingState: TripState,
    val pickupTime: Long,
    val pickupEtaInterval: TripInterval? = null,
    val vehicleInfo: TripVehicleInfo?,
) : ToStringCodeable {
    /**
     * trimMargin strips each line up to its "|"; nested values use toStringCode, absent ones print
     * null, and the L suffix makes pickupTime read as a Long literal.
     */
    override fun toString() = """CivicActiveTripStateInfo(
            |  bookingNumber="$bookingNumber", 
            |  bookingState=${bookingState.toStringCode()}, 
            |  pickupTime=${pickupTime}L, 
            |  pickupEtaInterval=${pickupEtaInterval?.toStringCode() ?: "null"}, 
            |  vehicleInfo=${vehicleInfo?.toStringCode() ?: "null"},
           )""".trimMargin()
}
