package dk.pelvezo.androidbooking.netaxept

import android.content.Intent
import android.view.View
import android.widget.TextView
import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.settle
import dk.pelvezo.androidbooking.start.signIn
import eu.quamera.pia.PiaSDK
import eu.quamera.pia.data.model.PiaResult
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHostRunner::class)
class DefaultNetaxeptCoordinatorTest {

    /** J21: "Add" in the menu's card list runs the payment terminal; the registered card is kept on the profile server, opens in its screen and stands in the list. */
    @Test
    fun aCardAddedInTheMenuIsSavedAndListed() {
        val server = BookingServer.start()
        val run = AppRun.start()
        val email = run.signIn(phone = "41234721")
        run.addCardInMenu { tx -> server.enterCard(tx, "5413000000000063", 9, 2031); true }
        run.waitUntil("the new card's screen") { run.isShown(R.id.menu_payment_card_alias) && run.visibleTexts().any { it.contains("0063") } }
        synchronized(server.lock) { server.state.users.values.single { it.email == email }.cards.single { it.four == "0063" && it.paymentProviderType == "NETAX" } }
        // one press once the card's screen has come in: a second press before the list is back would close it too
        run.settle()
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitUntil("the card list again, with the card") { !run.isShown(R.id.menu_payment_card_alias) && run.listTexts().any { it.contains("0063") } }
    }

    /** A registration the terminal does not complete saves no card: the save-card error shows. */
    @Test
    fun anUncompletedRegistrationSavesNoCard() {
        val server = BookingServer.start()
        val run = AppRun.start()
        val email = run.signIn(phone = "41234722")
        run.addCardInMenu { false }
        run.waitUntil("the save-card error") { run.visibleTexts().any { it.startsWith(run.activity.getString(R.string.netaxept_save_card_error)) } }
        check(synchronized(server.lock) { server.state.users.values.single { it.email == email }.cards.isEmpty() })
    }

    /** The texts of the shown card list's rows. */
    private fun AppRun.listTexts(): List<String> {
        val list = views().lastOrNull { it.id == R.id.menu_common_bookings_list } ?: return emptyList()
        return views().filterIsInstance<TextView>().filter { v -> generateSequence(v.parent as? View) { it.parent as? View }.any { it === list } }.map { it.text.toString() }
    }

    /**
     * From the menu: opens the card list and taps "Add"; the terminal the app starts for a result runs, its answer for the
     * registered transaction given by [accept] (which may enter a card), and hands its result back to the app.
     */
    private fun AppRun.addCardInMenu(accept: (transactionId: String) -> Boolean) {
        clickId(R.id.menu_top_cards_label)
        waitUntil("the card list") { isShown(R.id.menu_header_right_icon_text_button) }
        settle()
        val unpaid = PiaSDK.terminal
        // only a test may make the terminal complete a transaction
        PiaSDK.terminal = PiaSDK.Terminal { tx, bundle -> if (accept(tx.transactionId)) PiaResult(true, null) else unpaid.complete(tx, bundle) }
        try {
            clickId(R.id.menu_header_right_icon_text_button)
            var started: Intent? = null
            waitUntil("the payment terminal started") {
                shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == NetaxeptInvocationActivity::class.java.name }?.also { started = it } != null
            }
            val terminal = Robolectric.buildActivity(NetaxeptInvocationActivity::class.java, Intent(started)).create().get()
            waitUntil("the terminal's answer") { terminal.isFinishing }
            shadowOf(activity).receiveResult(started, shadowOf(terminal).resultCode, shadowOf(terminal).resultIntent)
        } finally {
            PiaSDK.terminal = unpaid
        }
    }
}
