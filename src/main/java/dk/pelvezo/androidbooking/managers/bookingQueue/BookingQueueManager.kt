/*
 * Declares the contract for a booking queue number: checking its state, asking for the queue state
 * at a pickup address and joining the queue at a routing central, leaving it, tracking it within
 * an activity lifecycle scope, and handling cloud pushes and app start. Observers such as the
 * notification manager get changes from the update and delete publishers instead of reading
 * currentQueueNumberState again.
 */
package dk.pelvezo.androidbooking.managers.bookingQueue

import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.bookingQueue.model.BookingQueueNumberData
import dk.pelvezo.androidbooking.managers.bookingQueue.model.CurrentQueueState
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.publisher.FlowPublisher
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushQueueNumberDto
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushQueueNumberImminentExpiryDto
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2

interface BookingQueueManager {


    /**
     * Nullable, so callers must handle the case where no queue number state is held.
     */
    val currentQueueNumberState: QueueNumberState?

    val queueNumberUpdates: FlowPublisher<QueueNumberState>

    /** Publishes queue number states whose persisted queue data has been deleted. */
    val queueNumberDeletes: FlowPublisher<QueueNumberState>



    fun clearExpiredQueueNumber()

    fun isQueueNumberExpired(): Boolean

    fun isEnqueuedOrReady(): Boolean

    /**
     * Overload for stored queue data; the next one takes a token and a central instead.
     */
    suspend fun checkQueueNumberState(queueData: BookingQueueNumberData): AppResult<out QueueNumberState>

    suspend fun checkQueueNumberState(bookingQueueToken: String, central: RoutingCentralInfo): AppResult<out QueueNumberState>


    /**
     * Takes the same inputs as enqueue but returns a CurrentQueueState rather than a queue number
     * state.
     */
    suspend fun currentQueueState(
            central: RoutingCentralInfo,
            pickupAddress: TripBookingAddress,
            businessAccount: TaxifixBusinessForBookingFlow?
    ) : AppResult<out CurrentQueueState>

    suspend fun enqueue(
            central: RoutingCentralInfo,
            pickupAddress: TripBookingAddress,
            businessAccount: TaxifixBusinessForBookingFlow?
    ): AppResult<out QueueNumberState>

    /**
     * @param userInitiated true: user explicitly is leaving the queue
     */
    fun leaveQueue(queueNumberState: QueueNumberState, userInitiated: Boolean)


    /**
     * The lifecycle scope passed in bounds the tracking; stopTrackingQueueNumber is its explicit
     * counterpart.
     */
    fun startTrackingQueueNumberWithAutoStop(activityLifecycleScope: LifecycleCoroutineScope2, runImmediately: Boolean)
    fun stopTrackingQueueNumber()

    /**assign queue data to trip directly after trip creation */
    fun onCreateBookingSuccess(bookingQueueToken: String)

    /**handles a cloud push carrying queue number data */
    fun onCloudPush(data: FirebasePushQueueNumberDto)

    /**handles a cloud push telling that the queue number expires soon */
    fun onCloudPushImminentExpiry(data: FirebasePushQueueNumberImminentExpiryDto)

    fun appStartCheckState(activityLifecycleScope: LifecycleCoroutineScope2)


    /**
     * Property form of the check; the function below is the variant meant for app start.
     */
    val hasNonExpiredQueueTokenWhichUserHasWaitedFor: Boolean
    fun onAppStartCheckHasNonExpiredQueueTokenWhichUserHasWaitedFor(): Boolean
    fun onAppStartGetAndClearVeryOldExpiredQueueNumber(): QueueNumberState?
}
