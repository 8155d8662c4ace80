/*
 * Describes log entry storage over a MapStorageLayer. initialize starts loading as a Job that
 * waitForCompletion awaits. Entries can then be read all at once, by key or by count, old version
 * keys deleted, and data saved when the dirty flag is set.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

import dk.pelvezo.androidbooking.appLogService.appLog.model.AppLogEntryData
import dk.pelvezo.androidbooking.storage.storageProviderMap.MapStorageLayer

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.Job

interface AppLogStorage {

    fun initialize(storageByVersions: MapStorageLayer<AppLogEntryData>): Job

    fun isInitialized(): Boolean

    // Suspends until [initialize] is complete.
    suspend fun waitForCompletion()

    val all: PersistentList<AppLogEntryData>

    val size: Int

    fun deleteOldVersionKey(versionKey: Long)

    fun saveToDiskIfDirty()

    var isCrashedSinceLastShip: Boolean

    var logEntries: AppLogEntryData

    operator fun get(key: Long): AppLogEntryData?

    fun isDirty(): Boolean
}
