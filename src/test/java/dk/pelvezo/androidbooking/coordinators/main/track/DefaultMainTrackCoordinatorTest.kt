package dk.pelvezo.androidbooking.coordinators.main.track

import android.Manifest
import android.content.Intent
import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.bookingsOf
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.openNowCard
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
        assertEquals("BOOKING_ASSIGNED", server.advance(booking.turUid))
        run.waitUntil("the assigned car on the Track card", timeoutMs = 60_000) { run.isShown(R.id.main_order_button_call_cab) }
        run.clickId(R.id.main_order_button_call_cab)
        val call = shadowOf(run.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+" + synchronized(server.lock) { booking.vehicle!!.taxiPhone }, call.dataString)
    }
}
