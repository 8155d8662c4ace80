package dk.pelvezo.androidbooking.activity.activityService.deepLink

import android.content.Intent
import android.net.Uri
import bookingserver.BookingServer
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.signInByCode
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class DefaultDeepLinkServiceTest {

    private fun AppRun.openLink(link: String) =
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://taxibooking.page.link/?link=" + Uri.encode(link))))

    /** J08: a business deep link opened while the app runs associates the profile and shows the company. */
    @Test
    fun aBusinessLinkAssociatesTheProfileWithTheCompany() {
        val run = AppRun.start(framesPacedByClock = true)
        val email = run.signInByCode()
        run.openLink("https://app.taxi-booking.example/business?associationCode=BIZ-1234")
        run.waitUntil("the business success screen") { run.visibleTexts().any { "Demo Company AS" in it } }
        val server = BookingServer.start()
        assertTrue(synchronized(server.lock) { server.state.users.values.single { it.email == email }.organisations.isNotEmpty() })
    }
}
