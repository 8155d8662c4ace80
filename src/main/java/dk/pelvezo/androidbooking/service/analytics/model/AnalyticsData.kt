/*
 * Keeps per-trip analytics keyed by TripId, plus a flag for the first paid drive. Updates return
 * new copies rather than changing this one.
 */
package dk.pelvezo.androidbooking.service.analytics.model

import dk.pelvezo.androidbooking.model.trip.TripId
import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsData(
    val tripMap:Map<TripId, TripAnalytics> = emptyMap(),
    val isFirstDriveCompletedAndPaid:Boolean = false
) {
    /**
     * Adding a pair replaces any existing entry for the same tripId.
     */
    fun updated(tripId:TripId, value:TripAnalytics):AnalyticsData= copy(
        tripMap = tripMap + (tripId to value))
    fun removed(tripId:TripId):AnalyticsData= copy(
        tripMap = tripMap - tripId
    )
}
