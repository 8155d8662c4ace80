package dk.pelvezo.androidbooking.coordinators.menu.top

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** J40: the header's top-left button on the main screen opens the main menu with its entries. */
@RunWith(AndroidHostRunner::class)
class MenuTopCoordinatorTest {

    @Test
    fun theHeadersLeftButtonOpensTheMenuWithItsEntries() {
        val run = AppRun.start()
        run.clickId(R.id.main_header_left_button)
        run.waitUntil("the menu") { run.views().any { it.id == R.id.menu_top_receipts_label } }
        val shown = run.views().map { it.id }
        assertTrue(R.id.menu_top_pre_bookings_label in shown)
        assertTrue(R.id.menu_top_login_logout_button in shown)
        assertTrue(R.id.terms_and_conditions in shown)
    }
}
