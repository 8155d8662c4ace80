package dk.pelvezo.androidbooking.start

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import bookingserver.Booking
import bookingserver.BookingServer
import bookingserver.Offer
import bookingserver.PaymentDetailsDto
import bookingserver.PriceDto
import bookingserver.User
import bookingserver.UserDetailsDto
import com.goodiebag.pinview.Pinview
import dk.pelvezo.androidbooking.R

/*
 * Steps for the trip jobs (J26-J31, J41): a user signs up through the app's own one-time-code flow, and the
 * replacement server is given trips of that user, which the app then fetches as it does.
 */

private var signUps = 0

/** The e-mail and phone of the last user [signUp] made; each sign-up gets its own, as the server outlives a test. */
var tripUserEmail = ""
    private set
private var tripUserPhone = ""

/** The signed-in user as the server keeps it (read under the server's lock). */
internal fun tripUser(): User = BookingServer.start().state.users.values.first { it.email == tripUserEmail }

/** Signs up a new rider from the main menu: e-mail, phone and name, then the SMS code the server "sent". */
fun AppRun.signUp() {
    signUps++
    tripUserEmail = "rider$signUps.${System.nanoTime() % 100000}@example.com"
    tripUserPhone = "4${"%07d".format(System.nanoTime() % 10_000_000)}"
    clickId(R.id.main_header_left_button)
    waitUntil("the menu") { views().any { it.id == R.id.menu_top_login_logout_button } }
    clickId(R.id.menu_top_login_logout_button)
    waitUntil("the sign-up screen") { views().any { it.id == R.id.submit_button } }
    typeInto(R.id.email, tripUserEmail)
    typeInto(R.id.menuCreateAccount_phone, tripUserPhone)
    typeInto(R.id.menuCreateAccount_name, "Rider Test")
    clickId(R.id.submit_button)
    val server = BookingServer.start()
    // The code goes to the phone with its country code; the outbox is searched by the number typed.
    val sms = { server.outbox.lastOrNull { it.recipient.filter(Char::isDigit).endsWith(tripUserPhone) }?.code }
    waitUntil("the one-time code field and the code") { views().any { it is Pinview } && sms() != null }
    val code = sms()!!
    views().filterIsInstance<Pinview>().last().pinFields().forEachIndexed { i, field -> field.setText(code[i].toString()) }
    // Signed in, the app shows its account success screen and the home-safe new-feature splash: both are closed.
    var closed = 0
    waitUntil("signed in, with the screens after it closed") {
        views().lastOrNull { it.id == R.id.menuModalQuestion_description_ok_button || it.id == R.id.close_action }?.let { it.performClick(); closed++ }
        closed > 0 && hasText(tripUserEmail) && views().none { it.id == R.id.submit_button || it is Pinview || it.id == R.id.close_action }
    }
    closeMenu()
}

/** Gives the signed-in user a booking on the server (a pre-booking [prebookMinutes] ahead, else a Now booking); returns its turUid. */
fun AppRun.giveTrip(prebookMinutes: Int? = null): Long {
    val server = BookingServer.start()
    return synchronized(server.lock) {
        val state = server.state
        val user = tripUser()
        val now = System.currentTimeMillis()
        val from = state.places.first { it.address.streetName == "Storgata" }.address
        val to = state.places.first { it.address.placeName == "Aker Brygge" }.address
        val offer = Offer("pt-trip-$now", state.centrals[0], "NORMAL", PriceDto(180, "FIXED", "NOK", "CALCULATED"), null, from, to,
            prebookMinutes?.let { now + it * 60_000L }, 4, null, null, null, 2500, null, null, now)
        val turUid = state.next("turUid")
        val booking = Booking(turUid, (turUid - 99000).toString(), offer, 1, "prod-one.example", server.port, user.userId,
            UserDetailsDto(user.uuid, user.name, user.email, "47", tripUserPhone), PaymentDetailsDto("PAY_IN_CAR"), emptyMap(), null, null,
            now, state.next("profileBooking"))
        booking.updatedAt = server.tick()
        state.bookings[turUid] = booking
        turUid
    }
}

/** Moves the booking on the server until it reaches [state] (for example "BOOKING_PAID", which writes the receipt). */
fun AppRun.advanceTo(turUid: Long, state: String) {
    val server = BookingServer.start()
    while (server.advance(turUid) != state) Unit
}

/** Opens and closes the main menu: opening it makes the app refresh the profile, its bookings and receipts. */
fun AppRun.refreshThroughMenu() {
    openMenuWhenBookingsRefresh()
    closeMenu()
}

/** Opens the main menu, once the app would fetch bookings again: at most every 10 s of device time (the last may be the sign-in's). */
fun AppRun.openMenuWhenBookingsRefresh() {
    val since = SystemClock.elapsedRealtime()
    waitUntil("the booking refresh's 10 s throttle to pass") { SystemClock.elapsedRealtime() - since > 11_000 }
    clickId(R.id.main_header_left_button)
    waitUntil("the menu") { views().any { it.id == R.id.menu_top_receipts_label } }
}

/** Closes the menu by "back", once its last screen change has animated (a back press during one is dropped). */
fun AppRun.closeMenu() {
    val since = SystemClock.elapsedRealtime()
    waitUntil("the menu's screen change to end") { SystemClock.elapsedRealtime() - since > 1_000 }
    activity.onBackPressedDispatcher.onBackPressed()
    waitUntil("the menu closed") { views().none { it.id == R.id.menu_top_receipts_label } }
}

/** Waits until a view with [id] is shown. */
fun AppRun.waitForId(id: Int, what: String = "view ${activity.resources.getResourceEntryName(id)}") = waitUntil(what) { views().any { it.id == id } }

/** Taps the shown view with [id], or the nearest parent of it that takes clicks, as a finger does. */
fun AppRun.tap(id: Int) {
    var view: View = views().last { it.id == id }
    while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
    view.performClick()
}

/** Waits for [count] entries in the shown list (a RecyclerView or ListView) with [listId], then taps the last one (where it takes clicks). */
fun AppRun.tapLastEntry(listId: Int, what: String, count: Int = 1) {
    val entries = { (views().lastOrNull { it.id == listId } as? ViewGroup)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty() }
    waitUntil(what) { entries().size >= count }
    (entries().last().let { it.firstClickable() ?: it }).performClick()
}

/** This view, or its first descendant (depth first), that takes clicks. */
private fun View.firstClickable(): View? =
    if (hasOnClickListeners()) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).firstClickable() } }

/** Types [text] into the shown EditText with [id], or into the menu edit line with that id. */
fun AppRun.typeInto(id: Int, text: String) {
    val view = views().last { it.id == id }
    (view as? EditText ?: (view as ViewGroup).findViewById<EditText>(R.id.menu_edit_text)).setText(text)
}

private fun Pinview.pinFields(): List<EditText> = (0 until childCount).map { getChildAt(it) }.filterIsInstance<EditText>()
