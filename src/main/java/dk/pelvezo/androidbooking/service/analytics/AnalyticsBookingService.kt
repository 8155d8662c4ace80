/*
 * Contract for booking analytics covering pre-booking events, trip-tracking view events,
 * cancellation and finish reports, new-user events and raw Firebase events. The two tracking-view
 * overloads share one name and are told apart by their event type.
 */
package dk.pelvezo.androidbooking.service.analytics

import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst.DriveTrackingView
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst.DriveTrackingViewRateEmail
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst.FireBaseParameter
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst.PreBookingFlowEventType

interface AnalyticsBookingService {
    fun send(event: PreBookingFlowEventType)

    fun sendTrackTripViewShown(event: DriveTrackingView, trip: CommonTripStateInfo)

    fun sendTrackTripViewShown(event: DriveTrackingViewRateEmail, trip: CommonTripStateInfo)

    /**
     * The booking flow reports a created booking only when this returns true, so a false result
     * skips the booking-created event for that trip.
     */
    fun registerNewTrip(tripId: TripId): Boolean

    fun sendDriveUserCancelled(trip: TripStateInfo)

    fun sendDriveFinishedOrDeleted(trip: TripStateInfo)

    /**
     * register this event as new user.
     *
     * @param event - event name
     * @param params - parameters to be sent to firebase analytics
     */
    fun sendEventWithNewUser(event: String, vararg params: FireBaseParameter)

    fun isNewUser(): Boolean

    fun sendFirebaseEvent(event: String)
}
