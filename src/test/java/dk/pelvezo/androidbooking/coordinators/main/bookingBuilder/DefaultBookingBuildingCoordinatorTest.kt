package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.bookingsOf
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.orderNow
import dk.pelvezo.androidbooking.start.signInFromMain
import dk.pelvezo.androidbooking.start.swipeToBook
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class DefaultBookingBuildingCoordinatorTest {

    /** J17: a signed-in user presses Now, gets the server's products on the card and swipes to book; the server holds the booking and the Track card opens. */
    @Test
    fun ordersATaxiNow() {
        val run = AppRun.start()
        val email = run.signInFromMain(phone = "41234700")
        run.orderNow()
        run.swipeToBook()
        run.waitUntil("the booking on the server and the Track card") { bookingsOf(email).isNotEmpty() && run.isShown(R.id.main_track_waiting) }
        assertEquals("BOOKING_WAITING", bookingsOf(email).single().state)
    }
}
