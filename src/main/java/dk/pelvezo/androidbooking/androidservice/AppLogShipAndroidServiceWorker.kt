/*
 * WorkManager job that ships pending app logs. doWork asserts it is off the UI thread, checks
 * connectivity, asks the log service whether shipping is due, and runs the suspending ship call
 * synchronously. No internet, a false result or a thrown exception all return retry so WorkManager
 * runs it again, and its dependencies come from the application's injection component on first
 * use.
 */
package dk.pelvezo.androidbooking.androidservice

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import dk.pelvezo.androidbooking.api.CrashlyticsService
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogServiceExtended
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.BookingApplication
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.appFromContext
import dk.pelvezo.androidbooking.managers.internet.InternetAvailableService
import dk.pelvezo.androidbooking.util.AssertThread
import kotlinx.coroutines.runBlocking

class AppLogShipAndroidServiceWorker
(
    private val context: Context,
    workerParameters: WorkerParameters,
) : Worker(context, workerParameters)
{
    // This is captured at construction, before any lazy dependency is touched, so the logs can
    // show whether the app was initialized when the worker was created. The cast requires the
    // passed context to be the BookingApplication itself.
    private val applicationInitializedAtTimeOfCreation = (context as BookingApplication).isInitialized

    // Lazy, so nothing is resolved from the component until doWork or logging needs it.
    private val app: AppComponent by lazy { context.appFromContext() }
    private val appLogService: AppLogServiceExtended by lazy { app.appLogServiceExtended }
    private val crashlytics: CrashlyticsService by lazy { app.crashlytics }
    private val appLog: AppLog by lazy { app.appLog }
    private val internetAvailableService: InternetAvailableService by lazy { app.internetAvailableService }


    init { if (DEBUG.LOG) Log.v(this.TAG, "Create instance - applicationInitializedAtTimeOfCreation=$applicationInitializedAtTimeOfCreation") }


    override fun doWork(): Result
    {
        if (DEBUG.LOG) Log.v(this.TAG, "doWork (AppLog) - applicationInitializedAtTimeOfCreation=$applicationInitializedAtTimeOfCreation, isInitializedNow=${(context as BookingApplication).isInitialized} - ${appLogService.logEntriesCount} logs, server=${app.profileServer.domain}")

        AssertThread.nonUi(); val threadId = "Thread ${Thread.currentThread().id}"

        // Without a connection, retry lets WorkManager run the job later instead of reporting
        // success.
        if (!internetAvailableService.isInternetAvailable())
            return Result.retry()

        if (appLogService.isLogsToBeShipped(app))
        {
            crashlytics.log(this.TAG, "AppLogShipService started - $threadId")

            return try {
                // Blocking is acceptable because doWork runs off the UI thread, as asserted above.
                // A false result means the shipment did not complete and is retried.
                if (runBlocking { appLogService.doShipLogsFromService(app) })
                    Result.success()
                else
                    Result.retry()

            } catch (exception: Exception) {
                // The exception is logged as an error rather than rethrown, and the job is still
                // retried.
                appLog.error(LogTag.LogShip, AppLogReportException("AppLogShipService Error - should not happen - it should be caught in single-flow", exception))

                Result.retry()

            } finally {
                crashlytics.log(this.TAG, "AppLogShipService completed - $threadId")
            }
        }

        if (DEBUG.LOG) Log.v(this.TAG, "AppLogShipService skipped, only ${appLogService.logEntriesCount} pending logs, currently running: ${appLogService.isLogShipmentRunning} - $threadId")

        // Nothing to ship counts as success, so no retry is scheduled.
        return Result.success()
    }
}
