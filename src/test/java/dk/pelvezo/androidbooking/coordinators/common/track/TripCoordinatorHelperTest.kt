/*
 * Signs in, tracks a newly created trip, taps its cancel button and confirms. It then checks the
 * booking's state on the test server and that the app is back on the main screen.
 */
package dk.pelvezo.androidbooking.coordinators.common.track

import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.isSettled
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.tap
import dk.pelvezo.androidbooking.start.trackNewTrip
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class TripCoordinatorHelperTest {

    /** J27: cancelling the tracked booking, once confirmed, cancels it on the server and returns to the order start. */
    @Test
    fun aConfirmedCancelCancelsTheBookingOnTheServer() {
        val run = AppRun.start()
        val email = run.signIn()
        // turUid is the key of this booking in server.state.bookings, read below.
        val turUid = run.trackNewTrip(email)
        run.tap(R.id.main_track_waiting_cancel)
        val yes = run.activity.getString(R.string.button_yes)
        // The wait also requires the screen to be settled, so the tap on Yes lands on a finished
        // dialog.
        run.waitUntil("the cancel question") { run.hasText(yes) && run.isSettled() }
        run.click(yes)
        val server = BookingServer.start()
        // The !! fails the wait at once if the booking is missing from the server.
        run.waitUntil("the booking cancelled on the server") { synchronized(server.lock) { server.state.bookings[turUid]!!.state == "BOOKING_DELETED_USER" } }
        run.waitUntil("the order start") { run.onMainScreen() }
    }
}
