/*
 * Waits until a queue number's expiry time, then logs the expiry and closes the coordinator's
 * booking flow. Cancelling the calling coroutine during the wait skips both steps.
 */
package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBookingBuilder
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState

import kotlinx.coroutines.delay

import kotlin.ranges.coerceAtLeast
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ExpiredQueueTokenCloseAction(
    private val expiry: Long,
    private val coordinator: DefaultBookingBuildingCoordinator,
) {
    suspend fun execute() {

        // A past expiry clamps to 0: expiry 1000 at now 1500 gives 0, so the flow closes at once.
        val durationMillis: Long =
            (expiry - QueueNumberState.currentTimeMillis()).coerceAtLeast(minimumValue = 0L) //just be sure
        delay(durationMillis.toDuration(DurationUnit.MILLISECONDS))
        val msg = "QueueNumber Expired while in booking flow. Destroying coordinator"
        coordinator.run { appLog.info(LogSubTagBookingBuilder.Queue, msg) }
        coordinator.closeBookingFlow()

    }
}
