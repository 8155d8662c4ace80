package dk.pelvezo.androidbooking.start

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bookingserver.Booking
import bookingserver.BookingServer
import bookingserver.Offer
import bookingserver.PaymentDetailsDto
import bookingserver.PriceDto
import bookingserver.UserDetailsDto
import dk.pelvezo.androidbooking.R

/*
 * Steps for the menu list tests (J30, J31, J35, J37, J38): items put on the replacement server as it holds them,
 * the menu reopened once the app fetches again, a row of a list tapped.
 */

/**
 * Gives the user with [email] a booking on the server, as the booking server holds one made from the app: a
 * pre-booking [prebookMinutes] ahead, else a Now booking, from Storgata 10 to Aker Brygge. Returns its turUid.
 */
fun serverBooking(email: String, prebookMinutes: Int? = null): Long {
    val server = BookingServer.start()
    return synchronized(server.lock) {
        val state = server.state
        val user = state.users.values.single { it.email == email }
        val now = System.currentTimeMillis()
        val from = state.places.first { it.address.streetName == "Storgata" }.address
        val to = state.places.first { it.address.placeName == "Aker Brygge" }.address
        val offer = Offer("menu-trip-$now", state.centrals[0], "NORMAL", PriceDto(180, "FIXED", "NOK", "CALCULATED"), null, from, to,
            prebookMinutes?.let { now + it * 60_000L }, 4, null, null, null, 2500, null, null, now)
        val turUid = state.next("turUid")
        state.bookings[turUid] = Booking(turUid, (turUid - 99000).toString(), offer, 1, "prod-one.example", server.port, user.userId,
            UserDetailsDto(user.uuid, user.name, user.email, "47", user.phone.orEmpty().takeLast(8)), PaymentDetailsDto("PAY_IN_CAR"), emptyMap(), null, null,
            now, state.next("profileBooking")).apply { updatedAt = server.tick() }
        turUid
    }
}

/** Closes the menu with "back", waits out the app's 10 s booking refresh throttle, and opens it again. */
fun AppRun.reopenMenuToRefresh() {
    val since = SystemClock.elapsedRealtime()
    pressBackUntil("the menu closed") { !isShown(R.id.menu_top_receipts_label) }
    waitUntil("the booking refresh's throttle to pass") { SystemClock.elapsedRealtime() - since > 11_000 }
    openMenu()
}

/**
 * Waits for the [n]th row in the shown list [listId] and for the screen's change to end (a tap during it is
 * dropped), then taps the row's clickable part, as a finger does.
 */
fun AppRun.tapRow(listId: Int, what: String, n: Int = 0, timeoutMs: Long = 20_000) {
    val rows = { (views().lastOrNull { it.id == listId } as? ViewGroup)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty() }
    val since = SystemClock.elapsedRealtime()
    waitUntil(what, timeoutMs) { rows().size > n && SystemClock.elapsedRealtime() - since > 1_000 }
    rows()[n].let { tapView(it.clickablePart() ?: it, seen = it) }
}

/** Taps the shown view [id], or the nearest view around it that takes clicks (a button whose label has the id). */
fun AppRun.tapId(id: Int) {
    val seen = views().last { it.id == id }
    tapView(generateSequence(seen) { it.parent as? View }.first { it.hasOnClickListeners() }, seen)
}

private fun View.clickablePart(): View? =
    if (hasOnClickListeners()) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).clickablePart() } }

/**
 * Scrolls the screen down to the shown text [text] (a button below the details), as a user swipes until it is in the
 * window: again while the details above it still grow (a logo that arrives late).
 */
fun AppRun.scrollTo(text: String) = waitUntil("\"$text\" scrolled into the window") {
    val view = views().filterIsInstance<TextView>().last { it.text.toString().equals(text, ignoreCase = true) }
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    val seen = Rect()
    view.getGlobalVisibleRect(seen) && seen.height() == view.height && isSettled()
}
