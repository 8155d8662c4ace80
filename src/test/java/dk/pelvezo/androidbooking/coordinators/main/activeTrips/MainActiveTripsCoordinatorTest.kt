/*
 * Creates two bookings for the signed-in user directly on the server and makes the app fetch them
 * through the menu. It checks that the list shows two entries and that tapping an entry opens a
 * track card.
 */
package dk.pelvezo.androidbooking.coordinators.main.activeTrips

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.closeMenu
import dk.pelvezo.androidbooking.start.serverBooking
import dk.pelvezo.androidbooking.start.refreshThroughMenu
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.tap
import dk.pelvezo.androidbooking.start.waitForId
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MainActiveTripsCoordinatorTest {

    /** J28: with two active bookings the main screen lists both; choosing one opens its track card. */
    @Test
    fun twoActiveBookingsAreListedAndOneOpensItsTrackCard() {
        val run = AppRun.start()
        val email = run.signIn()
        // The menu is closed before the bookings exist, so the app learns of them only through
        // refreshThroughMenu.
        run.closeMenu()
        serverBooking(email)
        serverBooking(email)
        run.refreshThroughMenu()
        run.waitUntil("the active trips list with two entries") { run.views().count { it.id == R.id.active_trip_entry_trip_label } == 2 }
        // The id matches both entry labels; the wait below checks only that a track card opens,
        // not which booking it shows.
        run.tap(R.id.active_trip_entry_trip_label)
        run.waitForId(R.id.main_track_waiting_cancel, "the track card of the chosen booking")
    }
}
