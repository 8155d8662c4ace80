package dk.pelvezo.androidbooking.start

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import dk.pelvezo.androidbooking.R

/*
 * Steps of the booking options (J14, J19-J21, J24, J25): the address search, the later booking's date, the payment.
 */

/**
 * Taps the pickup address on the order-start card, searches for [search], taps the suggestion [suggestion]; back on the
 * card. The first tap waits for the screen to settle: the pickup is routed while the main screen still comes in (its
 * touch lock held, the map still moving), and a tap then, which a user's would not get through, lets that first showing
 * route the map's GPS position again over the chosen pickup.
 */
fun AppRun.searchPickup(search: String, suggestion: String) {
    settle()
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

/**
 * From the menu of a signed-in user: back to the main screen, "later", the destination (searched, then the suggestion
 * tapped), the next day on the date picker, on to the product step with its swipe to book and the server's products.
 */
fun AppRun.bookLaterUpToProducts(search: String = "Aker Brygge", suggestion: String = "Aker Brygge, 0250 Oslo") {
    closeMenu()
    waitUntil("the main screen") { onMainScreen() }
    settle()
    clickId(R.id.main_order_start_button_later)
    chooseAddress(search, suggestion)
    waitUntil("the date step") { isShown(R.id.main_order_date_picker) }
    settle()
    pickNextDay()
    clickId(R.id.main_order_button)
    // the card asks for its products once made; a swipe before they are in only gets a toast ("no products yet")
    waitUntil("the product step with the server's products") { isShown(R.id.main_order_swipeable) && productRows().isNotEmpty() }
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

private fun AppRun.touch(view: View, x: Float, y: Float, vararg actions: Int) {
    requireReachable(view)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val down = SystemClock.uptimeMillis()
    actions.forEach { action ->
        touch(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + x, at[1] + y, 0))
    }
}
