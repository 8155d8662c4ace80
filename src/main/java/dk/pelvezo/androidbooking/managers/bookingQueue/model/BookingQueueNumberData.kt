package dk.pelvezo.androidbooking.managers.bookingQueue.model

import dk.pelvezo.androidbooking.extensions.toLocalDateTimeAsEpochTimestampCet
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripInterval
import dk.pelvezo.util.TimeUtil
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Hold the state of a users booking queue wait.
 *
 * [userHasWaitedInQueue] must be set to true by calling code when the user has started to wait for a queue number.
 * [isNonExpiredQueueTokenWhichUserHasWaitedFor] returns true only in this case, and only while the token is not expired
 * (either flagged by the server or with an expiry time before the current time).
 *
 *
 * @property expiryTime The 'expiry' date in epoch timestamp, aka. the 'valid to' date.
 * @property expiryTimeLocal The expiryTime as a local date time in the CET time zone.
 */
@Serializable
data class BookingQueueNumberData(
	val userHasWaitedInQueue: Boolean,
	val central : RoutingCentralInfo,
	val pickupAddress : TripBookingAddress,
	val businessAccount : TaxifixBusinessForBookingFlow?,
	val bookingQueueToken: String,
	val queueId: Long? = null,
	val isReadyForBooking : Boolean,
	val expiryTime: Long? = null,
	val isExpiredFromServer: Boolean = false,
	val estimatedWait: TripInterval? = null,
	@SerialName("numberInQueue")
	val numberOfBookingsAheadOfCurrent: Int? = null,
	val timestampOfRefresh: Long = TimeUtil.currentDateCetTimezone().time
) {
	/**
	 * Derived from expiryTime when the object is built, so it is null whenever expiryTime is null.
	 * The ISO-8601 serializer writes it as a text date time.
	 */
	@Serializable(with = LocalDateTimeIso8601Serializer::class)
	val expiryTimeLocal: LocalDateTime? = expiryTime?.toLocalDateTimeAsEpochTimestampCet()

	/**
	 * && binds tighter than ||, so the server flag alone means expired. A null expiryTime never
	 * expires by time, and an expiry equal to the current time still counts as valid.
	 */
	fun isExpired(): Boolean {
		return isExpiredFromServer || expiryTime != null && expiryTime < QueueNumberState.currentTimeMillis()
	}
	/**
	 * False until calling code sets userHasWaitedInQueue, even for a fresh token.
	 */
	fun isNonExpiredQueueTokenWhichUserHasWaitedFor(): Boolean {
		return userHasWaitedInQueue && !isExpired()
	}
}
