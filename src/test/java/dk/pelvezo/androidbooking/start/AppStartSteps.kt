package dk.pelvezo.androidbooking.start

import bookingserver.BookingServer
import dk.pelvezo.androidbooking.activity.AndroidBookingActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Starts the server and the launcher activity, and stops on the loading screen: what shows next is the test's. */
fun AppRun.Companion.launch(): AppRun {
    BookingServer.start()
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    ShadowChoreographer.setPaused(true)
    val constructor = AppRun::class.java.getDeclaredConstructor(ActivityController::class.java).apply { isAccessible = true }
    return constructor.newInstance(Robolectric.buildActivity(AndroidBookingActivity::class.java).setup())
}
