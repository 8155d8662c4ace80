/*
 * Runs the queue flow against the test server. After sign-in it reads the central shown in the
 * header, fills that central's queue with one booking waiting ahead, and presses Now to go through
 * the queue question to the waiting card. Serving the queue on the server must then move the app
 * on to the Now card, with the queue manager holding a ready number that has not expired.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.app
import dk.pelvezo.androidbooking.start.headerCentral
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.signInByCode
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MainOrderQueue2EnqueuedWaitingCoordinatorTest {

    /** J18: Now at a central with a full queue: the user enters the queue, waits behind one booking and, once it is served, goes on to the Now card. */
    @Test
    fun aServedQueueNumberGoesOnToTheNowCard() {
        val run = AppRun.start(framesPacedByClock = true)
        val server = BookingServer.start()
        run.signInByCode()
        run.waitUntil("the pickup's central in the header") { run.headerCentral() != null }
        // The central's number comes from the header, so the queue can only be filled after the
        // header shows a central; it is filled before Now is pressed.
        val central = run.headerCentral()!!.number
        val pickup = run.pickupAddress()
        server.setQueue(central, true, waitingAhead = 1)

        run.clickId(R.id.main_order_start_button_now)
        run.waitUntil("the queue question") { run.isShown(R.id.main_order_queue_question_button_enqueue) }
        run.clickId(R.id.main_order_queue_question_button_enqueue)
        // Both expected texts are built from the app's own string resources, with the pickup
        // address and the count 1 filled in, so the wait matches what the cards render.
        val waiting = run.activity.getString(R.string.MainOrderQueue2EnqueuedWaiting_main_title, pickup)
        val oneAhead = run.activity.getString(R.string.MainOrderQueueCommon_queuePlacement_message, 1)
        run.waitUntil("the waiting card, one booking ahead") { run.hasText(waiting) && run.hasText(oneAhead) }

        server.serveQueue(central)
        // The 180,000 ms timeout, three minutes, is well above the one-minute queue check named in
        // the description.
        run.waitUntil("the Now card once the number is ready (the app checks the queue every minute)", 180_000) { run.isShown(R.id.main_order_swipeable) }
        val ready = run.app.bookingQueueManager.currentQueueNumberState
        assertTrue("a ready, unexpired number: $ready", ready is QueueNumberState.Ready && !ready.isExpired())
    }
}
