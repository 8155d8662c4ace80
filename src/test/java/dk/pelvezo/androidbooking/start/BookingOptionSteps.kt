package dk.pelvezo.androidbooking.start

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R

/*
 * Steps of the booking options (J14, J19-J21, J24, J25): the address search, the later booking's date, the payment.
 */

/** Taps the pickup address on the order-start card, searches for [search], taps the suggestion [suggestion]; back on the card. */
fun AppRun.searchPickup(search: String, suggestion: String) {
    click(pickupAddress()!!)
    waitUntil("the address search") { isShown(R.id.address_input) }
    settle()
    type(R.id.address_input, search)
    waitUntil("the suggestion $suggestion") { hasText(suggestion) && isSettled() }
    click(suggestion)
    waitUntil("the order-start card again") { !isShown(R.id.address_input) && onMainScreen() }
    settle()
}

/** Waits for the screen to settle, as a user waits for a screen's change to end before the next tap. */
fun AppRun.settle() = waitUntil("the screen change to end") { isSettled() }

/** Back from the menu to the main screen, once the menu's screen changes have ended. */
fun AppRun.leaveMenu() {
    settle()
    activity.onBackPressedDispatcher.onBackPressed()
    waitUntil("the main screen, the menu closed") { !isShown(R.id.menu_top_login_logout_button) && onMainScreen() }
    settle()
}

/** On an address step: types [search] and taps the suggestion [suggestion]. */
fun AppRun.chooseAddress(search: String, suggestion: String) {
    waitUntil("the address search") { isShown(R.id.address_input) }
    settle()
    type(R.id.address_input, search)
    waitUntil("the suggestion $suggestion") { hasText(suggestion) && isSettled() }
    click(suggestion)
}

/** Taps the row below the picked one on the date picker's day wheel: the next day. */
fun AppRun.pickNextDay() {
    val day = (views().last { it.id == R.id.main_order_date_picker } as ViewGroup).getChildAt(0)
    val rows = 7f
    touch(day, day.width / 2f, day.height / 2f + day.height / rows, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
}

/** Drags the swipe-to-book handle from the left to past the right edge and lets go, as a finger does. */
fun AppRun.swipeBook() {
    val swipe = views().last { it.id == R.id.main_order_swipeable }
    touch(swipe, 0f, swipe.height / 2f, MotionEvent.ACTION_DOWN)
    (1..4).forEach { touch(swipe, swipe.width * it / 4f, swipe.height / 2f, MotionEvent.ACTION_MOVE) }
    touch(swipe, swipe.width + 1f, swipe.height / 2f, MotionEvent.ACTION_UP)
}

private fun AppRun.touch(view: View, x: Float, y: Float, vararg actions: Int) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val down = SystemClock.uptimeMillis()
    actions.forEach { action ->
        MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + x, at[1] + y, 0).also { activity.dispatchTouchEvent(it); it.recycle() }
    }
}

/** The bookings the server holds for the user with [email]. */
internal fun serverBookingsOf(email: String) = BookingServer.start().let { server ->
    synchronized(server.lock) { server.state.bookings.values.filter { it.userDetails.email == email } }
}
