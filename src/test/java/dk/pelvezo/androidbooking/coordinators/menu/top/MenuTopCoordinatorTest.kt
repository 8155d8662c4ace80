package dk.pelvezo.androidbooking.coordinators.menu.top

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** J40: the header's top-left button on the main screen opens the main menu; signed out, it asks to sign in for the entries that need a profile. */
@RunWith(AndroidHostRunner::class)
class MenuTopCoordinatorTest {

    @Test
    fun theHeadersLeftButtonOpensTheMenuWithItsEntries() {
        val run = AppRun.start()
        run.clickId(R.id.main_header_left_button)
        run.waitUntil("the menu") { run.views().any { it.id == R.id.menu_top_login_logout_button } }
        val shown = run.views().map { it.id }
        assertTrue(R.id.menu_top_login_required_title in shown)
        assertTrue(R.id.terms_and_conditions in shown)
        assertFalse(R.id.menu_top_pre_bookings_label in shown)
    }
}
