/*
 * Extends the log service with setup from a versioned map storage layer, which returns a coroutine
 * Job. It also adds checks on whether shipment is running or due, and a suspending shipment that
 * reports its outcome as a Boolean.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

import dk.pelvezo.androidbooking.appLogService.appLog.model.AppLogEntryData
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.ServerApiComponent
import dk.pelvezo.androidbooking.storage.storageProviderMap.MapStorageLayer

import kotlinx.coroutines.Job

interface AppLogServiceExtended : AppLogService {
    fun initialize(app: AppRootComponent, storageByVersions: MapStorageLayer<AppLogEntryData>): Job

    val isLogShipmentRunning: Boolean

    fun isLogsToBeShipped(app: ServerApiComponent): Boolean

    suspend fun doShipLogsFromService(app: ServerApiComponent): Boolean
}
