/*
 * Holds a serializable snapshot of one trip's state and checks its booking fields when built. A
 * trip has a booking number and uid together, or a rideSharing part, or both. Query methods derive
 * ride-sharing, cancel and expiry flags from these fields and the wall clock. Logging helpers and
 * toString build readable text. Equality uses tripId alone, so two snapshots of one trip with
 * different states compare equal.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TripStateInfo(
    @SerialName("id") val profileId: Long? = null,
    val tripId: TripId,
    @SerialName("bookNum") val bookingNumber: String? = null, // non-null exactly when bookingUid is non-null
    @SerialName("bookUid") val bookingUid: Long? = null, // non-null exactly when bookingNumber is non-null
    val tripState: TripState,
    val vehicle: TripVehicleInfo? = null,
    val interval: TripInterval? = null,
    val booking: TripBookingInfo,
    val central: TripCentralInfo,
    val rideSharing: TripRideSharingInfo? = null,
    val isProfileImport: Boolean = false,
    val homeSafeAlert: Boolean = false,
) : ToStringCodeable {
    init {
        // The xor is true when exactly one of the two is set, so a number without a uid throws
        // IllegalStateException at construction, including while deserializing.
        check(!((bookingUid != null) xor (bookingNumber != null))) { "Must have either both or none of bookingNumber and bookingUid" }
        // Needs the booking pair or rideSharing; having both is allowed.
        check(bookingNumber != null && bookingUid != null || rideSharing != null) { "Must have either rideSharing or bookingNumber" }
    }

    val rideSharingId get() = rideSharing?.id
    fun isRideSharing(): Boolean = rideSharing != null
    /**
     * Checking bookingNumber alone is enough, since the init block ties it to bookingUid.
     */
    fun isRideSharingWithBooking(): Boolean = isRideSharing() && bookingNumber != null

    /**
     * Always false for a rideSharing booking that has a booking number
     */
    fun isStateCancellable(): Boolean = tripState.isCancelable && !isRideSharingWithBooking()

    /** True once more than 30,000,000 ms (about 8.33 hours) have passed since pickup */
    fun isBookingExpired(): Boolean {
        val now = System.currentTimeMillis()
        // Pickup time is compared with epoch milliseconds; for pickup 1,000,000 the booking
        // expires once now passes 31,000,000.
        val bookingExpired = now > (booking.pickupTime + 30_000_000L)
        return bookingExpired
    }

    /** True once more than 30 days have passed since pickup */
    fun isBookingExpiredIncludingBom(): Boolean {
        val now = System.currentTimeMillis()
        // 2,592,000,000 ms is 30 × 86,400,000 ms per day.
        val bookingExpired = now > (booking.pickupTime + 2_592_000_000L)
        return bookingExpired
    }

    fun isStateFinished(): Boolean = tripState.isFinished
    fun getServerInfo() = central.serverInfo

    fun logBasicInfo() = buildString {
        if (rideSharing != null) {
            append("Rsr: rsrId=${rideSharing.id}, ")
        }
        // The expired flag reads the clock, so one instance can log differently over time.
        append("Booking: $tripId, $bookingNumber, profileId $profileId, $tripState, expired=${isBookingExpired()}")
    }

    fun logBasicInfoWithVehicle(): String {
        return logBasicInfo() + " vehicle=${vehicle?.logBasicInfo()}"
    }

    override fun toString(): String {
        // Quoting makes the text read like a string literal while null stays bare.
        val bookNumTostringCode = bookingNumber?.let { '"' + it + '"' } ?: "null"
        return """
            TripStateInfo(
                tripId = $tripId,
                bookingNumber = $bookNumTostringCode,
                bookingUid = $bookingUid,
                tripState = ${tripState.toStringCode()},
                vehicle = $vehicle,
                interval = $interval,
                booking = $booking,
                central = $central,
                rideSharing = $rideSharing,
                isProfileImport = $isProfileImport,
            )""".trimIndent()
    }

    // Equality and hash are based on tripId only
    override fun equals(other: Any?) = this === other || other is TripStateInfo && tripId == other.tripId
    /**
     * Hashing tripId matches equals, so hash-based collections stay consistent.
     */
    override fun hashCode() = tripId.hashCode()
}
