/*
 * Models a booking queue number as either Enqueued, which is still waiting and carries an
 * estimated wait and a count of bookings ahead, or Ready, which is usable and may expire. The
 * extension functions at the end convert BookingQueueNumberData into these states. Data the server
 * marks as ready, or as expired, becomes Ready; anything else becomes Enqueued unless forceReady
 * is set. Every expiry check compares expiryTime against the companion's currentTimeMillis.
 */
package dk.pelvezo.androidbooking.managers.bookingQueue.model

import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripInterval
import dk.pelvezo.util.TimeUtil
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBookingBuilder

sealed class QueueNumberState(
    val queueId: Long? = null,
    val bookingQueueToken: String,

    val pickupAddress: TripBookingAddress,
    val central: RoutingCentralInfo,
    val businessAccount: TaxifixBusinessForBookingFlow?,

) {

    /**
     * Only Ready carries an expiry, so every other state yields null for logging.
     */
    val expiryTimeForLog get() = if (this is QueueNumberState.Ready) this.expiryTime else null

    /** @return: [GpsLocation] corresponding to [pickupAddress] */
    val gpsLocation get() = pickupAddress.location

    class Enqueued(
        queueId: Long,
        bookingQueueToken: String,

        val estimatedWait: TripInterval?,
        val numberOfBookingsAheadOfCurrent: Int?,

        pickupAddress: TripBookingAddress,
        central: RoutingCentralInfo,
        businessAccount: TaxifixBusinessForBookingFlow?,
    ) : QueueNumberState(queueId,bookingQueueToken, pickupAddress,central,businessAccount)

    class Ready(
        queueId: Long? = null,
        bookingQueueToken: String,

        /** timestamp in milliseconds, compared against [currentTimeMillis] */
        val expiryTime: Long?,
        override val userHasWaitedInQueue: Boolean,

        pickupAddress: TripBookingAddress,
        central: RoutingCentralInfo,
        businessAccount: TaxifixBusinessForBookingFlow?,
    ) : QueueNumberState(queueId, bookingQueueToken, pickupAddress, central, businessAccount) {

        /**
         * A null expiryTime means the expiry is unknown and counts as not expired; otherwise the
         * number is expired once its timestamp is strictly before now.
         */
        override fun isExpired(): Boolean = expiryTime?.let { it < currentTimeMillis() } ?: false

        /**
         * @returns: `true`, if [expiryTime] occurs within [duration] from now.
         *
         * Returns `false`, if [expiryTime] is null, i.e. the queue expiry is unknown.
         */
        fun isExpiryWithin(duration: Duration): Boolean = durationUntilExpiry()?.let { it <= duration } ?: false

        /**
         * Null when the expiry is unknown; otherwise delegates to the overload below.
         */
        fun durationUntilExpiry(): Duration? = expiryTime?.let { durationUntilExpiry(expiryTime) }

        fun durationUntilExpiry(expiryTime: Long): Duration {
            val deltaFromExpiryMillis = expiryTime - currentTimeMillis() // counts down, negative once expired
            // Clamped at zero. An expiry 5000 ms ahead gives 5 s, while one 3000 ms ago gives 0,
            // so isExpiryWithin is true for any non-negative duration once expired.
            return deltaFromExpiryMillis.coerceAtLeast(0).toDuration(DurationUnit.MILLISECONDS)
        }
    }

    /**
     * Ready overrides this with its constructor value, so this getter only serves Enqueued, which
     * reports true.
     */
    open val userHasWaitedInQueue: Boolean
        get() = (this as? Ready)?.userHasWaitedInQueue ?: true // <- true for every state other than Ready

    open fun isExpired(): Boolean = false

    companion object {
        /**
         * All expiry checks use this clock, so expiryTime values must share its timestamp base.
         */
        fun currentTimeMillis() = TimeUtil.currentTimestampCetTimezone()
    }
}

/**
 * The cast holds because forceReady always takes the Ready branch.
 */
fun BookingQueueNumberData.toQueueNumberStateForceReady(appLog: AppLog): QueueNumberState.Ready {
    return innerToQueueNumberStateInner(
        forceReady = true,
        appLog = appLog,
    ) as QueueNumberState.Ready
}

fun BookingQueueNumberData.toQueueNumberState(): QueueNumberState {
    return innerToQueueNumberStateInner()
}

fun BookingQueueNumberData.innerToQueueNumberStateInner(
    forceReady: Boolean = false,
    appLog: AppLog? = null,
): QueueNumberState {

    if ((isReadyForBooking || isExpiredFromServer) || forceReady) {

        // Reached only under forceReady when the server still marks the number as waiting; it is
        // logged only when an appLog is given.
        if (!isReadyForBooking && !isExpiredFromServer) {
            appLog?.error(LogSubTagBookingBuilder.Queue, "Server reported not ready for call where we expected a ready token. We will treat it as ready instead of crashing")
        }


        // A server-expired number gets expiryTime 0, which lies before now, so isExpired returns
        // true.
        return QueueNumberState.Ready(
            queueId = queueId,
            bookingQueueToken = bookingQueueToken,
            expiryTime = if (isExpiredFromServer) 0L else expiryTime,
            userHasWaitedInQueue = userHasWaitedInQueue,
            pickupAddress = pickupAddress,
            central = central,
            businessAccount = businessAccount,
        )

    } else {

        // Enqueued requires a queueId, so not-ready data with a null queueId throws here.
        return QueueNumberState.Enqueued(
            queueId = queueId!!,
            bookingQueueToken = bookingQueueToken,
            estimatedWait = estimatedWait,
            numberOfBookingsAheadOfCurrent = numberOfBookingsAheadOfCurrent,
            pickupAddress = pickupAddress,
            central = central,
            businessAccount = businessAccount,
        )

    }
}
