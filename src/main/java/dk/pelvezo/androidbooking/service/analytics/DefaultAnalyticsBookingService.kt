/*
 * Sends analytics events for the booking flow and records, per trip, which tracking events were
 * already reported so that none is sent twice. Registered trips are kept in the stored tripMap.
 * When a trip ends, a paid trip is also copied into the in-memory finishedTripsMap, so
 * tracking-view events that arrive after its stored entry is removed are still deduplicated. The
 * stored flag isFirstDriveCompletedAndPaid decides whether events get an extra new-user variant. A
 * trip must be registered through registerNewTrip first; tracking, cancel and end calls return
 * early for unregistered trips.
 */
package dk.pelvezo.androidbooking.service.analytics

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.appLogService.appLog.modelMap.withTrip
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.mutate
import dk.pelvezo.androidbooking.extensions.remove
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripState.BOOKING_BOM_TUR
import dk.pelvezo.androidbooking.model.trip.TripState.BOOKING_DELETED_CENTRAL
import dk.pelvezo.androidbooking.model.trip.TripState.BOOKING_DELETED_USER
import dk.pelvezo.androidbooking.model.trip.TripState.BOOKING_PAID
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsData
import dk.pelvezo.androidbooking.service.analytics.model.TripAnalytics
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable
import dk.pelvezo.androidbooking.util.AssertThread
import java.util.concurrent.TimeUnit

