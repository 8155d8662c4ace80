package dk.pelvezo.androidbooking.coordinators.common.profileRefresh

import bookingserver.BookingServer
import bookingserver.CreditCardDto
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.managers.profile.model.CardPaymentProviderType
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.app
import dk.pelvezo.androidbooking.start.signInByCode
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
        synchronized(server.lock) { server.state.users.values.single { it.email == email }.firstName = "Ola" }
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
            CreditCardDto(id, "492500", "0004", "492500******0004", "12", "30", null, null, "Visa", "VISA", "DIBS", "12002835", "tkt-dibs-$id", true)
                .also { server.state.users.values.single { it.email == email }.cards += it }
        }
        run.waitUntil("the sign-in import to end") { !run.app.profileManager.isImportInProgress }
        run.clickId(R.id.main_header_left_button)
        run.waitUntil("the card moved to Netaxept") {
            run.app.profileManager.paymentCards.singleOrNull { it.id == card.id }?.paymentProviderType == CardPaymentProviderType.DIBS_NETAX
        }
    }

    /** Leaving the app pushes the app settings changed on the device to the profile server. */
    @Test
    fun leavingTheAppPushesChangedSettingsToTheServer() {
        val run = AppRun.start(framesPacedByClock = true)
        val server = BookingServer.start()
        val email = run.signInByCode()
        run.app.appSettingsManager.messageOfTheDayShownId = 4242
        run.controller.pause().stop()
        run.waitUntil("the pushed settings") {
            synchronized(server.lock) { server.state.users.values.single { it.email == email }.appSettings.messageOfTheDayShown == 4242 }
        }
    }
}
