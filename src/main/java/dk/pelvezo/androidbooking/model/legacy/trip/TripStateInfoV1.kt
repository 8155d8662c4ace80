/*
 * Holds a version-1 trip record for kotlinx.serialization, mapping short JSON keys such as
 * "bookNum" onto readable property names and accepting two keys it never reads. Server details
 * come through the central info, toString prints a multi-line dump, and equality rests only on the
 * trip id.
 */
package dk.pelvezo.androidbooking.model.legacy.trip

import dk.pelvezo.androidbooking.model.trip.TripCentralInfo
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripInterval
import dk.pelvezo.androidbooking.model.trip.TripRideSharingInfo
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.model.trip.TripVehicleInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from the input, but tripId, tripState, booking and
 * central have none, so decoding fails without them.
 */
@Serializable
data class TripStateInfoV1(
    val tripId: TripId,
    @SerialName("bookNum") val bookingNumber: String? = null,
    @SerialName("bookUid") val bookingUid: Long? = null,
    @SerialName("profileUuid") val profileUuid: String? = null,
    val tripState: TripStateV1,
    @SerialName("vehicle") val vehicle: TripVehicleInfo? = null,
    @SerialName("interval") val interval: TripInterval? = null,
    @SerialName("booking") val booking: TripBookingInfoV1,
    @SerialName("central") val central: TripCentralInfo,
    @SerialName("rideSharing") val rideSharing: TripRideSharingInfo? = null,
    @SerialName("rsrCancelBeforeTime") @Deprecated("Unused, included for completeness of decode") val rsrCancelBeforeTime: Int? = null,
    @SerialName("id") @Deprecated("Unused, included for completeness of decode") val legacyId: Int? = null
) {
    val serverInfo: TripServerInfo
        get() = this.central.serverInfo

    override fun toString(): String {
        // Quotes set a present string apart from null, so booking number 12 prints as "12" and a
        // missing one as null.
        val bookNum = bookingNumber?.let { "\"$it\"" } ?: "null"
        val uuid = profileUuid?.let { "\"$it\"" } ?: "null"
        val state = tripState.toStringCode()
        // The two deprecated fields are left out of the dump.
        return """TripStateInfoV1(
            |    tripId=$tripId,
            |    bookingNumber=$bookNum,
            |    bookingUid=$bookingUid,
            |    profileUuid=$uuid,
            |    tripState=$state,
            |    vehicle=$vehicle,
            |    interval=$interval,
            |    booking=$booking,
            |    central=$central,
            |    rideSharing=$rideSharing,
            |)""".trimMargin()
    }

    /**
     * Records with the same tripId are equal even when state, vehicle or booking differ, and
     * hashCode hashes only tripId to match, so a set or map keeps one entry per trip.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripStateInfoV1) return false
        if (tripId != other.tripId) return false
        return true
    }

    override fun hashCode(): Int {
        return tripId.hashCode()
    }
}
