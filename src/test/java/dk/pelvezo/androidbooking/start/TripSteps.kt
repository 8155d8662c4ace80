package dk.pelvezo.androidbooking.start

import bookingserver.BookingServer
import bookingserver.User
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.ClickEnable
import dk.pelvezo.androidbooking.managers.profile.DefaultProfileManager

/*
 * Steps for the trip jobs (J26-J29): the replacement server is given trips of a signed-in user (MenuListSteps.serverBooking),
 * which the app then fetches as it does when the menu opens.
 */

/** The user with [email] as the server keeps it (read under the server's lock). */
internal fun tripUser(email: String): User = BookingServer.start().state.users.values.first { it.email == email }

/**
 * From the menu of the signed-in user with [email]: back to the main screen, a Now booking given on the server, fetched
 * through the menu, up to its waiting Track card. Returns its turUid.
 */
fun AppRun.trackNewTrip(email: String): Long {
    closeMenu()
    val turUid = serverBooking(email)
    refreshThroughMenu()
    waitForId(R.id.main_track_waiting_cancel, "the waiting card")
    return turUid
}

/** Moves the booking on the server until it reaches [state] (for example "BOOKING_PAID", which writes the receipt). */
fun advanceTo(turUid: Long, state: String) {
    val server = BookingServer.start()
    while (server.advance(turUid) != state) Unit
}

/** Opens and closes the main menu, once the app fetches bookings again: opening it refreshes profile, bookings and receipts. */
fun AppRun.refreshThroughMenu() {
    openMenuWhenBookingsRefresh()
    closeMenu()
}

/** Opens the main menu once the app's booking refresh is due again (it fetches at most every 10 s of device time). */
fun AppRun.openMenuWhenBookingsRefresh() {
    val bookings = (app.profileManager as DefaultProfileManager).bookingRefreshTimer
    waitUntil("the booking refresh to be due") { bookings.isTimePassedOrNeverStarted() && isSettled() }
    openMenu()
}

/**
 * True when the app takes input again: no screen change holds its touch block (a back press is dropped while one
 * does, as the menu and cards animate) and no click has just blocked clicks.
 */
fun AppRun.isSettled(): Boolean = touchLocks() == 0 && ClickEnable.isClickEnabled

/** The touch blocks the app's screen changes hold now. */
fun AppRun.touchLocks(): Int {
    val touchBlock = activity.app.activityTouchBlockService
    return touchBlock.javaClass.getDeclaredField("locks").apply { isAccessible = true }.getInt(touchBlock)
}

/** Waits until a view with [id] is shown. */
fun AppRun.waitForId(id: Int, what: String) = waitUntil(what) { isShown(id) }

/** Taps the shown view with [id], or the nearest parent of it that takes clicks, as a finger does, once the screen has settled. */
fun AppRun.tap(id: Int) {
    waitUntil("the screen to settle") { isSettled() }
    tapId(id)
}
