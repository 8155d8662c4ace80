/*
 * Creates a pre-booking on the server for the signed-in user, refreshes the menu, opens the
 * booking from the pre-booking list and taps its calendar button. It then checks that an activity
 * start inserting a calendar event was recorded.
 */
package dk.pelvezo.androidbooking.coordinators.menu.preBookingList

import android.content.Intent
import android.provider.CalendarContract
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.reopenMenuToRefresh
import dk.pelvezo.androidbooking.start.serverBooking
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.tapId
import dk.pelvezo.androidbooking.start.tapRow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHostRunner::class)
class MenuPreBookingListCoordinatorTest {

    /** J30: the menu lists the user's pre-booking; its details put the trip into the calendar. */
    @Test
    fun aPreBookingIsListedAndItsDetailsAddItToTheCalendar() {
        val run = AppRun.start()
        val email = run.signIn(phone = "41234702")
        serverBooking(email, prebookMinutes = 120)
        run.reopenMenuToRefresh()
        run.clickId(R.id.menu_top_pre_bookings_label)
        run.tapRow(R.id.menu_common_bookings_list, "the pre-booking in the list", n = 2)   // below its month and day headlines
        run.waitUntil("the pre-booking's details") { run.isShown(R.id.menu_pre_booking_show_header_calendar) }
        run.tapId(R.id.menu_pre_booking_show_header_calendar)
        // Drains every recorded activity start until nextStartedActivity returns null, so the
        // calendar intent is found even if other starts came first. The list's toString is the
        // failure message, which shows what was started instead.
        val started = generateSequence { shadowOf(run.activity).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == Intent.ACTION_INSERT && it.data == CalendarContract.Events.CONTENT_URI })
    }
}
