package dk.pelvezo.androidbooking.androidservice

import bookingserver.BookingServer
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.app
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class AppLogShipAndroidServiceWorkerTest {

    /** J09: the app syncs its clock with the server, and a requested shipment runs the worker, which uploads the app's log. */
    @Test
    fun theWorkerShipsTheAppLogToTheServer() {
        val run = AppRun.start(framesPacedByClock = true)
        val server = BookingServer.start()
        run.waitUntil("the time sync") { server.requestLog.any { it.contains("/InetBooking/v2/time") } }
        val entry = "log entry ${System.nanoTime()}"
        run.app.appLog.info(LogTag.LogShip, entry)
        run.app.appLogServiceExtended.requestShipLogs()
        run.waitUntil("the entry uploaded") { synchronized(server.uploadedLogs) { server.uploadedLogs.any { it.message?.contains(entry) == true } } }
    }
}
