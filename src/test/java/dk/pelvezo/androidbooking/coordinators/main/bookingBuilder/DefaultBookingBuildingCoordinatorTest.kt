package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.enterText
import dk.pelvezo.androidbooking.start.orderNow
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.AppRun
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class DefaultBookingBuildingCoordinatorTest {

    /** J22: a signed-in user enters a campaign code on the Now card; the profile server checks it and the card shows the code's discount. */
    @Test
    fun aCampaignCodeOnTheNowCardIsCheckedAndItsDiscountShown() {
        val run = AppRun.start()
        run.signIn()
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.orderNow()
        run.clickId(R.id.field_name_before_value_entered)
        run.enterText(R.id.editable, "WELCOME10")
        run.waitUntil("the campaign discount on the card") { run.hasText("- 10%") }
        assertTrue(run.hasText("WELCOME10"))
        assertTrue("POST /public-profile/api/campaign/checkcampaigncode" in BookingServer.start().requestLog)
    }
}
