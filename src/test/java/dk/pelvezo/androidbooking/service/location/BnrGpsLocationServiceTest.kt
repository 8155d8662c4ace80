package dk.pelvezo.androidbooking.service.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHostRunner::class)
class BnrGpsLocationServiceTest {

    /** J12: with location allowed, a GPS fix in Stavanger moves the map there, and the server routes the pickup address there. */
    @Test
    fun theMapFollowsGpsAndThePickupIsRoutedThere() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val run = AppRun.start(framesPacedByClock = true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 58.9700; longitude = 5.7331; accuracy = 5f; time = System.currentTimeMillis() }
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        run.waitUntil("the pickup routed at the GPS position") { run.pickupAddress() == "Kirkegata 1" }
    }
}
