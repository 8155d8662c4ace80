/*
 * Declares the booking-queue calls the app makes to the server: query the queue state for a
 * pickup, join the queue, poll a held queue number and leave the queue. Each call returns its
 * response wrapped in AppResult.
 */
package dk.pelvezo.androidbooking.server.bookingQueue

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.checkQueueNumberState.CheckQueueNumberStateResponse
import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.enqueue.EnqueueRequest
import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.enqueue.EnqueueResponse
import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.queuestate.CurrentQueueStateRequest
import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.queuestate.CurrentQueueStateResponse

interface BookingQueueServer {

    fun currentQueueState(request: CurrentQueueStateRequest): AppResult<CurrentQueueStateResponse>

    fun enqueue(request: EnqueueRequest): AppResult<EnqueueResponse>

    /**
     * The queue number is identified by bookingQueueToken; deviceToken may be null.
     */
    fun checkQueueNumberState(bookingQueueToken: String, deviceToken: String?): AppResult<CheckQueueNumberStateResponse>

    /**
     * userInitiated is sent to the server with the token, and success carries no data.
     */
    fun leaveQueue(bookingQueueToken: String, userInitiated: Boolean): AppResult<Unit>
}
