package dk.pelvezo.androidbooking.coordinators.menu.top

import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.signIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MenuTopSignOutTest {

    /** J34: a signed-in user signs out from the menu; the server ends the session and the menu offers sign-in again, its entries that need a profile hidden. */
    @Test
    fun signsOutFromTheMenu() {
        val server = BookingServer.start()
        val run = AppRun.start()
        val email = run.signIn(phone = "41234580")
        val logouts = server.requestLog.count { it.endsWith("/profile/logout") }
        run.clickId(R.id.menu_top_login_logout_button)
        run.click(run.activity.getString(R.string.button_yes))
        run.waitUntil("the server's logout") { server.requestLog.count { it.endsWith("/profile/logout") } > logouts }
        run.waitUntil("the signed-out app") { !run.hasText(email) }
        // the menu offers sign-in again and hides its entries that need a profile
        run.waitUntil("the menu's sign-in") { run.hasText(run.activity.getString(R.string.MenuTop_loggedOut_loginSignUpButton)) }
        assertTrue(listOf(R.id.menu_top_pre_bookings_label, R.id.menu_top_receipts_label, R.id.menu_top_profile_label, R.id.menu_top_cards_label).none(run::isShown))
    }
}
