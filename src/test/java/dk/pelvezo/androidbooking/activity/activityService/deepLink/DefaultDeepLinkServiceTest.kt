package dk.pelvezo.androidbooking.activity.activityService.deepLink

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import bookingserver.BookingServer
import bookingserver.User
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.app
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.openMenu
import dk.pelvezo.androidbooking.start.type
import org.junit.Test
import org.junit.runner.RunWith
import java.util.UUID

@RunWith(AndroidHostRunner::class)
class DefaultDeepLinkServiceTest {

    /**
     * J08: a user whose profile (without a phone) is on the server signs in on this phone; the server mails the
     * one-time code as a link, and the link opened on the phone signs the user in.
     */
    @Test
    fun theMailedOneTimeCodeLinkSignsTheUserIn() {
        val run = AppRun.start(framesPacedByClock = true)
        val server = BookingServer.start()
        val email = "kari.${UUID.randomUUID().toString().take(8)}@example.no"
        synchronized(server.lock) { User(server.state.next("user"), UUID.randomUUID().toString(), email).let { server.state.users[it.userId] = it } }
        run.openMenu()
        run.clickId(R.id.menu_top_login_logout_button)
        run.waitUntil("the registration screen") { run.isShown(R.id.submit_button) }
        run.click(run.activity.getString(R.string.MenuProfileLogin_titleAndHeaderButton_login))
        run.waitUntil("the sign-in form") { !run.isShown(R.id.menuCreateAccount_phone) }
        run.type(R.id.email, email)
        run.clickId(R.id.submit_button)
        run.waitUntil("the one-time code screen") { run.isShown(R.id.menuValidatePhoneKey_pinView) }
        val mail = server.outbox.last { it.channel == "EMAIL" && it.recipient == email }.text
        run.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(mail.substringAfter("Sign in: "))))
        run.waitUntil("the sign-in") { run.app.profileManager.isLoggedIn }
    }

    /** J08: a civic link cut short, its server number empty, is read as no link; the app does not crash. */
    @Test
    fun aCivicLinkWithoutItsServerNumberDoesNotCrashTheApp() {
        val crashes = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // the app's crash handler hands a crash on to the handler it found, which on a phone ends the process
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val run = AppRun.start(framesPacedByClock = true)
            val link = "https://app.taxi-booking.example/civic/associate?associationCode=civicotc&serverIdentifier="
            run.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.booking.example/?link=${Uri.encode(link)}")))
            val until = SystemClock.uptimeMillis() + 2_000
            run.waitUntil("the link read") { SystemClock.uptimeMillis() >= until }
            check(crashes.isEmpty()) { "the app crashed: ${crashes.first()}" }
            check(run.onMainScreen()) { "not on the main screen: ${run.visibleTexts()}" }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}
