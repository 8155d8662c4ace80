package dk.pelvezo.androidbooking.coordinators.main.activeTrips

import android.widget.ListView
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.giveTrip
import dk.pelvezo.androidbooking.start.refreshThroughMenu
import dk.pelvezo.androidbooking.start.signUp
import dk.pelvezo.androidbooking.start.waitForId
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MainActiveTripsCoordinatorTest {

    /** J28: with two active bookings the main screen lists both; choosing one opens its track card. */
    @Test
    fun twoActiveBookingsAreListedAndOneOpensItsTrackCard() {
        val run = AppRun.start()
        run.signUp()
        run.giveTrip()
        run.giveTrip()
        run.refreshThroughMenu()
        val list = { run.views().filterIsInstance<ListView>().lastOrNull() }
        run.waitUntil("the active trips list with two entries") { list()?.adapter?.count == 2 }
        val listView = list()!!
        listView.adapter.getView(0, null, listView).performClick()
        run.waitForId(R.id.main_track_waiting_cancel, "the track card of the chosen booking")
    }
}
