/*
 * Represents what the booking queue currently allows: booking with a Ready queue number, or
 * waiting with an optional estimated wait and count of bookings ahead.
 */
package dk.pelvezo.androidbooking.managers.bookingQueue.model

import dk.pelvezo.androidbooking.model.trip.TripInterval

sealed class CurrentQueueState {

    data class AvailableForBooking(
        val queueReady: QueueNumberState.Ready
    ) : CurrentQueueState()

    data class Queue(
        val estimatedWait: TripInterval? = null,
        val numberOfBookingsAheadOfCurrent: Int? = null
    ) : CurrentQueueState()
}
