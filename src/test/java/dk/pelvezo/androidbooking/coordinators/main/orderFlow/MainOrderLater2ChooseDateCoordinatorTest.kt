/*
 * Books a trip for later through the shared helper up to the products and swipes. It then checks
 * that the server holds exactly one booking, with a pickup time more than twelve hours ahead.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.bookLaterUpToProducts
import dk.pelvezo.androidbooking.start.bookingsOf
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.swipeToBook
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MainOrderLater2ChooseDateCoordinatorTest {

    /** J24: a signed-in user books for later: destination, the next day on the date picker, a product, swipe; the server holds the pre-booking. */
    @Test
    fun aTripBookedForTomorrowIsAPreBookingOnTheServer() {
        val run = AppRun.start()
        val email = run.signIn()
        run.bookLaterUpToProducts()
        run.swipeToBook()
        run.waitUntil("the pre-booking on the server and in the app") { bookingsOf(email).isNotEmpty() && run.isShown(R.id.track_1_checkmark) }
        val time = bookingsOf(email).single().offer.time
        // 12 * 3600_000L is 43,200,000 ms, twelve hours; a null pickup time fails the check just
        // as an early one does.
        assertTrue("pickup the next day: $time", time != null && time > System.currentTimeMillis() + 12 * 3600_000L)
    }
}
