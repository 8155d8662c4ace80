package dk.pelvezo.androidbooking.activity

import bookingserver.BookingServer
import bookingserver.GpsLocationDto
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.app
import dk.pelvezo.androidbooking.start.reopenMenuToRefresh
import dk.pelvezo.androidbooking.start.serverBooking
import dk.pelvezo.androidbooking.start.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import kotlin.math.abs

@RunWith(AndroidHostRunner::class)
class TripMapFullscreenActivityTest {

    /**
     * J41: the full-screen trip map shows a pre-booking's route and its pickup and destination markers; its buttons are
     * disabled in the view models, so the test starts it as the pre-booking coordinator would.
     */
    @Test
    fun aPreBookingsRouteAndAddressesAreShownOnTheFullScreenMap() {
        val server = BookingServer.start()
        val run = AppRun.start()
        val email = run.signIn(phone = "41234741")
        val offer = synchronized(server.lock) { server.state.bookings.getValue(serverBooking(email, prebookMinutes = 120)).offer }
        // the route a booking made from the app carries: the server's own line from pickup to destination
        val route = Class.forName("bookingserver.BookingApiKt").getDeclaredMethod("polyline", GpsLocationDto::class.java, GpsLocationDto::class.java)
            .apply { isAccessible = true }.invoke(null, offer.from.gpsLocation, offer.to!!.gpsLocation)
        synchronized(server.lock) { offer.javaClass.getDeclaredField("polyline").apply { isAccessible = true }.set(offer, route) }
        run.reopenMenuToRefresh()
        run.waitUntil("the pre-booking in the app") { run.app.activeBookingManager.prebookedTrips.isNotEmpty() }

        TripMapFullscreenActivity.startActivityForActiveTripId(run.activity, run.app.activeBookingManager.prebookedTrips.single().tripId)
        // as in AppRun.start: frames wait for the device clock, so setup() cannot idle on through the main screen's animation
        ShadowChoreographer.setPaused(true)
        val screen = try {
            Robolectric.buildActivity(TripMapFullscreenActivity::class.java, shadowOf(run.activity).nextStartedActivity).setup()
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        var map: GoogleMap? = null
        (screen.get().supportFragmentManager.findFragmentById(R.id.drive_details_fullscreen_map) as SupportMapFragment).getMapAsync { map = it }
        val markers = { map?.let { it.shown<Marker>("markers").map(Marker::position) }.orEmpty() }
        val lines = { map?.let { it.shown<Polyline>("polylines") }.orEmpty() }
        run.waitUntil("the route and its markers on the full-screen map") { markers().size == 2 && lines().size == 1 }

        val (from, to) = listOf(offer.from, offer.to!!).map { LatLng(it.gpsLocation.latitude.toDouble(), it.gpsLocation.longitude.toDouble()) }
        assertEquals(listOf(true, true), markers().zip(listOf(from, to)) { m, a -> m.near(a) })
        assertEquals(listOf(true, true), listOf(lines()[0].points.first().near(from), lines()[0].points.last().near(to)))
    }

    /** What the map stand-in keeps in memory under [field]: the markers or lines drawn on it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> GoogleMap.shown(field: String): List<T> =
        (GoogleMap::class.java.getDeclaredField(field).apply { isAccessible = true }.get(this) as List<T>).toList()

    private fun LatLng.near(other: LatLng) = abs(latitude - other.latitude) < 1e-4 && abs(longitude - other.longitude) < 1e-4
}
