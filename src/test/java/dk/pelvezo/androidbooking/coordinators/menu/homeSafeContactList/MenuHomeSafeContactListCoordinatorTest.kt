package dk.pelvezo.androidbooking.coordinators.menu.homeSafeContactList

import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.closeMenu
import dk.pelvezo.androidbooking.start.serverBooking
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.isSettled
import dk.pelvezo.androidbooking.start.refreshThroughMenu
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.tap
import dk.pelvezo.androidbooking.start.tripUser
import dk.pelvezo.androidbooking.start.type
import dk.pelvezo.androidbooking.start.waitForId
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MenuHomeSafeContactListCoordinatorTest {

    /** J29: a home-safe contact added from the menu is stored on the profile, and the track card's switch alerts it for the trip. */
    @Test
    fun aContactIsAddedAndAlertedForTheTrackedTrip() {
        val run = AppRun.start()
        val email = run.signIn()
        val server = BookingServer.start()
        run.tap(R.id.menu_top_safe_home_label)
        val add = run.activity.getString(R.string.global_addHomeSafeContact)
        run.waitUntil("the home-safe contact list") { run.hasText(add) }
        // a tap that comes as the screen arrives is dropped (its actions wait until it is resumed): tap again, as a user does
        run.waitUntil("the contact's phone form") {
            if (!run.isShown(R.id.menuValidatePhone_inputPhone) && run.isSettled()) run.click(add)
            run.isShown(R.id.menuValidatePhone_inputPhone)
        }
        run.type(R.id.menuValidatePhone_inputPhone, "98765432")
        run.type(R.id.menuValidatePhone_inputName, "Mum")
        run.tap(R.id.main_order_button)
        run.waitUntil("the contact on the profile") { synchronized(server.lock) { tripUser(email).contacts.any { it.name == "Mum" } } }
        run.waitUntil("the home-safe contact list again") { run.views().none { it.id == R.id.main_order_button } }
        run.closeMenu()

        val turUid = serverBooking(email)
        run.refreshThroughMenu()
        run.waitForId(R.id.switchButton, "the track card's home-safe switch")
        run.tap(R.id.switchButton)
        run.waitUntil("the trip's alert on the server") { synchronized(server.lock) { server.state.bookings[turUid]!!.safeHomeAlert } }
    }
}
