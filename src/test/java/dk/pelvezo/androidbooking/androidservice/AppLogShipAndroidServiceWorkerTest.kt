package dk.pelvezo.androidbooking.androidservice

import androidx.work.WorkManager
import bookingserver.BookingServer
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.DefaultAndroidWorkManager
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
        // the log is shipped once at install; a request while that shipment runs is dropped (unique work, KEEP)
        val shipments = WorkManager.getInstance(run.activity)
        run.waitUntil("the install's shipment to end") {
            shipments.getWorkInfosForUniqueWork(DefaultAndroidWorkManager.WorkId.SendAppLog.name).get().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } }
        }
        val entry = "log entry ${System.nanoTime()}"
        run.app.appLog.info(LogTag.LogShip, entry)
        run.app.appLogServiceExtended.requestShipLogs()
        run.waitUntil("the entry uploaded") { synchronized(server.uploadedLogs) { server.uploadedLogs.any { it.message?.contains(entry) == true } } }
    }
}
