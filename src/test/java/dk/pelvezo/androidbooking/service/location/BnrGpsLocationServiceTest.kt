package dk.pelvezo.androidbooking.service.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHostRunner::class)
class BnrGpsLocationServiceTest {

    /** J12: with location allowed, the map follows each GPS fix in Oslo, and the server routes the pickup address there. */
    @Test
    fun theMapFollowsGpsAndThePickupIsRoutedThere() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val run = AppRun.start(framesPacedByClock = true)
        val locations = shadowOf(context.getSystemService(LocationManager::class.java))
        for ((at, address) in listOf(doubleArrayOf(59.9169, 10.7275) to "Slottsplassen 1", doubleArrayOf(59.9110, 10.7499) to "Karl Johans gate 1")) {
            // a fix as the GPS gives it: stamped with the device's clock, so it counts against the app's minimum interval
            val fixAt = SystemClock.elapsedRealtime()
            locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = at[0]; longitude = at[1]; accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            // the next fix comes once the app's minimum interval (2 s) has passed
            run.waitUntil("the pickup routed at the GPS position $address") { run.pickupAddress() == address && SystemClock.elapsedRealtime() - fixAt > 2_000 }
        }
    }
}
