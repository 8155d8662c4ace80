package dk.pelvezo.androidbooking.coordinators.common.upgrade

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import bookingserver.BookingServer
import com.goodiebag.pinview.Pinview
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.map.MapGesture
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class DefaultUpgradeCoordinatorTest {

    /**
     * J39: after signing in, the new features are introduced once each: Home Safe, then EuroBonus and OBOS, as the
     * routed central (Demo Taxi Fjord) takes part in both.
     */
    @Test
    fun afterSignInTheNewFeatureSplashesShowOnceEach() {
        val run = AppRun.start()
        run.signUp("kari.splash@example.com", "Kari Nordmann", "41234567") // a Norwegian number
        listOf(R.string.MenuHomeSafeView_HomeSafe_introduction, R.string.euroBonusShowView_euroBonusDescription,
            R.string.membership_introViewController_obosCentrals).forEach { text ->
            run.waitUntil("the splash ${run.activity.getString(text)}") { run.hasText(run.activity.getString(text)) }
            run.clickId(R.id.close_action)
            if (text == R.string.MenuHomeSafeView_HomeSafe_introduction) run.closeMenuAndPanMap() // the next central check
        }
        val settings = AppComponent.instance.appSettingsManager
        assertTrue(settings.hasSeenHomeSafe && settings.hasSeenEuroBonus && settings.hasSeenObos)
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

    /** Leaves the menu and drags the map a little, as a user moving the pickup. */
    private fun AppRun.closeMenuAndPanMap() {
        clickId(R.id.menu_header_left_action)
        waitUntil("the menu closed") { views().none { it.id == R.id.menu_top_login_logout_button } }
        val map = views().first { it is MapGesture }
        val start = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            map.dispatchTouchEvent(MotionEvent.obtain(start, start + 20L * i, action, map.width / 2f, map.height / 2f + 60f * i.coerceAtMost(2), 0))
        }
    }

    private fun AppRun.field(line: Int): EditText =
        views().last { it.id == line }.findViewById<View>(R.id.menu_edit_text) as EditText
}
