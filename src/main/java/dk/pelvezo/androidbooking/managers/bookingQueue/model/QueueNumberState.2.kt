package dk.pelvezo.androidbooking.managers.bookingQueue.model

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBookingBuilder

/**
 * The cast cannot fail: forceReady = true always takes the Ready branch below.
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

    // A token the server reports as expired still becomes Ready, not Enqueued; forceReady adds the
    // case where neither flag is set.
    if ((isReadyForBooking || isExpiredFromServer) || forceReady) {

        if (!isReadyForBooking && !isExpiredFromServer) {
            // Logged only when an AppLog is passed, which toQueueNumberStateForceReady does.
            appLog?.error(LogSubTagBookingBuilder.Queue, "Server reported not ready for call where we expected a ready token. We will treat it as ready instead of crashing")
        }


        // An expired token gets expiryTime 0L, ignoring the server's expiryTime.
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

        // queueId must be non-null here; !! throws NullPointerException otherwise.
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
