package dk.pelvezo.androidbooking.androidservice

import bookingserver.BookingServer
import dk.pelvezo.androidbooking.managers.model.AppInternalErrorException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripType
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushTripUpdateDto
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.startApp
import dk.pelvezo.androidbooking.start.app
import dk.pelvezo.androidbooking.start.push
import dk.pelvezo.androidbooking.start.signIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class BookingFirebaseMessagingServiceTest {

    /** J07: a civic trip-status push for a trip the app does not know yet makes it fetch the user's active civic trips. */
    @Test
    fun aCivicTripStatusPushBringsTheStartedTripIntoTheApp() {
        val run = startApp()
        val server = BookingServer.start()
        val email = run.signIn()
        var associated = false
        CoroutineScope(Dispatchers.Main).launch { associated = run.app.profileCivicManager.addCivicAccount("CIVIC-1234", 0) is AppResult.Success }
        run.waitUntil("the civic association") { associated }
        val rsrId = server.startCivicTrip(email)
        val serverId = synchronized(server.lock) { server.state.civicTrips.getValue(rsrId).planned.central.serverIdentifier }
        val tripId = TripId(serverId, rsrId, TripType.Civic)
        assertTrue(run.app.activeBookingManager.getTrip(tripId) == null)

        run.push("civicTripStatus" to """{"rsrId":$rsrId,"serverIdentifier":$serverId,"centralIdentifier":1,"shouldCheckState":false,
            "tripStatus":{"bookingNumber":"1","bookingState":"CREATED","pickupTime":{"year":2030,"month":1,"day":2}}}""")
        run.waitUntil("the civic trip from the push") { run.app.activeBookingManager.getTrip(tripId) != null }
    }

    /** A trip push that names neither a ride-sharing request nor a booking is refused before it reaches the trip manager. */
    @Test(expected = AppInternalErrorException::class)
    fun aTripPushWithoutRsrIdOrTurUidIsRefused() {
        FirebasePushTripUpdateDto(serverId = 1, turNr = "1234", shouldCheckState = true).validate()
    }
}
