package dk.pelvezo.androidbooking.coordinators.main.centralSelector

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.widget.ImageView
import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.productRows
import dk.pelvezo.androidbooking.start.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHostRunner::class)
class MainCentralSelectorCoordinatorTest {

    /**
     * J15: a GPS fix in Stavanger, where the server's two centrals both drive, opens the central selector; the
     * central tapped there gets the header (its logo, its colour, its name read out) and the Now card's products.
     */
    @Test
    fun theChosenCentralShowsAndTheBookingUsesIt() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val run = AppRun.start(framesPacedByClock = true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 58.9700; longitude = 5.7331; accuracy = 5f; time = System.currentTimeMillis() }
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        run.waitUntil("the central selector") { run.hasText("Demo Taxi Fjord") && run.hasText("Demo Taxi Vest") }
        run.settle()
        run.click("Demo Taxi Vest")
        // with a logo the header shows the central's logo, not its name, and takes the central's colour
        run.waitUntil("the chosen central's logo and colour in the header") {
            val header = run.views().firstOrNull { it.id == R.id.main_header_container }
            (header?.background as? ColorDrawable)?.color == 0xFF2E7D32.toInt() && !run.hasText("Demo Taxi Fjord") &&
                run.views().any { it.id == R.id.main_header_central_logo && (it as ImageView).drawable != null } &&
                run.views().any { it.contentDescription?.contains("Demo Taxi Vest") == true }
        }
        run.settle()
        run.clickId(R.id.main_order_start_button_now)
        run.waitUntil("the Now card") { run.isShown(R.id.main_order_swipeable) }
        run.click(run.activity.getString(R.string.order_car_type_and_options))
        run.waitUntil("the server's products on the card") { run.productRows().isNotEmpty() }
        val server = BookingServer.start()
        assertEquals(setOf(2), synchronized(server.lock) { server.state.offers.values.map { it.central.number }.toSet() })
    }
}
