/*
 * Decodes a booking's serialized state and reports whether a booking or ride-share is active and
 * which trip it maps to. An instance with a real uid always carries a central, because
 * construction fails otherwise. getTripId builds the trip from central's server info.
 */
package dk.pelvezo.androidbooking.model.legacy.booking

import dk.pelvezo.androidbooking.extensions.isNotNullOrEmpty
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegacyBookingStateInfo(
	@SerialName("uid")
	val bookingUid: Long,

	@SerialName("bookNum")
	val bookingNumber: String? = null,

	@SerialName("bState")
	val bookingState: Int,

	@SerialName("taxiID")
	val taxiID: String? = null,

	@SerialName("taxiPos")
	val taxiPosition: GpsLocation? = null,

	@SerialName("bInfo")
	val bookingInfo: LegacyBookingInfo? = null,

	val central: LegacyBookingCentral? = null,

	val rideSharingInfo: LegacyBookingRideSharingInfo? = null,

	/**
	 * Unused, included for completeness of the decode
	 */
	@Deprecated("Unused, included for completeness of decode")
	@SerialName("rsrCancelBeforeTime")
 	val rideSharingCancelBeforeTime: Int? = null
) {

	/**
	 * Runs during decoding too, so a payload with a real uid and no central throws
	 * IllegalArgumentException instead of producing an object.
	 */
	init {
		require(isValid()) { "Null central not allowed for booking with uid $bookingUid"}
	}

	fun isValid(): Boolean {
		return (bookingUid == BOOKING_UID_MISSING || central != null)
	}

	/**
	 * Any non-empty booking number counts as in progress, even if the booking may be stale.
	 */
	private fun isBookingInProgressButPossiblyOld(): Boolean = bookingNumber.isNotNullOrEmpty()

	fun isRideSharing(): Boolean {
		return bookingInfo != null && bookingInfo.isRideSharing
	}

	fun isBookingOrRideSharingInProgress(): Boolean = isBookingInProgressButPossiblyOld() || isRideSharing()

	fun getTripId(): TripId {
		val serverInfo = central?.serverInfo
		return if (serverInfo == null) { // No central/server info: fall back to a missing booking id
			TripId(0, -1L, TripType.Booking)
		} else {
			val serverId = serverInfo.serverIdByLookup()
			// Ride-sharing info takes precedence: uid 42 with ride-sharing id 7 yields a
			// Ridesharing trip with id 7.
			if (rideSharingInfo != null) {
				TripId(serverId, rideSharingInfo.id, TripType.Ridesharing)
			} else {
				TripId(serverId, bookingUid, TripType.Booking)
			}
		}
	}

	companion object {
		const val BOOKING_UID_MISSING: Long = -1
	}
}
