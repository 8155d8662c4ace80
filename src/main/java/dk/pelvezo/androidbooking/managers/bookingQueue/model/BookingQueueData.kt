package dk.pelvezo.androidbooking.managers.bookingQueue.model

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an empty object means no queue number and nothing pending
 * deletion.
 */
@Serializable
data class BookingQueueData(
    val queueNumberData: BookingQueueNumberData? = null,
    /**
     * Queue number that still has to be deleted, kept separately from [queueNumberData].
     *
     * ⚠️ don't forget to invoke [dk.pelvezo.androidbooking.managers.bookingQueue.BookingQueueManagerTypeI.persistStateToStorage] after updating this property!
     */
    val pendingDeleteQueueToken: BookingQueueNumberData? = null
)
