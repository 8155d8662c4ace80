package dk.pelvezo.androidbooking.coordinators.menu.preBookingList

import android.content.Intent
import android.provider.CalendarContract
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.giveTrip
import dk.pelvezo.androidbooking.start.openMenu
import dk.pelvezo.androidbooking.start.refreshThroughMenu
import dk.pelvezo.androidbooking.start.signUp
import dk.pelvezo.androidbooking.start.tapLastEntry
import dk.pelvezo.androidbooking.start.tap
import dk.pelvezo.androidbooking.start.waitForId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHostRunner::class)
class MenuPreBookingListCoordinatorTest {

    /** J30: the menu lists the user's pre-booking; its details put the trip into the calendar. */
    @Test
    fun aPreBookingIsListedAndItsDetailsAddItToTheCalendar() {
        val run = AppRun.start()
        run.signUp()
        run.giveTrip(prebookMinutes = 120)
        run.refreshThroughMenu()
        run.openMenu()
        run.tap(R.id.menu_top_pre_bookings_label)
        run.tapLastEntry(R.id.menu_common_bookings_list, "the pre-booking in the list")
        run.waitForId(R.id.menu_pre_booking_show_header_calendar, "the pre-booking's details")
        run.tap(R.id.menu_pre_booking_show_header_calendar)
        val intent = shadowOf(run.activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.data)
    }
}
