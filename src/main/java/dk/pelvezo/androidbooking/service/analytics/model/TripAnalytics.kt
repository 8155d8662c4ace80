/*
 * Serializable, immutable record of the analytics events a trip has already reported, and when the
 * record was created.
 */
package dk.pelvezo.androidbooking.service.analytics.model

import kotlinx.serialization.Serializable

@Serializable
data class TripAnalytics(
    val reportedEvents: Set<String> = emptySet(),
    val creationDate: Long = System.currentTimeMillis()
) {
    fun isEventReported(event: String) = reportedEvents.contains(event)
    /**
     * Returns a copy that keeps creationDate; adding an event already in the set changes nothing.
     */
    operator fun plus(event: String) = copy(reportedEvents = reportedEvents + event)
}
