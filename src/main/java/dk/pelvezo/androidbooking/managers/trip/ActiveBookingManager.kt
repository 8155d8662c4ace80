/*
 * Declares the contract for following a user's current bookings: listing and looking up trips,
 * cancelling and hiding them, tracking a single trip within a lifecycle scope and applying push
 * updates. Changes reach observers through FlowPublisher streams: tripUpdates carries Trip values,
 * and activeBookingsRefreshUpdates publishes the manager itself so listeners can re-read its
 * lists.
 */
package dk.pelvezo.androidbooking.managers.trip

import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripReceipt
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.publisher.FlowPublisher
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import dk.pelvezo.androidbooking.managers.trip.model.Trip
import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushCivicTripStatusDto
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushTripUpdateDto
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2

interface ActiveBookingManager {

    val activeBookingsRefreshUpdates: FlowPublisher<ActiveBookingManager>

    val queryErrorSignalForDebug: FlowPublisher<Throwable>


    /**
     * Suspends and wraps the updated booking in an AppResult; the result type allows only an app
     * booking, never a civic one.
     */
    suspend fun setHomeSafeAlert(trip: TripStateInfo, alertSafeHomeContacts: Boolean): AppResult<ActiveBooking.AppBooking>

    fun addTrip(tripStateInfo: TripStateInfo)

    suspend fun cancelBooking(tripStateInfo: TripStateInfo): AppResult<Unit>

    val activeTrips: List<ActiveBooking>
    val trips: List<ActiveBooking>

    /** Trips the user may have aborted (cancelled). */
    val abortedTrips: List<ActiveBooking>
    /** App trips the user may have aborted (cancelled) whose auto-hide has expired. */
    val abortedAppTripsWithAutoHideExpired: List<ActiveBooking.AppBooking>

    /**
     * Returns null when no booking has the given id.
     */
    fun getTrip(tripId: TripId): ActiveBooking?
    val prebookedTrips: List<TripStateInfo>

    fun hideFinishedTrip(trip: FinishedTrip)
    fun hideFinishedCivicBooking(booking: ActiveBooking.Civic)
    fun hideBooking(trip: TripStateInfo)
    fun hideBookings(trips: List<TripStateInfo>)

    /**
     * Takes the caller's lifecycle scope so tracking work is bound to that activity's lifetime,
     * while stopTrackingTrip needs only the id.
     */
    fun startTrackingTrip(activityLifecycleScope: LifecycleCoroutineScope2, tripId: TripId)
    fun stopTrackingTrip(tripId: TripId)

    val tripUpdates: FlowPublisher<Trip>
    /**
     * Suspends while collecting; SingleTripUpdateCollector is a collector that hands the action
     * only Trips whose tripId matches the booking's.
     */
    suspend fun collectSingleTripUpdates(booking: ActiveBooking, action: (Trip) -> Unit)

    val isTripInProgress: Boolean
    fun checkState(tripId: TripId)
    fun checkStateAll()
    val recentFinishedTrip: FinishedTrip?

    suspend fun updateTripWithFetchProfileTrip(finishedTrip: FinishedTrip): FinishedTripReceipt

    // Firebase push notification
    fun onCloudPush(data: FirebasePushTripUpdateDto)
    /**
     * Overload for civic trip status pushes, separate from the trip-update overload above.
     */
    fun onCloudPush(update: FirebasePushCivicTripStatusDto)

    fun debugSetNextTripState(trip: ActiveBooking)
}
