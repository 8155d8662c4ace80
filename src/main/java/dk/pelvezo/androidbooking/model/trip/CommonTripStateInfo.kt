/*
 * Holds one trip's serializable state and maps the JSON keys id, bookNum and bookUid onto longer
 * property names. Construction checks which booking and ride-sharing fields may appear together.
 * The helper methods work out cancellability, expiry and log text from these fields and the
 * current clock. Equality rests on tripId alone, so two snapshots of the same trip in different
 * states compare equal.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommonTripStateInfo(
        @SerialName("id")               val profileId: Long? = null,
        val tripId: TripId,
        @SerialName("bookNum")          val bookingNumber: String? = null,
        @SerialName("bookUid")          val bookingUid: Long? = null,
        val tripState: TripState,
        val vehicle: TripVehicleInfo? = null,
        val interval: TripInterval? = null,
        val booking: CommonTripBookingInfo,
        val central: TripCentralInfo,
        val rideSharing: TripRideSharingInfo? = null,
        val isProfileImport: Boolean = false) : ToStringCodeable {

    init {
        // Kotlin check throws IllegalStateException, so invalid combinations fail at construction
        // or decoding; for example, a non-Civic trip with bookNum set but bookUid null is
        // rejected, while Civic trips skip both rules.
        check((bookingUid != null) == (bookingNumber != null) || tripId.type == TripType.Civic) { "Must have either both or none of bookingNumber and bookingUid for non-Civic trips" }
        // Together with the rule above, a non-Civic trip needs both booking fields or a
        // rideSharing block, and having neither throws.
        check((bookingNumber != null && bookingUid != null) || rideSharing != null || tripId.type == TripType.Civic) { "Must have either rideSharing or bookingNumber or be a Civic trip" }
    }


    fun getRideSharingId() = rideSharing?.id
    fun isRideSharing() = rideSharing != null
    fun isCivic() = tripId.type == TripType.Civic

    fun isRideSharingWithBooking() = isRideSharing() && bookingNumber != null
    fun isStateCancellable() = tripState.isCancelable && !isRideSharingWithBooking()              // No cancel if it has booking

    /**
     * pickupTime is compared with currentTimeMillis, so this margin is 30,000,000 ms (8 h 20 min)
     * after pickup, while the next check allows 30 days.
     */
    fun isBookingExpired() = System.currentTimeMillis() > booking.pickupTime + 30000000L
    fun isBookingExpiredIncludingBom() = System.currentTimeMillis() > booking.pickupTime + 2592000000L

    fun isStateFinished() = tripState.isFinished

    fun getServerInfo() = central.serverInfo

    /**
     * The Rsr prefix appears only when rideSharing is set, giving for example "Rsr: rsrId=5,
     * Booking: ...".
     */
    fun logBasicInfo() = "${rideSharing?.let { "Rsr: rsrId=${it.id}, " } ?: ""}Booking: $tripId, $bookingNumber, profileId $profileId, $tripState, expired=${isBookingExpired()}"
    fun logBasicInfoWithVehicle() = "${logBasicInfo()} vehicle=${vehicle?.logBasicInfo()}"

    override fun toString(): String =
            """CommonTripStateInfo(
            |    tripId = $tripId,
            |    bookingNumber = ${bookingNumber?.let { """"$it"""" }},
            |    bookingUid = $bookingUid,
            |    tripState = ${tripState.toStringCode()},
            |    vehicle = $vehicle,
            |    interval = $interval,
            |    booking = $booking,
            |    central = $central,
            |    rideSharing = $rideSharing,
            |    isProfileImport = $isProfileImport,
            |)""".trimMargin()

    //--- only tripId is used for equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonTripStateInfo) return false

        if (tripId != other.tripId) return false

        return true
    }

    /**
     * Hashing the same single field keeps equal objects consistent for hash-based collections.
     */
    override fun hashCode(): Int = tripId.hashCode()
}
