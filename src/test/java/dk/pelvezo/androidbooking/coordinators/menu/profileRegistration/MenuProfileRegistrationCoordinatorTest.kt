package dk.pelvezo.androidbooking.coordinators.menu.profileRegistration

import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.submitRegistration
import dk.pelvezo.androidbooking.start.typeCode
import com.goodiebag.pinview.Pinview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MenuProfileRegistrationCoordinatorTest {

    private val server = BookingServer.start()

    /** J32: from the menu a new user registers by phone number; the app reads the code from the server's SMS and signs in. */
    @Test
    fun registersByPhoneAndSignsInWithTheCodeFromTheSms() {
        val run = AppRun.start()
        val email = run.signIn(phone = "41234567")
        val user = synchronized(server.lock) { server.state.users.values.single { it.email == email } }
        assertEquals("4741234567", user.phone)
        assertTrue(run.hasText(run.activity.getString(R.string.MenuTop_loggedIn_logoutButton)))
    }

    /** A wrong code keeps the code screen; once the server's attempts are used up, its error is shown. */
    @Test
    fun wrongCodesEndInTheServersMessage() {
        val run = AppRun.start()
        run.submitRegistration("41234568", "wrong.code@example.com", "Kari Nord")
        run.waitUntil("the one-time code screen") { run.isShown(R.id.menuValidatePhoneKey_pinView) }
        // The server's codes are 100000-999999; five wrong tries use up the pending code.
        repeat(5) { i ->
            run.typeCode("000000")
            run.waitUntil("answer ${i + 1}") { pinValue(run).isEmpty() }
        }
        assertTrue(synchronized(server.lock) { server.state.users.values.none { it.email == "wrong.code@example.com" } })
        run.waitUntil("the server's message") { run.hasText("The code was entered wrong too many times. Ask for a new code.") }
    }

    private fun pinValue(run: AppRun) =
        (run.views().lastOrNull { it.id == R.id.menuValidatePhoneKey_pinView } as Pinview?)?.value ?: ""

    /** A phone number the server refuses is shown as the server's message, and no code is sent. */
    @Test
    fun aPhoneNumberTheServerRefusesIsShownAsItsMessage() {
        val run = AppRun.start()
        run.submitRegistration("123", "bad.phone@example.com", "Kari Nord")
        run.waitUntil("the server's message") { run.hasText("The phone number is not valid. Check it and try again.") }
        assertTrue(server.outbox.none { it.recipient.endsWith("47123") })
    }
}
