package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.chooseAddress
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.leaveMenu
import dk.pelvezo.androidbooking.start.pickNextDay
import dk.pelvezo.androidbooking.start.serverBookingsOf
import dk.pelvezo.androidbooking.start.settle
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.swipeBook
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
        run.leaveMenu()
        run.clickId(R.id.main_order_start_button_later)
        run.chooseAddress("Aker Brygge", "Aker Brygge, 0250 Oslo")
        run.waitUntil("the date step") { run.isShown(R.id.main_order_date_picker) }
        run.settle()
        run.pickNextDay()
        run.clickId(R.id.main_order_button)
        run.waitUntil("the product step") { run.isShown(R.id.main_order_swipeable) }
        run.settle()
        run.swipeBook()
        run.waitUntil("the pre-booking on the server") { serverBookingsOf(email).isNotEmpty() }
        val time = serverBookingsOf(email).single().offer.time
        assertTrue("pickup the next day: $time", time != null && time > System.currentTimeMillis() + 12 * 3600_000L)
    }
}
