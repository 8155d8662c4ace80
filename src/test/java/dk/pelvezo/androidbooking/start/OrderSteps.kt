package dk.pelvezo.androidbooking.start

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import bookingserver.BookingServer
import bookingserver.Central
import dk.pelvezo.androidbooking.R

/*
 * Order steps shared by the booking-flow tests (J13-J25): back from the menu, the Now card with the server's
 * products, and the swipe that books.
 */

/** Goes back until the menu is gone. */
fun AppRun.closeMenu() = pressBackUntil("the menu closed") { !isShown(R.id.menu_card_wrapper_container) }

/** The product rows on the shown order card. */
fun AppRun.productRows() = views().filter { it.id == R.id.main_product_list }.flatMap { list -> (0 until (list as ViewGroup).childCount).map { list.getChildAt(it) } }

/** The server's central that the header reads out as the current one (it shows the central's logo, or its name without one). */
internal fun AppRun.headerCentral(): Central? = BookingServer.start().let { server ->
    val said = views().mapNotNull { it.contentDescription?.toString() }
    synchronized(server.lock) { server.state.centrals.firstOrNull { c -> said.any { it.contains(activity.getString(R.string.VoiceOver_ExploreViewController_currentCentral, c.name)) } } }
}

/**
 * From the main screen, once the header has the pickup's central (Now without one only says there is none): the Now
 * button, then "car type and options" opened on the order card, up to the server's products.
 */
fun AppRun.openNowCard() {
    waitUntil("the pickup's central in the header") { headerCentral() != null }
    clickId(R.id.main_order_start_button_now)
    waitUntil("the Now card with its swipe to book") { isShown(R.id.main_order_swipeable) }
    settle()
    openProducts()
}

/**
 * Opens "car type and options" on the shown Now card, up to the server's products: the card asks for them only once it
 * is made, and a swipe before they are in is answered with a toast alone ("no products yet"), booking nothing.
 */
fun AppRun.openProducts() {
    click(activity.getString(R.string.order_car_type_and_options))
    waitUntil("the server's products on the card") { productRows().isNotEmpty() }
}

/**
 * Drags the swipe-to-book handle from the left to the right edge and lets go, as a finger does; the Now card's open
 * product list is closed first, as it covers the swipe on a small screen. On a Now card, wait for the products first
 * ([openProducts]).
 */
fun AppRun.swipeToBook() {
    val options = activity.getString(R.string.order_car_type_and_options)
    if (productRows().isNotEmpty() && hasText(options)) click(options)
    // a touch during the card's change is dropped by the app's touch block, so the finger waits for the screen to settle
    waitUntil("the swipe to book on screen") { views().lastOrNull { it.id == R.id.main_order_swipeable }?.let { it.height > 0 } == true && isSettled() }
    val swipe = views().last { it.id == R.id.main_order_swipeable }
    // on a card taller than the screen the user first scrolls down to the swipe
    swipe.requestRectangleOnScreen(Rect(0, 0, swipe.width, swipe.height), true)
    requireReachable(swipe)
    val at = IntArray(2).also { swipe.getLocationInWindow(it) }
    val y = at[1] + swipe.height / 2f
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, x: Float) = touch(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + x, y, 0))
    send(MotionEvent.ACTION_DOWN, 0f)
    (1..4).forEach { send(MotionEvent.ACTION_MOVE, swipe.width * it / 4f) }
    send(MotionEvent.ACTION_UP, swipe.width.toFloat())
}

/** The bookings the server holds for the user with [email]. */
internal fun bookingsOf(email: String) = BookingServer.start().let { server ->
    synchronized(server.lock) { server.state.bookings.values.filter { it.userDetails.email == email } }
}


