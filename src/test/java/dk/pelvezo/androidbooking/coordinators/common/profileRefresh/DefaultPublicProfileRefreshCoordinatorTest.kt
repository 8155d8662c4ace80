/*
 * Drives the running app against the test booking server to check what a profile refresh does.
 * Opening the menu with the header's left button pulls the user's name, settings and cards from
 * the server. Leaving the app sends changed settings back. A profile pushed through the profile
 * publisher after a recreate raises the invalid OBOS dialog only once. Each test signs in by code
 * first and changes server state only while holding server.lock.
 */
package dk.pelvezo.androidbooking.coordinators.common.profileRefresh

import android.os.SystemClock
import bookingserver.BookingServer
import bookingserver.CreditCardDto
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.managers.profile.model.CardPaymentProviderType
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.publisher.FlowPublisherForOwner
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.app
import dk.pelvezo.androidbooking.start.signInByCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class DefaultPublicProfileRefreshCoordinatorTest {

    /** J11: opening the menu refreshes the profile and its settings from the profile server. */
    @Test
    fun openingTheMenuRefreshesTheProfileFromTheServer() {
        val run = AppRun.start(framesPacedByClock = true)
        val server = BookingServer.start()
        val email = run.signInByCode()
        // The name changes only on the server, so the app can show "Ola" only after it has fetched
        // the profile again.
        synchronized(server.lock) { server.state.users.values.single { it.email == email }.firstName = "Ola" }
        // This marks how many requests the log held before the menu opens, so the requests kept
        // below are those sent after the tap.
        val asked = server.requestLog.size
        run.clickId(R.id.main_header_left_button)
        run.waitUntil("the refreshed profile") { run.app.profileManager.profile?.firstName == "Ola" }
        val requests = server.requestLog.drop(asked)
        assertTrue(requests.toString(), requests.any { it.contains("/profile/settings") })
    }

    /** A profile card of the old payment provider (DIBS) is moved to Netaxept by the refresh that opening the menu starts. */
    @Test
    fun aRefreshMovesTheOldProvidersCardToNetaxept() {
        val run = AppRun.start(framesPacedByClock = true)
        val server = BookingServer.start()
        val email = run.signInByCode()
        val card = synchronized(server.lock) {
            val id = server.state.next("card")
            // A Visa card stored with the DIBS provider. The refresh should bring it back with
            // provider type DIBS_NETAX, found by this id.
            CreditCardDto(id, "492500", "0004", "492500******0004", "12", "30", null, null, "Visa", "VISA", "DIBS", "12002835", "tkt-dibs-$id", true)
                .also { server.state.users.values.single { it.email == email }.cards += it }
        }
        // The test waits for the sign-in import to end, so the card reaches the app through the
        // menu's refresh.
        run.waitUntil("the sign-in import to end") { !run.app.profileManager.isImportInProgress }
        run.clickId(R.id.main_header_left_button)
        run.waitUntil("the card moved to Netaxept") {
            // singleOrNull gives null while the card is missing or listed twice, so the wait goes
            // on in both cases.
            run.app.profileManager.paymentCards.singleOrNull { it.id == card.id }?.paymentProviderType == CardPaymentProviderType.DIBS_NETAX
        }
    }

    /** Leaving the app pushes the app settings changed on the device to the profile server. */
    @Test
    fun leavingTheAppPushesChangedSettingsToTheServer() {
        val run = AppRun.start(framesPacedByClock = true)
        val server = BookingServer.start()
        val email = run.signInByCode()
        // The value changes on the device only; the server's copy reaches 4242 only once the app
        // has sent its settings.
        run.app.appSettingsManager.messageOfTheDayShownId = 4242
        // Pausing and stopping the activity stands for the user leaving the app; no resume
        // follows.
        run.controller.pause().stop()
        run.waitUntil("the pushed settings") {
            synchronized(server.lock) { server.state.users.values.single { it.email == email }.appSettings.messageOfTheDayShown == 4242 }
        }
    }

    /** After the activity is created again (as on rotation), an invalid OBOS account shows its dialog once, not once per activity. */
    @Test
    fun aRecreatedActivityShowsTheInvalidObosDialogOnce() {
        val run = AppRun.start(framesPacedByClock = true)
        run.signInByCode()
        // Recreating first means the app has had two activities before the profile is broadcast,
        // so a dialog shown once per activity would appear twice.
        run.controller.recreate()
        run.waitUntil("the main screen again") { run.onMainScreen() }
        val profile = run.app.profileManager.profile!!.copy(obosMemberId = "1234567", obosValid = false)
        // The cast to the owner-side publisher lets the test broadcast a profile the server never
        // sent, with an OBOS member id marked invalid.
        @Suppress("UNCHECKED_CAST")
        (run.app.profileManager.profileUpdates as FlowPublisherForOwner<Profile>).broadcast(profile)
        val title = run.activity.getString(R.string.obosProfileDialog_obosNotVerified_title)
        run.waitUntil("the invalid OBOS dialog") { run.hasText(title) }
        // This waits one more second of uptime, so a second dialog has time to appear before the
        // count.
        val until = SystemClock.uptimeMillis() + 1_000
        run.waitUntil("a moment for a second dialog") { SystemClock.uptimeMillis() >= until }
        // The visible texts go into the failure message, to show what was on screen when the count
        // is not 1.
        assertEquals(run.visibleTexts().toString(), 1, run.visibleTexts().count { it == title })
    }
}
