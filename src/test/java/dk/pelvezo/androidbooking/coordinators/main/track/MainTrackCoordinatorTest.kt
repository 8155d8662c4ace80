package dk.pelvezo.androidbooking.coordinators.main.track

import android.view.View
import android.widget.RatingBar
import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.advanceTo
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.refreshThroughMenu
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.tap
import dk.pelvezo.androidbooking.start.trackNewTrip
import dk.pelvezo.androidbooking.start.tripUser
import dk.pelvezo.androidbooking.start.waitForId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MainTrackCoordinatorTest {

    /** J26: a user's booking is tracked from waiting through the car to the finished trip, which is rated and its receipt e-mailed. */
    @Test
    fun aBookingIsTrackedToTheEndThenRatedAndItsReceiptEmailed() {
        val run = AppRun.start()
        val email = run.signIn()
        val turUid = run.trackNewTrip(email)
        run.advanceAndWaitFor(turUid, "BOOKING_CAR_EN_ROUTE", R.id.track_car_status, "the car card")
        run.advanceAndWaitFor(turUid, "BOOKING_PAID", R.id.main_order_button_email, "the finished trip with its receipt")

        val server = BookingServer.start()
        run.tap(R.id.main_order_button_email)
        run.waitUntil("the receipt e-mail") { server.outbox.any { it.recipient == email && it.text.startsWith("Receipt") } }
        (run.views().last { it.id == R.id.track_rating } as RatingBar).rating = 4f
        run.waitUntil("the rating on the server") {
            synchronized(server.lock) { tripUser(email).receipts.single().dto.userRating == 4f }
        }
    }

    /** J26: when the car arrives, the "car arrived" bubble slides in on the map, stays a while, then fades out and goes. */
    @Test
    fun theCarArrivedBubbleEndsFadedOut() {
        val run = AppRun.start()
        val turUid = run.trackNewTrip(run.signIn())
        run.advanceAndWaitFor(turUid, "BOOKING_CAR_EN_ROUTE", R.id.track_car_status, "the car card")
        run.advanceAndWaitFor(turUid, "BOOKING_CAR_ARRIVED", R.id.main_map_taxi_arrived_animated_text, "the car-arrived bubble")
        run.waitUntil("the car-arrived bubble to go") { !run.isShown(R.id.main_map_taxi_arrived_animated_text) }
        assertEquals(0f, run.activity.findViewById<View>(R.id.main_map_taxi_arrived_animated_text).alpha)
    }

    /** Moves the booking on the server to [state], refreshes through the menu and waits for the view [id] that shows it. */
    private fun AppRun.advanceAndWaitFor(turUid: Long, state: String, id: Int, what: String) {
        advanceTo(turUid, state)
        refreshThroughMenu()
        waitForId(id, what)
    }
}
