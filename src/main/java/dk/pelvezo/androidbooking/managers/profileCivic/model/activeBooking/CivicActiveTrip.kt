/*
 * Holds a serializable snapshot of an active trip booking: its identity, central, both addresses,
 * customer and organisation names, and state info. It adds a time-based expiry check on the pickup
 * time, a short log summary, a multi-line text form built from each part's own code string, and
 * equality keyed on the trip id alone.
 */
package dk.pelvezo.androidbooking.managers.profileCivic.model.activeBooking

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripCentralInfo
import dk.pelvezo.androidbooking.model.trip.TripId
import kotlinx.serialization.Serializable

@Serializable
data class CivicActiveTrip(
    val tripId: TripId,
    val central: TripCentralInfo,
    val departureAddress:TripBookingAddress,
    val destinationAddress: TripBookingAddress,
    val customerName: String,
    val organisationName: String,
    val tripStateInfo: CivicActiveTripStateInfo,
): ToStringCodeable{

    val rsrId get() = tripId.id


    // the booking counts as expired once 30,000,000 ms have passed since the pickup time
    fun isBookingExpired(): Boolean = System.currentTimeMillis() > tripStateInfo.pickupTime + 30_000_000

    fun logBasicInfo() = "ActiveBooking: rsrId=${tripId.id}, sId=${tripId.serverId}, cId=${central.id}, central=${central.name}"

    override fun toString(): String {
        val tripIdStr = tripId.toStringCode()
        val centralStr = central.toStringCode()
        val departureAddressStr = departureAddress.toStringCode()
        val destinationAddressStr = destinationAddress.toStringCode()
        val customerNameStr = "\"$customerName\""
        val organisationNameStr = "\"$organisationName\""

        // trimMargin strips everything up to each leading pipe, so the source indentation does not
        // appear in the result.
        return """
            |CivicActiveBooking(
            |  tripId=$tripIdStr,
            |  central=$centralStr,
            |  departureAddress=$departureAddressStr,
            |  destinationAddress=$destinationAddressStr,
            |  customerName=$customerNameStr,
            |  organisationName=$organisationNameStr,
            |  tripStateInfo=${tripStateInfo.toStringCode()},
            |)""".trimMargin()
    }

    // equality is based on tripId only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any null or differently typed argument fails this check, so the cast below cannot throw.
        if (javaClass != other?.javaClass) return false
        other as CivicActiveTrip
        if(tripId != other.tripId) return false
        return true
    }

    /**
     * Hashing only tripId matches equals, so two snapshots of the same trip with different state
     * share one hash-set or map entry.
     */
    override fun hashCode(): Int  = tripId.hashCode()
}
