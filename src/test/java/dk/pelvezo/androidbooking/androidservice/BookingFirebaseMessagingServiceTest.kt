package dk.pelvezo.androidbooking.androidservice

import android.content.Intent
import android.widget.TextView
import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState
import dk.pelvezo.androidbooking.managers.model.AppInternalErrorException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripType
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushQueueNumberImminentExpiryDto
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushTripUpdateDto
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.app
import dk.pelvezo.androidbooking.start.headerCentral
import dk.pelvezo.androidbooking.start.signInByCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.util.Calendar
import java.util.TimeZone

@RunWith(AndroidHostRunner::class)
class BookingFirebaseMessagingServiceTest {

    /** J07: a civic trip-status push for a trip the app does not know yet makes it fetch the user's active civic trips. */
    @Test
    fun aCivicTripStatusPushBringsTheStartedTripIntoTheApp() {
        val run = AppRun.start(framesPacedByClock = true)
        val server = BookingServer.start()
        val email = run.signInByCode()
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

    /**
     * J07: a queue push telling a waiting customer the number is ready moves the booking on before the next poll; once
     * the number is close to its expiry on the server, the imminent-expiry push has the banner show it expiring.
     */
    @Test
    fun aQueuePushTellsTheWaitingCustomerTheNumberIsReady() {
        val run = AppRun.start(framesPacedByClock = true)
        val server = BookingServer.start()
        run.signInByCode()
        server.setQueue(1, true, waitingAhead = 1)
        try {
            run.joinTheQueue()
            val queue = run.app.bookingQueueManager
            run.waitUntil("the waiting card") { queue.currentQueueNumberState is QueueNumberState.Enqueued }
            val queueId = synchronized(server.lock) { server.state.queues.getValue(1).last().queueId }
            val expiry = Calendar.getInstance(TimeZone.getTimeZone("CET")).apply { add(Calendar.MINUTE, 10) }
            val date = with(expiry) { """{"year":${get(Calendar.YEAR)},"month":${get(Calendar.MONTH) + 1},"day":${get(Calendar.DAY_OF_MONTH)},"hour":${get(Calendar.HOUR_OF_DAY)},"minute":${get(Calendar.MINUTE)}}""" }
            run.push("queueStateInfo" to """{"queueId":$queueId,"stateInfo":{"readyToBook":true,"expiryTime":$date,"numberOfBookingsAheadOfCurrent":0}}""")
            run.waitUntil("the ready number", 5_000) { queue.currentQueueNumberState is QueueNumberState.Ready }
            // on the server the booking ahead was served and the number called four minutes ago (it expires in one)
            server.serveQueue(1)
            synchronized(server.lock) { server.state.queues.getValue(1).single().readySince = System.currentTimeMillis() - 240_000 }
            run.push("queueExpiryImminent" to """{"queueId":$queueId}""")
            run.waitUntil("the expiring banner") { run.hasText(run.activity.getString(R.string.InfoBar_Queue_expiring)) }
        } finally {
            server.setQueue(1, false)
            synchronized(server.lock) { server.state.queues.remove(1) }
        }
    }

    /**
     * J07: the imminent-expiry push comes in as the user confirms leaving the queue; its check of the number, run after
     * the leave, finds the number gone and is dropped, and the app goes on (a crash ends it).
     */
    @Test
    fun anImminentExpiryPushForANumberJustLeftDoesNotCrashTheApp() {
        val run = AppRun.start(framesPacedByClock = true)
        val server = BookingServer.start()
        run.signInByCode()
        server.setQueue(1, true, waitingAhead = 1)
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            run.joinTheQueue()
            val queue = run.app.bookingQueueManager
            val leaveQueue = run.activity.getString(R.string.MainOrderQueue2EnqueuedWaiting_leaveQueue_button)
            run.waitUntil("the waiting card") { queue.currentQueueNumberState is QueueNumberState.Enqueued && run.hasText(leaveQueue) }
            val queueId = synchronized(server.lock) { server.state.queues.getValue(1).last().queueId }
            run.click(leaveQueue)
            val leave = run.activity.getString(R.string.BookingCoordinator_queue_confirmLeaveQueue_dialogButton)
            run.waitUntil("the leave-queue question") { run.hasText(leave) }
            run.requireReachable(run.views().filterIsInstance<TextView>().last { it.text.toString().trim().equals(leave, ignoreCase = true) })
            // the messaging service hands the push on to the main thread, where it lands just before the user's tap
            queue.onCloudPushImminentExpiry(FirebasePushQueueNumberImminentExpiryDto(queueId))
            run.click(leave)
            run.waitUntil("the number left") { !queue.isEnqueuedOrReady() }
            run.waitUntil("the order-start card") { run.onMainScreen() }
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
            server.setQueue(1, false)
            synchronized(server.lock) { server.state.queues.remove(1) }
        }
        assertTrue("the app crashed: $crashes", crashes.isEmpty())
    }

    /** A trip push that names neither a ride-sharing request nor a booking is refused before it reaches the trip manager. */
    @Test(expected = AppInternalErrorException::class)
    fun aTripPushWithoutRsrIdOrTurUidIsRefused() {
        FirebasePushTripUpdateDto(serverId = 1, turNr = "1234", shouldCheckState = true).validate()
    }

    /** From the main screen, with a queue at the pickup's central: the Now button, then the queue question answered by joining. */
    private fun AppRun.joinTheQueue() {
        waitUntil("the pickup's central in the header") { headerCentral() != null }
        clickId(R.id.main_order_start_button_now)
        waitUntil("the queue question") { views().any { it.id == R.id.main_order_queue_question_button_enqueue } }
        clickId(R.id.main_order_queue_question_button_enqueue)
    }

    /** Delivers a push message with [data] to the app's messaging service, as Firebase does on the device. */
    private fun AppRun.push(vararg data: Pair<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.packageName)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // The service is attached by Robolectric but started by hand: its controller would idle the main looper,
        // which never ends while the main screen animates.
        Robolectric.buildService(BookingFirebaseMessagingService::class.java, intent).get().run {
            onCreate()
            onStartCommand(intent, 0, 1)
        }
    }
}
