/*
 * Checks two ways the app places phone calls. The first books a Now trip and advances it on the
 * server to assigned. It then checks that call cab fires a call intent to the assigned vehicle's
 * phone. The second feeds a GPS fix, picks the central offered in the selector, and checks that a
 * call button replaces Now and dials the central. Permissions are granted on the shadowed
 * application before any tap that needs them.
 */
package dk.pelvezo.androidbooking.coordinators.main.track

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.bookingsOf
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.openNowCard
import dk.pelvezo.androidbooking.start.settle
import dk.pelvezo.androidbooking.start.signInByCode
import dk.pelvezo.androidbooking.start.swipeToBook
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHostRunner::class)
class DefaultMainTrackCoordinatorTest {

    /** J16: once a car is assigned to the user's booking, "call cab" on the Track card places a call to the taxi's phone. */
    @Test
    fun callsTheAssignedTaxi() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val server = BookingServer.start()
        val run = AppRun.start()
        val email = run.signInByCode()
        run.openNowCard()
        run.swipeToBook()
        run.waitUntil("the booking on the server") { bookingsOf(email).isNotEmpty() }
        val booking = bookingsOf(email).single()
        // server.advance returns the booking's new state name; the assertion confirms the server
        // moved it to assigned before the app is expected to show the car.
        assertEquals("BOOKING_ASSIGNED", server.advance(booking.turUid))
        run.waitUntil("the assigned car on the Track card", timeoutMs = 60_000) { run.isShown(R.id.main_order_button_call_cab) }
        run.clickId(R.id.main_order_button_call_cab)
        // The call is read as the intent recorded by the shadow activity, so the test sees the
        // intent that was started rather than a real dial.
        val call = shadowOf(run.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        // The expected number is read under the server's lock because the vehicle lives in the
        // server's state; the dialled URI is that phone number with a leading plus.
        assertEquals("tel:+" + synchronized(server.lock) { booking.vehicle!!.taxiPhone }, call.dataString)
    }

    /** J16: at a central that takes no app bookings, the order-start card offers a call to the central in place of Now and Later. */
    @Test
    fun callsACentralWithoutAppBooking() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val run = AppRun.start(framesPacedByClock = true)
        // A GPS fix accurate to 5 m and stamped with the current time is fed to the shadowed
        // LocationManager; the wait below expects it to bring up the central selector.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 60.3928; longitude = 5.3241; accuracy = 5f; time = System.currentTimeMillis() }
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        run.waitUntil("the central selector") { run.hasText("Demo Taxi Bergen") }
        run.settle()
        run.click("Demo Taxi Bergen")
        // Both conditions must hold together: the call button shown and the Now button gone, so an
        // order-start card still in transition does not pass.
        run.waitUntil("the call to the central") { run.isShown(R.id.main_order_start_call_central) && !run.isShown(R.id.main_order_start_button_now) }
        run.settle()
        run.clickId(R.id.main_order_start_call_central)
        // Only the tel URI of the started intent is checked here, not its action.
        assertEquals("tel:+4755000003", shadowOf(run.activity).nextStartedActivity.dataString)
    }
}
