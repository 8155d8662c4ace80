/*
 * Declares the log service that AppLogBuilder draws its Crashlytics and version info from. It has
 * hooks for exception handlers, application start and activity registration, and lets callers add
 * and count entries and mark a crash. Log shipment is requested as a WorkManager Operation, and a
 * suspending call waits for pending adds and saving.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

import androidx.work.Operation

import dk.pelvezo.androidbooking.api.CrashlyticsService
import dk.pelvezo.androidbooking.appLogService.appLog.model.AppLogEntry
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.application.injection.ServerApiComponent

interface AppLogService {
    val crashlytics: CrashlyticsService
    val appVersionInfo: AppVersionInfo

    fun registerExceptionHandlers(app: ServerApiComponent)

    fun onApplicationStart(app: ServerApiComponent)

    fun registerForActivity(app: ActRootComponent)

    fun add(logEntry: AppLogEntry)

    /** Returns number of log entries. */
    val logEntriesCount: Int

    fun setCrashed()

    fun requestShipLogs(): Operation

    /** Waits for [add] tasks and storage to be saved. */
    suspend fun waitForAddAndSave()
}
