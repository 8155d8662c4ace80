package dk.pelvezo.androidbooking.start

import bookingserver.BookingServer
import dk.pelvezo.androidbooking.extensions.appFromContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch


/** The app's components, as its services and workers reach them. */
val AppRun.app get() = activity.appFromContext()

/**
 * Creates and signs in a new profile through the app's one-time-code flow, as the menu's create-account screen
 * does: the code is requested, read from the server's outbox and verified. Returns the profile's e-mail.
 */
fun AppRun.signInByCode(): String {
    val n = System.nanoTime() % 1_000_000
    val email = "user$n@example.no"
    val phone = "+4790" + "%06d".format(n)
    val profiles = app.profileManager
    CoroutineScope(Dispatchers.Main).launch {
        profiles.requestCreateAccountOtc(activity.androidBookingServices, email, "Kari Nordmann", phone)
        profiles.verifyOneTimeCode(BookingServer.start().lastCode(phone)!!)
    }
    waitUntil("the sign-in") { profiles.isLoggedIn }
    return email
}
