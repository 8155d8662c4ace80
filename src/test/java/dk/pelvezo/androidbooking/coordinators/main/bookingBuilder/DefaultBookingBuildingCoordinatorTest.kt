package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.bookingsOf
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.openNowCard
import dk.pelvezo.androidbooking.start.signInByCode
import dk.pelvezo.androidbooking.start.swipeToBook
import dk.pelvezo.androidbooking.start.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class DefaultBookingBuildingCoordinatorTest {

    /** J17: a signed-in user presses Now, gets the server's products on the card and swipes to book; the server holds the booking and the Track card opens. */
    @Test
    fun ordersATaxiNow() {
        val run = AppRun.start()
        val email = run.signInByCode()
        run.openNowCard()
        run.swipeToBook()
        run.waitUntil("the booking on the server and the Track card") { bookingsOf(email).isNotEmpty() && run.isShown(R.id.main_track_waiting) }
        assertEquals("BOOKING_WAITING", bookingsOf(email).single().state)
    }

    /** J22: a signed-in user enters a campaign code on the Now card; the profile server checks it and the card shows the code's discount. */
    @Test
    fun aCampaignCodeOnTheNowCardIsCheckedAndItsDiscountShown() {
        val run = AppRun.start()
        run.signInByCode()
        run.openNowCard()
        run.clickId(R.id.field_name_before_value_entered)
        run.type(R.id.editable, "WELCOME10")
        run.views().filterIsInstance<EditText>().first { it.text.toString() == "WELCOME10" }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        run.waitUntil("the campaign discount on the card") { run.hasText("- 10%") }
        assertTrue(run.hasText("WELCOME10"))
        assertTrue("POST /public-profile/api/campaign/checkcampaigncode" in BookingServer.start().requestLog)
    }
}
