package dk.pelvezo.androidbooking.start

import android.content.Intent
import bookingserver.BookingServer
import dk.pelvezo.androidbooking.androidservice.BookingFirebaseMessagingService
import dk.pelvezo.androidbooking.extensions.appFromContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.Robolectric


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

/** Delivers a push message with [data] to the app's messaging service, as Firebase does on the device. */
fun AppRun.push(vararg data: Pair<String, String>) {
    val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.packageName)
    data.forEach { (key, value) -> intent.putExtra(key, value) }
    // The service is attached by Robolectric but started by hand: its controller would idle the main looper,
    // which never ends while the main screen animates.
    Robolectric.buildService(BookingFirebaseMessagingService::class.java, intent).get().run {
        onCreate()
        onStartCommand(intent, 0, 1)
    }
}
