/*
 * Sets the test booking server to report the app as expired with a forced update, starts the app
 * and waits for the client-too-old dialog. The @After hook puts back a default, not-expired
 * answer.
 */
package dk.pelvezo.androidbooking.coordinators.common.appExpiry

import bookingserver.AppExpiredResponse
import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class AppExpiryCoordinatorHelperTest {

    @After
    fun notExpired() {
        BookingServer.start().appExpired = AppExpiredResponse()
    }

    /** J04: when the booking server says the app has expired, the main screen shows the forced-update dialog. */
    @Test
    fun anExpiredAppShowsTheForcedUpdateDialog() {
        // The answer is set before AppRun.start, so it is already in place when the app starts
        // asking the server.
        BookingServer.start().appExpired = AppExpiredResponse(expired = true, forceUpdate = true)
        val run = AppRun.start()
        run.waitUntil("the client-too-old dialog") { run.hasText(run.activity.getString(R.string.client_too_old_title)) }
        // With forceUpdate the dialog must offer no close button, so the user cannot dismiss it.
        assertFalse(run.hasText(run.activity.getString(R.string.dialog_close)))
    }
}
