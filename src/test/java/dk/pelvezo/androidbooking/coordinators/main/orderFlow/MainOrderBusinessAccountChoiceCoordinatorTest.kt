/*
 * Drives the app end to end under the host runner. It signs a user in by code and links a business
 * account through a deep link sent to the running activity. It then presses Now, picks the
 * business on the account choice, books, and checks the server's booking. Each step waits for the
 * screen it expects and settles before the next tap, because every tap needs the previous card to
 * be on screen.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import android.content.Intent
import android.net.Uri
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.bookingsOf
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.openProducts
import dk.pelvezo.androidbooking.start.settle
import dk.pelvezo.androidbooking.start.signInByCode
import dk.pelvezo.androidbooking.start.swipeToBook
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MainOrderBusinessAccountChoiceCoordinatorTest {

    /** J19: a user with a business account presses Now, picks the company on the account choice and books; the server's booking carries the business account. */
    @Test
    fun theChosenBusinessAccountGoesWithTheBooking() {
        val run = AppRun.start()
        val email = run.signInByCode()
        val link = "https://app.taxi-booking.example/business?associationCode=BIZ-1234"
        // The association link is encoded into the link query parameter of a dynamic-link URL and
        // sent through newIntent to the activity that is already running.
        run.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://taxibooking.page.link/?link=" + Uri.encode(link))))
        run.waitUntil("the business success screen") { run.visibleTexts().any { "Demo Company AS" in it } }
        run.settle()
        run.click(run.activity.getString(R.string.TaxifixLinkAssociateSuccess_buttonOk))
        // Waiting for the business name to disappear proves the success screen has closed;
        // otherwise the account-choice wait below could match that screen's text.
        run.waitUntil("the main screen again") { run.onMainScreen() && run.visibleTexts().none { "Demo Company AS" in it } }
        run.settle()
        run.clickId(R.id.main_order_start_button_now)
        run.waitUntil("the business account choice") { run.hasText("Demo Company AS") }
        run.settle()
        run.click("Demo Company AS")
        run.waitUntil("the Now card") { run.isShown(R.id.main_order_swipeable) }
        run.settle()
        run.openProducts()
        run.swipeToBook()
        run.waitUntil("the booking on the server and its track card") { bookingsOf(email).isNotEmpty() && run.isShown(R.id.main_track_waiting_cancel) }
        // single() also fails if more than one booking reached the server for this user.
        assertEquals("Demo Company AS", bookingsOf(email).single().offer.business?.organisationName)
    }
}
