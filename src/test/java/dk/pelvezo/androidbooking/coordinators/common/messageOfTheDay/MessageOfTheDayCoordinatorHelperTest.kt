package dk.pelvezo.androidbooking.coordinators.common.messageOfTheDay

import bookingserver.BookingServer
import bookingserver.MessageOfTheDayDto
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(AndroidHostRunner::class)
class MessageOfTheDayCoordinatorHelperTest {

    @After
    fun noMessage() {
        BookingServer.start().messageOfTheDay = null
    }

    /** J03: a new message of the day on the profile server shows when the user comes back to the main screen. */
    @Test
    fun aNewMessageOfTheDayShowsWhenTheUserComesBack() {
        val run = AppRun.start()
        BookingServer.start().messageOfTheDay = MessageOfTheDayDto("Road works", "Storgata is closed today", 42)
        // the user leaves the app and comes back two hours later by the device's clock (the app fetches the message at
        // most hourly)
        run.controller.pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofHours(2))
        run.controller.restart().start().resume()
        run.waitUntil("the message of the day") { run.hasText("Road works") && run.hasText("Storgata is closed today") }
        run.click(run.activity.getString(R.string.button_ok))
        run.waitUntil("the message closed") { !run.hasText("Storgata is closed today") }
        assertEquals(42, AppComponent.instance.appSettingsManager.messageOfTheDayShownId)
    }
}
