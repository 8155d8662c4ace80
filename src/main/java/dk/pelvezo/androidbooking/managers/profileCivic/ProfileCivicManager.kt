/*
 * Declares the manager that callers use for Civic customer accounts, planned bookings and active
 * trips. Each group pairs a FlowPublisher that emits changes with a property that gives the
 * current value, so observers can subscribe while other code reads a snapshot. Account
 * association, cancellation and refreshes are suspend functions. Trip lookup, removal and push
 * handling are plain calls. The customer and planned-booking publishers emit whole lists, while
 * the active-trip publisher emits one trip per update.
 */
package dk.pelvezo.androidbooking.managers.profileCivic

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profileCivic.model.activeBooking.CivicActiveTrip
import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicCustomer
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking
import dk.pelvezo.androidbooking.managers.publisher.FlowPublisher
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushCivicTripStatusDto

interface ProfileCivicManager {

    /**
     * Publishes updates of the user's Civic customer associations.
     *
     * Note: List represents all Civic Accounts
     */
    val civicCustomerUpdates: FlowPublisher<List<CivicCustomer>>
    /**
     * Current snapshot of the list that civicCustomerUpdates publishes.
     */
    val customers: List<CivicCustomer>

    /**
     * Publishes updates of the user's planned Civic bookings.
     */
    val civicPlannedBookingUpdates: FlowPublisher<List<CivicPlannedBooking>>
    /**
     * Current snapshot of the list that civicPlannedBookingUpdates publishes.
     */
    val civicPlannedBookings: List<CivicPlannedBooking>


    /**
     * Publishes updates of the user's active Civic trips.
     */
    val civicActiveTripUpdates: FlowPublisher<CivicActiveTrip>
    /**
     * A collection of all known active trips, whereas civicActiveTripUpdates emits one trip at a
     * time.
     */
    val civicActiveTrips: Collection<CivicActiveTrip>

    // ---------------------------------------------------------------------------------------------
    // CIVIC Customer association
    // ---------------------------------------------------------------------------------------------

    suspend fun associateAccountByOtc(otc: String): AppResult<CivicCustomer>
    /**
     * Unlike associateAccountByOtc, this takes an explicit numeric server identifier next to the
     * code.
     */
    suspend fun addCivicAccount(associationCode: String, serverIdentifier: Int): AppResult<CivicCustomer>

    // ---------------------------------------------------------------------------------------------
    // CIVIC Planned bookings
    // ---------------------------------------------------------------------------------------------

    suspend fun refreshPlannedBookings(): Unit

    /**
     * Its AppResult carries no payload, so success or failure is the only outcome reported.
     */
    suspend fun cancel(plannedBooking: CivicPlannedBooking): AppResult<Unit>

    // ---------------------------------------------------------------------------------------------
    // CIVIC Active Trips
    // ---------------------------------------------------------------------------------------------
    fun getTrip(tripId: TripId): CivicActiveTrip?
    fun removeTrip(tripId: TripId)

    /**
     * Returns nothing, so callers read the outcome through civicActiveTrips or
     * civicActiveTripUpdates.
     */
    suspend fun refreshActiveBookings()
    /**
     * Returns a trip object, so callers should continue with the returned value rather than the
     * argument.
     */
    suspend fun refreshTripStatus(trip: CivicActiveTrip): CivicActiveTrip

    /**
     * Non-suspending, so it applies the push payload and returns the resulting trip synchronously.
     */
    fun onCloudPushUpdateTripStatus(
        trip: CivicActiveTrip,
        update: FirebasePushCivicTripStatusDto
    ): CivicActiveTrip
}