class DefaultAnalyticsBookingService(app: AppLogComponent,
                                     private val storage: StorageLayerForImmutable<AnalyticsData>,
                                     private val analyticsApiService: AnalyticsApiService,
                                     private val appLog: AppLog = app.appLog
) : AnalyticsBookingServiceMigration {
    /**
     * Read from storage on every access, so it reflects updates made earlier in the same call.
     */
    private val data: AnalyticsData get() = storage.getInstance()
    /**
     * Lives only in memory and starts empty each time the service is created; it holds paid trips
     * whose stored entry has already been removed.
     */
    private val finishedTripsMap = mutableMapOf<TripId, TripAnalytics>()

    companion object {
        // 365 days expressed in milliseconds, 31,536,000,000.
        private val analyticsTripCleanup = TimeUnit.DAYS.toMillis(365)
    }

    init {
        AssertThread.ui()

        // cleanup after 365 days has passed
        val removeBefore = System.currentTimeMillis() - analyticsTripCleanup
        // Prunes every stored trip whose creationDate is more than a year old, each time the
        // service is constructed.
        storage.update {
            it.copy(tripMap = it.tripMap.mutate { set ->
                for ((k, v) in set.toList()) {
                    if (v.creationDate < removeBefore)
                        set.remove(k)
                }
            })
        }
    }

    /**
     * Counts as a new user until a trip has reached BOOKING_PAID or the flag was set on app
     * update.
     */
    override fun isNewUser(): Boolean {
        return !storage.getInstance().isFirstDriveCompletedAndPaid
    }

    override fun initiateOnAppUpdateWithPreviousCompletedTrips() {
        AssertThread.ui()
        storage.update { it.copy(isFirstDriveCompletedAndPaid = true) }
    }



    override fun sendFirebaseEvent(event: String) {
        AssertThread.ui()
        analyticsApiService.sendEvent(event)
    }

    /**
     * The event is always sent once. For a new user, a second copy with the new-user suffix is
     * sent with the same parameters.
     */
    override fun sendEventWithNewUser(event: String, vararg params: AnalyticsConst.FireBaseParameter) {
        AssertThread.ui()

        analyticsApiService.sendEvent(event, *params)
        if (isNewUser()) {
            analyticsApiService.sendEvent(event + AnalyticsConst.newUser(true), *params)
        }
    }

    override fun send(event: AnalyticsConst.PreBookingFlowEventType) {
        AssertThread.ui()

        sendEventWithNewUser(event.toString())
    }

    override fun registerNewTrip(tripId: TripId): Boolean {
        AssertThread.ui()

        // A duplicate keeps the existing TripAnalytics rather than resetting its reported events,
        // logs a warning and returns false.
        val isNew = !data.tripMap.containsKey(tripId)
        if (isNew) {
            storage.update { it.updated(tripId, TripAnalytics()) }
        }
        else {
            appLog.warn(LogTag.AppError, AppLogReportException("Analytics registerNewTrip already had tripId"))
        }
        return isNew
    }


    override fun sendTrackTripViewShown(event: AnalyticsConst.DriveTrackingView, trip: CommonTripStateInfo) {
        // Only trip states that this view event covers produce an event.
        if (event.hasEvent(trip.tripState)) {
            sendTrackTripEvent(event.toEvent(isPreBooking = trip.booking.isPreBooking, isCivic = trip.isCivic(), tripState = trip.tripState), trip)
        }
    }

    override fun sendTrackTripViewShown(event: AnalyticsConst.DriveTrackingViewRateEmail, trip: CommonTripStateInfo) {
        sendTrackTripEvent(event.toEvent(trip.booking.isPreBooking), trip)
    }

    private fun sendTrackTripEvent(fullEvent: String, trip: CommonTripStateInfo) {
        AssertThread.ui()

        val tripId: TripId = trip.tripId
        // finishedTripsMap is checked first, so a paid trip whose stored entry is gone still
        // deduplicates. Trips found in neither map send nothing.
        val analytics = finishedTripsMap[tripId] ?: data.tripMap[tripId] ?: return
        // Each distinct event string is reported at most once per trip.
        if (analytics.isEventReported(fullEvent))
            return

        appLog.appLogMapThreadLocal.withTrip(trip) {
            sendEventWithNewUser(fullEvent)

            val updatedAnalytics = analytics + fullEvent

            // update the stored trip while it is still registered, otherwise keep it in memory
            if (data.tripMap[tripId] != null) {
                storage.update { it.updated(tripId, updatedAnalytics) }
            }
            else {
                finishedTripsMap[tripId] = updatedAnalytics
            }
        }
    }

    /**
     * Each call sends two events, or three for a new user: the pre-booking-aware name, possibly
     * its new-user variant, and the plain legacy name.
     */
    private fun send(trip: TripStateInfo, event: AnalyticsConst.DriveEndEventType, vararg params: AnalyticsConst.FireBaseParameter) {
        // add new user to cdk-event
        sendEventWithNewUser(event.toEvent(isPreBooking = trip.booking.isPreBooking, isCivic = false), *params)

        // and separately also send legacy cdk-event (without new user)
        analyticsApiService.sendEvent(event.toString(), *params)
    }

    override fun sendDriveUserCancelled(trip: TripStateInfo) {
        AssertThread.ui()

        // only send cancelled event if it has been registered (tracked)
        val tripId = trip.tripId
        // Returns before sending anything for an unregistered trip, which also covers a second
        // cancel after the removal below.
        if (data.tripMap[tripId] == null) return

        appLog.appLogMapThreadLocal.withTrip(trip) {

            // Worked example: 12 s elapsed gives (12/5+1)*5 = 15. Exactly 10 s also gives 15, and
            // 0 s gives 5, so the value always lands strictly above the exact seconds on a
            // multiple of 5.
            val timeFromBookingInSec = (System.currentTimeMillis() - trip.booking.bookingCreatedTimestamp) / 1000
            val timeFromBookingInSecForCdkEvent = ((timeFromBookingInSec / 5) + 1) * 5
            val timeFromBookingInSecForCdkEventSendInFireBaseParam = AnalyticsConst.Params.driveUserCancelDurationSinceBooking(timeFromBookingInSecForCdkEvent)
            val timeFromBookingInSecSendInFireBaseParam = AnalyticsConst.Params.driveUserCancelDurationSinceBooking(timeFromBookingInSec)

            send(trip, AnalyticsConst.DriveEndEventType.DriveCancelByUser, timeFromBookingInSecForCdkEventSendInFireBaseParam)

            val cancelEvent = AnalyticsConst.DriveEndEventType.cancelToEvent(trip.booking.isPreBooking, timeFromBookingInSecForCdkEvent.toInt())

            // send legacy event name without new user;
            // the exact duration param is only used for short intervals
            if (timeFromBookingInSecForCdkEvent <= 30L)
                analyticsApiService.sendEvent(cancelEvent, timeFromBookingInSecSendInFireBaseParam)
            else
                analyticsApiService.sendEvent(cancelEvent, timeFromBookingInSecForCdkEventSendInFireBaseParam)

            // Removed only from storage and not added to finishedTripsMap, so later tracking
            // events for this trip are dropped.
            storage.update { it.removed(tripId) }
        }
    }

    override fun sendDriveFinishedOrDeleted(trip: TripStateInfo) {
        AssertThread.ui()
        val tripId = trip.tripId
        // The stored entry is captured before removal so a paid trip can be kept in memory below.
        val tripAnalytics: TripAnalytics = data.tripMap[tripId] ?: return

        appLog.appLogMapThreadLocal.withTrip(trip) {
            // Any other state sends nothing, yet the trip is still removed afterwards.
            when (trip.tripState) {
                BOOKING_DELETED_USER -> {
                    /// for delete by user it's only counted if it is for ridesharing
                    if (trip.isRideSharing())
                        send(trip, AnalyticsConst.DriveEndEventType.DriveCancelByUser)
                }
                BOOKING_DELETED_CENTRAL -> {
                    send(trip, AnalyticsConst.DriveEndEventType.DriveDeleteByCentral)
                }
                BOOKING_BOM_TUR -> {
                    send(trip, AnalyticsConst.DriveEndEventType.DriveCustomerNotFound)
                }
                BOOKING_PAID -> {
                    send(trip, AnalyticsConst.DriveEndEventType.DriveCompleteAndPaid)
                }
                else -> {
                }
            }
        }

        // remove tripAnalytics from storage but keep it in finishedTripsMap
        if (trip.tripState == BOOKING_PAID)
            // Saved before removeTrip so tracking-view events shown after payment are still
            // checked against already reported events.
            finishedTripsMap[tripId] = tripAnalytics

        trip.removeTrip()
    }

    private fun TripStateInfo.removeTrip() {
        val isCompletedAndPaid = tripState == BOOKING_PAID
        // The flag is OR-ed, so once set it is never cleared by a later non-paid trip.
        storage.update { it.copy(tripMap = it.tripMap.remove(tripId), isFirstDriveCompletedAndPaid = it.isFirstDriveCompletedAndPaid || isCompletedAndPaid
        ) }
    }
}
