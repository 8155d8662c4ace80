/*
 * Reports the steps of one booking flow of a fixed type to analytics, sending the flow's Book
 * event as a new-user event at construction. Later events are keyed by a string built from the
 * flow type and hasDestination, and each key is sent at most once per instance. Booking creation
 * first passes a per-trip registration.
 */
package dk.pelvezo.androidbooking.service.analytics

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.modelMap.withTrip
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildFlowType
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst.BookingFlowEventType

class DefaultAnalyticsBookingFlowService(
    app: AppComponent,
    private val bookingBuildFlowType: BookingBuildFlowType,
    private val analyticsBookingService: AnalyticsBookingService = app.analyticsBookingService,
    private val appLog: AppLog = app.appLog,
) : AnalyticsBookingFlowService {

    override var hasDestination: Boolean = false

    /**
     * Keys already sent; an event type goes out twice only if a change of hasDestination changes
     * its string.
     */
    private val eventsSent = mutableSetOf<String>()

    init {
        // register this event as new user when the booking flow starts
        analyticsBookingService.sendEventWithNewUser(BookingFlowEventType.Book.toEvent(bookingBuildFlowType))
    }

    override fun send(event: BookingFlowEventType) {
        val eventString = event.toEvent(bookingBuildFlowType, hasDestination)
        if (!eventsSent.contains(eventString)) {
            eventsSent += eventString
            analyticsBookingService.sendEventWithNewUser(eventString)
            // A created booking is also sent once under its destination-independent name.
            if (event == BookingFlowEventType.BookingCreate) {
                analyticsBookingService.sendEventWithNewUser(event.toEventExcludeDestination(bookingBuildFlowType))
            }
        }
    }

    override fun sendBookingCreated(event: BookingFlowEventType, tripStateInfo: TripStateInfo) {
        // Any other event type throws IllegalStateException.
        check(event == BookingFlowEventType.BookingCreate || event == BookingFlowEventType.RideShareCreate)
        // Nothing is sent when registration returns false; otherwise send runs with the trip
        // attached to the app log's thread-local map.
        if (analyticsBookingService.registerNewTrip(tripStateInfo.tripId)) {
            appLog.appLogMapThreadLocal.withTrip(tripStateInfo) {
                send(event)
            }
        }
    }
}
