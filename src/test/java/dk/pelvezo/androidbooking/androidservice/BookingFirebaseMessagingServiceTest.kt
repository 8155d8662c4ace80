package dk.pelvezo.androidbooking.androidservice

import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState
import dk.pelvezo.androidbooking.managers.model.AppInternalErrorException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripType
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushTripUpdateDto
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.app
import dk.pelvezo.androidbooking.start.signInByCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Calendar

@RunWith(AndroidHostRunner::class)
class BookingFirebaseMessagingServiceTest {

    /** A trip push that names neither a ride-sharing request nor a booking is refused before it reaches the trip manager. */
    @Test(expected = AppInternalErrorException::class)
    fun aTripPushWithoutRsrIdOrTurUidIsRefused() {
        FirebasePushTripUpdateDto(serverId = 1, turNr = "1234", shouldCheckState = true).validate()
    }
}
