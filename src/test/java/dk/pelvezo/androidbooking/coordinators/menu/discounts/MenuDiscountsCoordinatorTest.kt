/*
 * Drives the signed-in app through the menu's discount list and checks the results against a
 * booking server whose state the test reads directly. One test links a EuroBonus membership and
 * polls the server until the user's stored member id matches the typed number. The other test
 * checks the accessibility label on the first discount logo. Each test signs in with its own phone
 * number.
 */
package dk.pelvezo.androidbooking.coordinators.menu.discounts

import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MenuDiscountsCoordinatorTest {

    /** J36: from the menu's discounts the user reads the EuroBonus centrals and links a EuroBonus membership. */
    @Test
    fun linksAEuroBonusMembership() {
        val server = BookingServer.start()
        val run = AppRun.start()
        val email = run.signIn(phone = "41234600")
        run.clickId(R.id.menu_top_discounts_label)
        run.waitUntil("the discounts") { run.isShown(R.id.menu_discount_item_root) }
        // first() takes the earliest matching row in views() order, so the test depends on
        // EuroBonus being listed before the other discounts.
        run.tapView(run.views().first { it.id == R.id.menu_discount_item_root })   // EuroBonus, above OBOS
        run.waitUntil("the EuroBonus centrals") { run.isShown(R.id.bullet_submit_button) }
        run.clickId(R.id.bullet_submit_button)
        run.waitUntil("the membership form") { run.isShown(R.id.euro_bonus_edit_input) }
        run.type(R.id.euro_bonus_edit_input, "123456789")
        run.clickId(R.id.ok_button)
        run.waitUntil("the membership on the server") {
            // The check holds server.lock so it does not read users while the server is changing
            // them. single() throws if no user, or more than one, has this e-mail.
            synchronized(server.lock) { server.state.users.values.single { it.email == email }.euroBonusMemberId == "123456789" }
        }
    }

    /** A screen reader reads the EuroBonus row's logo as EuroBonus. */
    @Test
    fun theEuroBonusLogoIsReadAsEuroBonus() {
        val run = AppRun.start()
        run.signIn(phone = "41234601")
        run.clickId(R.id.menu_top_discounts_label)
        run.waitUntil("the discounts") { run.isShown(R.id.top_discount_icon) }
        val logo = run.views().first { it.id == R.id.top_discount_icon }   // EuroBonus, above OBOS
        // If the logo has no contentDescription, the safe call gives null and assertEquals fails
        // against the expected string.
        assertEquals(run.activity.getString(R.string.global_euroBonus), logo.contentDescription?.toString())
    }
}
