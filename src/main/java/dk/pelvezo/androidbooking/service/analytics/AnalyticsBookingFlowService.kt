/*
 * Contract for booking-flow analytics: a destination flag read when events are sent, plus event
 * sending and booking-created reporting.
 */
package dk.pelvezo.androidbooking.service.analytics

import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst.BookingFlowEventType

interface AnalyticsBookingFlowService {
    var hasDestination: Boolean
    fun send(event: BookingFlowEventType)
    fun sendBookingCreated(event: BookingFlowEventType, tripStateInfo: TripStateInfo)
}
