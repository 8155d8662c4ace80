package dk.pelvezo.androidbooking.coordinators.common.upgrade

import android.view.View
import android.widget.EditText
import bookingserver.BookingServer
import com.goodiebag.pinview.Pinview
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class DefaultUpgradeCoordinatorTest {

    /** J39: signing in introduces the new Home Safe feature, once: its splash shows, and closing it marks it seen. */
    @Test
    fun afterSignInTheHomeSafeSplashShowsOnce() {
        val run = AppRun.start()
        run.signUp("kari.splash@example.com", "Kari Nordmann", "41234567") // a Norwegian number
        run.waitUntil("the Home Safe splash") { run.hasText(run.activity.getString(R.string.MenuHomeSafeView_HomeSafe_introduction)) }
        run.clickId(R.id.close_action)
        assertTrue(AppComponent.instance.appSettingsManager.hasSeenHomeSafe)
    }

    /** Creates an account from the menu, with the one-time code the server sends by SMS. */
    private fun AppRun.signUp(email: String, name: String, phone: String) {
        clickId(R.id.main_header_left_button)
        waitUntil("the menu") { views().any { it.id == R.id.menu_top_login_logout_button } }
        clickId(R.id.menu_top_login_logout_button)
        waitUntil("the account screen") { views().any { it.id == R.id.submit_button } }
        field(R.id.email).setText(email)
        field(R.id.menuCreateAccount_name).setText(name)
        field(R.id.menuCreateAccount_phone).setText(phone)
        clickId(R.id.submit_button)
        waitUntil("the one-time code screen") { views().any { it is Pinview } && BookingServer.start().lastCode("+47$phone") != null }
        views().filterIsInstance<Pinview>().last().value = BookingServer.start().lastCode("+47$phone")
        waitUntil("the account created") { AppComponent.instance.profileManager.profile != null }
    }

    private fun AppRun.field(line: Int): EditText =
        views().last { it.id == line }.findViewById<View>(R.id.menu_edit_text) as EditText
}
