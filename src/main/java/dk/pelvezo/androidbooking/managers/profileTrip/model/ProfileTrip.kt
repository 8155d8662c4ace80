package dk.pelvezo.androidbooking.managers.profileTrip.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.trip.CentralInfo
import dk.pelvezo.androidbooking.model.trip.TripRating
import kotlinx.serialization.Serializable

/**
 * Parameters with defaults may be absent from serialized input; the rest are required.
 */
@Serializable
data class ProfileTrip(
    val id: Long,
    val dbCreateTimestamp: Long,
    val booking: ProfileTripBooking? = null,
    val serverIdentifier: Int,
    val centralIdentifier: Int,
    val centralInfo: CentralInfo? = null,
    val cancelled: Boolean,
    val taximeterBeginTime: Long,
    val taximeterEndTime: Long,
    val receiptNumber: String? = null,
    val driverId: String? = null,
    val vehicleId: String? = null,
    val distance: Float,
    val rating: TripRating? = null,

    // Extra Location Info
    val taxiStartGpsLocation: GpsLocation? = null,
    val taxiEndGpsLocation: GpsLocation? = null,

    // Payment Info
    val paymentDetails: ProfileTripPaymentDetails,
    val paymentCard: ProfileTripPaymentCard? = null,
): ToStringCodeable, Comparable<ProfileTrip> {

    /**
     * Returns the name of the central `centralInfo.name` (or `null` if the trip has no central info).
     */
    val centralName: String? get() = centralInfo?.name

    /**
     * Returns the pickup address of the trip.
     */
    val pickupAddress: ProfileTripAddress? get() = booking?.pickupAddress

    /**
     * Checks if any GPS location information is available for the trip.
     *
     * @return `true` if at least one of the locations is available.
     */
    val isLocationInfoAvailable: Boolean
        get() = pickupAddressLocation != null || taxiStartGpsLocation != null ||
                deliveryAddressLocation != null || taxiEndGpsLocation != null

    /**
     * Returns the GPS location of the pickup address, if available.
     *
     * @return the [GpsLocation] of the pickup address, or `null`.
     */
    val pickupAddressLocation: GpsLocation?
        get() = pickupAddress?.location

    /**
     * Returns the delivery address, or `null` if unavailable.
     */
    val deliveryAddress: ProfileTripAddress?
        get() = booking?.deliveryAddress

    /**
     * Returns the GPS location of the delivery address, if available.
     *
     * @return the [GpsLocation] of the delivery address, or `null`.
     */
    val deliveryAddressLocation: GpsLocation?
        get() = deliveryAddress?.location

    /**
     * Returns a short description of some of the trip's properties for logging.
     */
    fun logBasicInfo(): String {
        // A trip without a booking logs "#null" for the booking number.
        return "id $id server $serverIdentifier central $centralIdentifier " +
                "#${booking?.bookingNumber} rating ${rating?.rating}"
    }

    /**
     * Orders trips by taximeter start time, oldest first; a result of 0 does not mean equals() is
     * true, since two different ids can share a start time.
     */
    override fun compareTo(other: ProfileTrip): Int {
        return taximeterBeginTime.compareTo(other.taximeterBeginTime)
    }

    /**
     * Identity is the id alone, replacing the data-class equality, so a copy() with other fields
     * changed still equals the original.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileTrip) return false
        return this.id == other.id
    }

    /**
     * Hashes the id only, to stay consistent with equals(); sets and maps keep one entry per id.
     */
    override fun hashCode(): Int {
        return this.id.hashCode()
    }

    /**
     * Renders the trip as Kotlin constructor source, with L and f suffixes and quoted strings,
     * through toStringCode() on nested values.
     */
    override fun toString(): String {
        // trimMargin() strips each line up to and including its leading '|'.
        return """ProfileTrip(
            |  id=$id,
            |  dbCreateTimestamp=${dbCreateTimestamp}L,
            |  booking=${booking?.toStringCode() ?: "null"},
            |  serverIdentifier=$serverIdentifier,
            |  centralIdentifier=$centralIdentifier,
            |  centralInfo=${centralInfo?.toStringCode() ?: "null"},
            |  cancelled=$cancelled,
            |  taximeterBeginTime=${taximeterBeginTime}L,
            |  taximeterEndTime=${taximeterEndTime}L,
            |  receiptNumber=${receiptNumber?.let { "\"$it\"" } ?: "null"},
            |  driverId=${driverId?.let { "\"$it\"" } ?: "null"},
            |  vehicleId=${vehicleId?.let { "\"$it\"" } ?: "null"},
            |  distance=${distance}f,
            |  rating=${rating?.toStringCode() ?: "null"},
            |  taxiStartGpsLocation=${taxiStartGpsLocation?.toStringCode() ?: "null"},
            |  taxiEndGpsLocation=${taxiEndGpsLocation?.toStringCode() ?: "null"},
            |  paymentDetails=${paymentDetails.toStringCode()},
            |  paymentCard=${paymentCard?.toStringCode() ?: "null"},
            |)""".trimMargin()
    }

}
