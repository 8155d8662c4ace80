/*
 * Pins the classification methods of TripState. The first test compares the active set as a whole
 * against all enum values, so adding a state or changing isActive fails it, and the second
 * spot-checks isAborted on four states.
 */
package dk.pelvezo.androidbooking.model.trip

import org.junit.Assert.assertEquals
import org.junit.Test

/** Which trip states count as active, prebooked-waiting or aborted: the track and cancel jobs rest on them. */
class TripStateTest {

    @Test
    fun onlyTheRideFromWaitingToDestinationIsActive() {
        // Every enum value is filtered, so a new active state must also go into the expected set.
        val active = TripState.values().filter { it.isActive() }.toSet()
        assertEquals(
            setOf(
                TripState.BOOKING_WAITING, TripState.BOOKING_ASSIGNED, TripState.BOOKING_CAR_EN_ROUTE,
                TripState.BOOKING_CAR_ARRIVED, TripState.BOOKING_TRIP_STARTED,
                TripState.BOOKING_CAR_ARRIVED_AT_DESTINATION,
            ),
            active,
        )
        assertEquals(false, TripState.BOOKING_PREBOOKED.isActive())
        assertEquals(true, TripState.BOOKING_PREBOOKED.isPrebookedWaiting())
    }

    @Test
    fun everyFinishedStateButPaidIsAborted() {
        assertEquals(true, TripState.BOOKING_DELETED_USER.isAborted())
        assertEquals(true, TripState.BOOKING_BOM_TUR.isAborted())
        assertEquals(false, TripState.BOOKING_PAID.isAborted())
        assertEquals(false, TripState.BOOKING_TRIP_STARTED.isAborted())
    }
}
