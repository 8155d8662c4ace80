/*
 * Simulates an installed deprecated app through a content provider whose appData map holds JSON
 * for settings, profile and user, then launches the app to carry out the transfer. The first test
 * checks the profile moved, the provider marked the transfer done, and the imported settings
 * removed the terms prompt and kept the message-of-the-day id. The second test stores a server
 * user with the old app's e-mail, so the transfer is refused. It keeps the transfer screen's
 * status value from the data binding, leaves for the main screen, and then samples that value for
 * three seconds.
 */
package dk.pelvezo.androidbooking.coordinators.root.appTransfer.taxifixApp

import android.os.SystemClock
import androidx.databinding.DataBindingUtil
import bookingserver.BookingServer
import bookingserver.User
import deprecatedapp.DeprecatedAppTransferProvider
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.databinding.ActivityApptransferTaxifixAppBinding
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.isSettled
import dk.pelvezo.androidbooking.start.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.util.UUID

@RunWith(AndroidHostRunner::class)
class AppTransferTaxifixAppCoordinatorTest {

    /**
     * J05: an installed deprecated app asks for a transfer; its profile moves to the profile server, its settings
     * (terms accepted) are imported, the old app is told the transfer is done, and OK opens the main screen.
     */
    @Test
    fun theOldAppsProfileAndSettingsMoveOverAndTheOldAppIsToldSo() {
        // Setup must happen before launch, because the app reads the old app's data when it
        // starts.
        val oldApp = Robolectric.setupContentProvider(DeprecatedAppTransferProvider::class.java, "bnr.oslotaxi.taxifix.provider.appdata")
        oldApp.appData["AppSettings"] = """{"acceptedTerms":true,"messageOfTheDayShown":3}"""
        oldApp.appData["Profile"] = """{"bnrToken":{"accessToken":null,"refreshToken":"oslo-refresh"},"profile":{"email":"anna.oslo@example.com","uuid":"oslo-1"}}"""
        oldApp.appData["User"] = "{}"

        val run = AppRun.launch()
        val done = run.activity.getString(R.string.app_transfer_transfer_complete)
        // Allows up to 60 seconds, longer than the default wait, for the whole transfer to finish.
        run.waitUntil("the transfer to complete", 60_000) { run.hasText(done) }
        // The provider's flag shows the app told the old app the transfer is done.
        assertTrue(oldApp.transferCompleted)
        assertEquals("anna.oslo@example.com", AppComponent.instance.profileManager.profile?.email)

        run.clickId(R.id.app_transfer_taxifix_button)
        run.waitUntil("the main screen") { run.onMainScreen() }
        // No accept button appears because acceptedTerms was imported from the old app's
        // AppSettings.
        assertFalse(run.hasText(run.activity.getString(R.string.button_accept)))
        // The value 3 comes straight from messageOfTheDayShown in the old app's settings.
        assertEquals(3, AppComponent.instance.appSettingsManager.messageOfTheDayShownId)
    }

    /**
     * The old app's e-mail already has a profile on the server: the transfer is refused, and the screen is left for
     * the main screen while its status sweep still loops; once the screen is gone, the sweep stands still.
     */
    @Test
    fun aRefusedTransferLeavesTheScreenAndItsStatusSweepStops() {
        // A random e-mail keeps this user from clashing with users created by other tests.
        val email = "u${UUID.randomUUID().toString().take(8)}@example.com"
        val server = BookingServer.start()
        // A server user that already holds the e-mail is what causes the refusal.
        synchronized(server.lock) { User(server.state.next("user"), UUID.randomUUID().toString(), email).let { server.state.users[it.userId] = it } }
        val oldApp = Robolectric.setupContentProvider(DeprecatedAppTransferProvider::class.java, "bnr.oslotaxi.taxifix.provider.appdata")
        oldApp.appData["Profile"] = """{"bnrToken":{"accessToken":null,"refreshToken":"oslo-refresh"},"profile":{"email":"$email","uuid":"oslo-2"}}"""
        oldApp.appData["User"] = "{}"

        val run = AppRun.launch()
        run.waitUntil("the transfer screen") { run.views().any { it.id == R.id.app_transfer_taxifix_status_container } }
        val screen = run.views().first { it.id == R.id.app_transfer_taxifix_status_container }
        // The status observable is captured while the screen still exists, so it can be read after
        // the screen is gone.
        val status = DataBindingUtil.findBinding<ActivityApptransferTaxifixAppBinding>(screen)!!.viewModel!!.transferStatusViewModel.status
        run.waitUntil("the refusal") { run.hasText("E-mail in use") }
        run.click(run.activity.getString(R.string.button_ok))
        val accept = run.activity.getString(R.string.button_accept)
        run.waitUntil("the terms") { run.hasText(accept) && run.isSettled() }
        run.click(accept)
        run.waitUntil("the main screen") { run.onMainScreen() }

        // Samples the status for three seconds of uptime. If the set ends up with exactly one
        // value, the sweep did not move once the screen was left.
        val seen = mutableSetOf<Float>()
        val end = SystemClock.uptimeMillis() + 3_000
        run.waitUntil("a sweep's time on the main screen") { seen += status.get(); SystemClock.uptimeMillis() >= end }
        assertEquals(1, seen.size)
    }
}
