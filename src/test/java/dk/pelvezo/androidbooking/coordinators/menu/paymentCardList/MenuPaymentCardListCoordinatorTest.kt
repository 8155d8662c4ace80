package dk.pelvezo.androidbooking.coordinators.menu.paymentCardList

import bookingserver.BookingServer
import bookingserver.CreditCardDto
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.pressBackUntil
import dk.pelvezo.androidbooking.start.reopenMenuToRefresh
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.tapRow
import dk.pelvezo.androidbooking.start.type
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MenuPaymentCardListCoordinatorTest {

    /** J35: the menu lists the profile's payment card; the card's screen gives it a name, which the profile server keeps. */
    @Test
    fun aCardIsListedAndNamed() {
        val server = BookingServer.start()
        val run = AppRun.start()
        val email = run.signIn(phone = "41234703")
        val card = synchronized(server.lock) {
            // a card as the server keeps it after a Netaxept registration
            val id = server.state.next("card")
            CreditCardDto(id, "492500", "0004", "492500******0004", "12", "30", null, null, "Visa", "VISA", "NETAX", "12002835", "tkt-menu-$id", true)
                .also { server.state.users.values.single { it.email == email }.cards += it }
        }
        run.reopenMenuToRefresh()
        run.clickId(R.id.menu_top_cards_label)
        run.tapRow(R.id.menu_common_bookings_list, "the card in the list")
        run.waitUntil("the card's screen") { run.isShown(R.id.menu_payment_card_alias) }
        run.type(R.id.menu_payment_card_alias, "Work")
        run.pressBackUntil("the name on the server") {   // leaving the screen saves the name
            synchronized(server.lock) { server.state.users.values.single { it.email == email }.cards.single { it.id == card.id }.alias == "Work" }
        }
    }
}
