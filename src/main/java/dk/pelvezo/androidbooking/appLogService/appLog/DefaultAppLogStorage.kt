/*
 * Holds the current app version's log entries in memory and writes them to a per-version
 * MapStorageLayer that arrives later through initialize. Until then, writes collect in
 * preInitializedStorage. The initialize coroutine drops empty lists of other versions, then merges
 * the stored current-version data with the early entries and marks the data dirty. Later writes
 * replace the in-memory copy and set isDirty, and saveToDiskIfDirty stores that copy and clears
 * the flag. One lock guards the flags and both copies, while most storage reads and writes run
 * outside it.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

import android.util.Log
import dk.pelvezo.androidbooking.appLogService.appLog.model.AppLogEntry
import dk.pelvezo.androidbooking.appLogService.appLog.model.AppLogEntryData
import dk.pelvezo.androidbooking.storage.storageProviderMap.MapStorageLayer
import dk.pelvezo.androidbooking.storage.storageProviderMap.StorageProviderMapByFile
import kotlin.time.Duration
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * currentVersionKey names the only version kept in memory and accepted by the logEntries setter;
 * other versions are only read from or deleted in storage.
 */
class DefaultAppLogStorage(
    internal val currentVersionKey: Long,
    private val appVersionName: String,
) : AppLogStorage {

    companion object {
        val DO_LOG = DefaultAppLogService.DO_LOG
        const val TAG = "AppLogService"
    }

    /**
     * Assigned only in initialize; the members below check isInitialized before touching it, since
     * reading it earlier would throw.
     */
    private lateinit var storageByVersions: MapStorageLayer<AppLogEntryData>

    private var isInitialized: Boolean = false

    private var isDirty: Boolean = false // if true thread should flush to disk asap

    override fun isDirty() = isDirty

    private lateinit var logEntriesInMemoryCopy: AppLogEntryData // This can be up-to-date only if isInitialized is true

    /**
     * Collects entries written before initialize; after the merge it is swapped for an empty
     * placeholder that no reader uses once isInitialized is true.
     */
    private var preInitializedStorage: AppLogEntryData = AppLogEntryData(
        versionKey = currentVersionKey,
        appVerName = appVersionName,
    )

    /**
     * Guards isInitialized, isDirty and both entry copies.
     */
    private val lock = Any()

    override fun initialize(
        storageByVersions: MapStorageLayer<AppLogEntryData>,
    ) : Job {

        // Callers should join the returned Job before relying on stored data; until it completes,
        // reads and writes go to preInitializedStorage.
        val asyncJob = CoroutineScope(Dispatchers.Main).launch {

            // Remove empty log lists of other versions
            withContext(Dispatchers.IO) {
                for (logList in storageByVersions.getAll()) {
                    // The current version's list is kept even when empty because it is about to be
                    // loaded and written.
                    if (logList.list.isEmpty() && logList.versionKey != currentVersionKey) {
                        storageByVersions.delete(logList.versionKey)
                    }
                }
            }

            // The flag switch and the merge happen under one lock, so a concurrent write lands
            // either in preInitializedStorage before the merge or in the merged copy after it, and
            // is not lost.
            synchronized(lock) {
                this@DefaultAppLogStorage.storageByVersions = storageByVersions

                isInitialized = true

                if (DO_LOG)
                    Log.i(
                        TAG,
                        "Initialise ${currentVersionKey}: storage already contains ${
                            storageByVersions.get(
                                currentVersionKey
                            )?.list?.size
                        } logs, and in-memory has ${preInitializedStorage.list.size} logs"
                    )

                // Merge the stored entries with those added before initialization
                val logEntries: AppLogEntryData = storageByVersions.get(currentVersionKey)
                    ?: AppLogEntryData(versionKey = currentVersionKey, appVerName = appVersionName)
                // With 10 stored entries and 3 added early, the copy holds 13, with the early ones
                // after the stored ones; the crash flag is ORed so a crash recorded on either side
                // survives.
                this@DefaultAppLogStorage.logEntriesInMemoryCopy = logEntries.copy(
                    list = logEntries.list.addAll(preInitializedStorage.list),
                    isCrashedSinceLastShip = logEntries.isCrashedSinceLastShip || preInitializedStorage.isCrashedSinceLastShip
                )

                // We have now merged, so we are dirty!
                this@DefaultAppLogStorage.isDirty = true

                preInitializedStorage = AppLogEntryData(
                    versionKey = -1,
                    appVerName = "nowInitialized",
                )
            }

            // The stored count printed here still predates the merge, because the merged copy is
            // only written by a later saveToDiskIfDirty.
            if (DO_LOG)
                Log.i(
                    TAG,
                    "Initialise $currentVersionKey done: Storage now has ${
                        storageByVersions.get(
                            currentVersionKey
                        )?.list?.size
                    } logs"
                )
        }

        return asyncJob
    }

    override fun isInitialized() : Boolean
        = synchronized(lock) {isInitialized}

    override var logEntries: AppLogEntryData
        get() {
            synchronized(lock) {
                // Returns whichever copy is live; the setter below marks data dirty only after
                // initialization, since there is no storage to write to before then.
                return if (isInitialized)
                    logEntriesInMemoryCopy
                else
                    preInitializedStorage
            }
        }
        set(value) {
            synchronized(lock) {
                if (value.versionKey != currentVersionKey)
                    throw IllegalArgumentException("Wrong version given ${value.versionKey} != current ${currentVersionKey}")
                if (isInitialized) {
                    // Saved to disk later, so we mark as dirty
                    logEntriesInMemoryCopy = value
                    isDirty = true
                } else {
                    preInitializedStorage = value
                }
            }
        }

    override val size get() = logEntries.list.size

    override var isCrashedSinceLastShip: Boolean
        get() = synchronized(lock) {logEntries.isCrashedSinceLastShip}
        set(value) {
            synchronized(lock) {
                // The setter takes the same lock again, which works because JVM monitors are
                // reentrant, so the read-modify-write stays atomic.
                logEntries = logEntries.copy(isCrashedSinceLastShip = value)
                isDirty = true
            }
        }

    fun updateLogEntries(updater: (PersistentList<AppLogEntry>) -> PersistentList<AppLogEntry>) {
        // Reading and writing inside one lock keeps concurrent updaters from overwriting each
        // other's changes; the updater runs while the lock is held.
        synchronized(lock) {
            val logEntries = logEntries
            this.logEntries = logEntries.copy(list = updater(logEntries.list))
        }
    }

    override fun get(key: Long) : AppLogEntryData? {
        synchronized(lock) {
            return if (isInitialized()) {
                if (key == currentVersionKey)
                    logEntriesInMemoryCopy
                else
                    storageByVersions.get(key)
            } else {
                // Before initialization only the current version is known, so any other key
                // returns null.
                if (preInitializedStorage.versionKey == key)
                    preInitializedStorage
                else
                    null
            }
        }
    }

    override val all : PersistentList<AppLogEntryData> get() {
        // Only the state is sampled under the lock; the storage read happens outside it. The
        // stored current-version entry is replaced by the in-memory copy, which may be newer, and
        // placed last.
        val pre = synchronized(lock) { if (isInitialized) null else preInitializedStorage }
        if (pre != null) {
            // Note: There is no crash here if version key is not 'current', because we just assume that it is
            return persistentListOf(pre)
        } else {
            val all = storageByVersions.getAll()
            synchronized(lock) {
                return all.filter { it.versionKey != currentVersionKey }
                    .toPersistentList()
                    .add(logEntriesInMemoryCopy)
            }
        }
    }

    override fun saveToDiskIfDirty() {
        // The flag is cleared under the lock but the write runs outside it, so a change made
        // during the write sets isDirty again and is saved on the next call.
        val data = getPendingLogEntriesToSaveIfDirtyAndClearFlagSynchronized() ?: return
        storageByVersions.set(data.versionKey, data)
    }

    private fun getPendingLogEntriesToSaveIfDirtyAndClearFlagSynchronized() : AppLogEntryData? {
        synchronized(lock) {
            if (!isInitialized())
                return null
            if (!isDirty())
                return null
            isDirty = false
            return logEntriesInMemoryCopy
        }
    }


    override fun deleteOldVersionKey(versionKey: Long) {
        synchronized(lock) {
            check(isInitialized())
            check(versionKey != currentVersionKey) {versionKey.toString()}
        }

        // Deletion runs in a detached coroutine, so this returns before the key is gone.
        CoroutineScope(Dispatchers.Default).launch {
            storageByVersions.delete(versionKey)
        }
    }

    /**
     * Logs and clears the serializer statistics of the file storage
     */
    fun logSerializerStatistics(
        appLog: AppLog,
        saveDelayOnAdd: Duration,
        linesAddedSinceLastLogging: Int,
    ) {
        val isInitialized = synchronized(lock) {
            isInitialized()
        }
        if (isInitialized) {

            // The cast expects the layer's file storage to be a StorageProviderMapByFile; any
            // other provider throws ClassCastException here.
            @Suppress("UNCHECKED_CAST")
            val stats = (storageByVersions.fileStorage as StorageProviderMapByFile<AppLogEntryData>).serializer.getAndClearStatistics()

            if (stats.isNonZero()) {
                appLog.trace(
                    LogSubTagSerializer.Statistics,
                    "${stats.toString()}, LogCount: $linesAddedSinceLastLogging, saveDelayOnAdd: ${saveDelayOnAdd.toString()} (extra2), see extraNumbers: 1: #RequestToSave, 2: #ActualSave, 3: #KB, 4: #MB, 5: Log lines added".trimMargin()
                ) {
                    withExtra1(stats.label)
                    withExtra2(saveDelayOnAdd.toString())
                    withExtraNumber1(stats.numberOfRequestedSavesToDisk)
                    withExtraNumber2(stats.numberOfActualSavesToDisk)
                    // Integer division: 1,572,864 bytes gives 1536 KB and 1 MB, and anything under
                    // 1024 bytes gives 0 for both.
                    withExtraNumber3(stats.numberOfBytesSavedToDisk / 1024)
                    withExtraNumber4(stats.numberOfBytesSavedToDisk / 1024 / 1024)
                    withExtraNumber5(linesAddedSinceLastLogging)
                }
            }
        }
    }

    override suspend fun waitForCompletion() {
        val layer = synchronized(lock) {
            // Before initialization there is no storage layer, so this returns at once.
            if (isInitialized()) storageByVersions else null
        }
        layer?.waitForCompletion()
    }
}
