package dk.pelvezo.androidbooking.coordinators.menu.top

import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.signIn
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MenuTopSignOutTest {

    /** J34: a signed-in user signs out from the menu; the server ends the session and the menu offers sign-in again. */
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
    }
}
