package dk.pelvezo.androidbooking.coordinators.menu.receiptList

import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.reopenMenuToRefresh
import dk.pelvezo.androidbooking.start.scrollTo
import dk.pelvezo.androidbooking.start.serverBooking
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.tapRow
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MenuReceiptListCoordinatorTest {

    /** J31: the menu lists the receipt of a finished trip; its details send the receipt by e-mail. */
    @Test
    fun aFinishedTripsReceiptIsListedAndEmailed() {
        val server = BookingServer.start()
        val run = AppRun.start()
        val email = run.signIn(phone = "41234701")
        val turUid = serverBooking(email)
        while (server.advance(turUid) != "BOOKING_PAID") Unit   // paid, the server writes the receipt
        run.reopenMenuToRefresh()
        run.clickId(R.id.menu_top_receipts_label)
        // below its month headline; the menu's refresh fetches it after profile, bookings and their states, one request
        // after another, which on a loaded machine took longer than the usual wait
        run.tapRow(R.id.menu_common_bookings_list, "the receipt in the list", n = 1, timeoutMs = 60_000)
        run.waitUntil("the receipt's details") { run.isShown(R.id.menu_payment_information_label) }
        val send = run.activity.getString(R.string.TrackCar_requestSendEmailReceipt)
        run.scrollTo(send)   // below the trip's details
        run.click(send)
        run.waitUntil("the receipt e-mail") { server.outbox.any { it.recipient == email && it.text.startsWith("Receipt") } }
    }
}
