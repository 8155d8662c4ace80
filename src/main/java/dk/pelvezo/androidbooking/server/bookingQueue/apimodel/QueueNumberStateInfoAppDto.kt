/*
 * Serializable queue-number state: whether booking is possible now, plus optional expiry time,
 * estimated wait and bookings ahead.
 */
package dk.pelvezo.androidbooking.server.bookingQueue.apimodel

import dk.pelvezo.androidbooking.server.booking.apimodel.checkstate.IntervalDto
import dk.pelvezo.androidbooking.server.common.apimodel.DateAppDto
import kotlinx.serialization.Serializable

@Serializable
data class QueueNumberStateInfoAppDto(
    val readyToBook: Boolean,
    val expiryTime: DateAppDto? = null,
    val estimatedWait: IntervalDto? = null,
    val numberOfBookingsAheadOfCurrent: Int? = null
)
