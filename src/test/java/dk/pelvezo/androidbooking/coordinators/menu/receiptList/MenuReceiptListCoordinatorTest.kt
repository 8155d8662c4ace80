package dk.pelvezo.androidbooking.coordinators.menu.receiptList

import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.tripUserEmail
import dk.pelvezo.androidbooking.start.advanceTo
import dk.pelvezo.androidbooking.start.giveTrip
import dk.pelvezo.androidbooking.start.openMenuWhenBookingsRefresh
import dk.pelvezo.androidbooking.start.refreshThroughMenu
import dk.pelvezo.androidbooking.start.signUp
import dk.pelvezo.androidbooking.start.tapLastEntry
import dk.pelvezo.androidbooking.start.tap
import dk.pelvezo.androidbooking.start.waitForId
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MenuReceiptListCoordinatorTest {

    /** J31: the menu lists the receipt of a finished trip; its details send the receipt by e-mail. */
    @Test
    fun aFinishedTripsReceiptIsListedAndEmailed() {
        val run = AppRun.start()
        run.signUp()
        run.advanceTo(run.giveTrip(), "BOOKING_PAID")
        run.refreshThroughMenu()
        run.openMenuWhenBookingsRefresh()
        run.tap(R.id.menu_top_receipts_label)
        run.tapLastEntry(R.id.menu_common_bookings_list, "the receipt in the list")
        run.waitForId(R.id.menu_payment_information_label, "the receipt's details")
        val server = BookingServer.start()
        run.click(run.activity.getString(R.string.button_ok))
        run.waitUntil("the receipt e-mail") { server.outbox.any { it.recipient == tripUserEmail && it.text.startsWith("Receipt") } }
    }
}
