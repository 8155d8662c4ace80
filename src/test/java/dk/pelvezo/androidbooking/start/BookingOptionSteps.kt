package dk.pelvezo.androidbooking.start

import android.os.SystemClock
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
    waitUntil("the suggestion $suggestion") { hasText(suggestion) }
    click(suggestion)
    waitUntil("the order-start card again") { !isShown(R.id.address_input) && onMainScreen() }
    settle()
}

/** Lets a second of device time pass, as a user waits for a screen's change to end before the next tap. */
fun AppRun.settle() {
    val since = SystemClock.elapsedRealtime()
    waitUntil("the screen change to end") { SystemClock.elapsedRealtime() - since > 1_000 }
}
