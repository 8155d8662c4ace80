package dk.pelvezo.androidbooking.coordinators.common.messageOfTheDay

import android.os.Looper
import android.os.SystemClock
import bookingserver.BookingServer
import bookingserver.MessageOfTheDayDto
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHostRunner::class)
class MessageOfTheDayCoordinatorHelperTest {

    @After
    fun noMessage() {
        BookingServer.start().messageOfTheDay = null
    }

    /** J03: the profile server's message of the day shows on the loading screen, once; OK goes on to the terms. */
    @Test
    fun theMessageOfTheDayShowsOnTheLoadingScreenOnce() {
        BookingServer.start().messageOfTheDay = MessageOfTheDayDto("Road works", "Storgata is closed today", 42)
        val run = AppRun.launch()
        // a server that answers within the loading screen's second: the device's clock stands still meanwhile
        val end = System.currentTimeMillis() + 20_000
        while (!(run.hasText("Road works") && run.hasText("Storgata is closed today"))) {
            check(System.currentTimeMillis() < end) { "no message of the day; screen: ${run.visibleTexts()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val shownAt = SystemClock.uptimeMillis()
        run.waitUntil("the user to read it") { SystemClock.uptimeMillis() > shownAt + 2_000 }
        run.click(run.activity.getString(R.string.button_ok))
        run.waitUntil("the terms") { run.hasText(run.activity.getString(R.string.button_accept)) }
        assertEquals(42, AppComponent.instance.appSettingsManager.messageOfTheDayShownId)
        run.click(run.activity.getString(R.string.button_accept))
        run.waitUntil("the main screen") { run.onMainScreen() && run.pickupAddress() != null }
        assertEquals(false, run.hasText("Storgata is closed today"))
    }
}
