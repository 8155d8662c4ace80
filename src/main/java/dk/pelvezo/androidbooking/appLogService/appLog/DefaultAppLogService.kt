/*
 * Collects app log entries, stamps them with a server time offset, stores them in buckets keyed by
 * app version and ships them to the server in background work. Adding, time-offset updates and
 * crash marking are all queued on one serializer running on the app-log dispatcher. A debounced
 * save follows each add, and an early shipment is requested once the current bucket reaches a size
 * limit. Shipping takes an atomic flag, sends each version bucket with failover across server
 * profiles, and on success removes only the entries that were sent. A lifecycle listener and an
 * uncaught-exception decorator start time syncs, saves and shipment requests at lifecycle points
 * and on a crash.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

import android.app.Activity
import android.util.Log
import androidx.work.Operation
import dk.pelvezo.androidbooking.androidservice.power.PowerServices
import dk.pelvezo.androidbooking.api.CrashlyticsService
import dk.pelvezo.androidbooking.appLogService.appLog.model.AppLogEntry
import dk.pelvezo.androidbooking.appLogService.appLog.model.AppLogEntryData
import dk.pelvezo.androidbooking.appLogService.timeSync.TimeSyncService
import dk.pelvezo.androidbooking.application.ActivityLifecycleAdapter
import dk.pelvezo.androidbooking.application.AndroidWorkManager
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.ApplicationLifecycleManager
import dk.pelvezo.androidbooking.application.DeviceSecurityTools
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.ServerApiComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.appFromContext
import dk.pelvezo.androidbooking.extensions.toAppLogField
import dk.pelvezo.androidbooking.extensions.toDateTimeStringOsloServerTime
import dk.pelvezo.androidbooking.extensions.toStringAsEpochTimestamp
import dk.pelvezo.androidbooking.managers.internet.InternetAvailableService
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.app.apimodel.appLog.LogRequest
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLifeCycleRegistry
import dk.pelvezo.androidbooking.storage.storageProviderMap.MapStorageLayer
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.coroutines.BnrDispatchers
import dk.pelvezo.androidbooking.util.coroutines.guard.CoroutineGuardWithoutLifecycle
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.coroutineGuard
import dk.pelvezo.androidbooking.util.coroutines.guard.coroutineGuardWithoutLifecycle
import dk.pelvezo.androidbooking.util.coroutines.synchronization.CoroutineJobSerializer
import dk.pelvezo.time.timer.Timer
import dk.pelvezo.util.ExceptionUtil
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The primary constructor takes each dependency explicitly. currentVersionKey defaults to the
 * app's versionCode and is handed to the inner storage together with the version name.
 */
class DefaultAppLogService constructor(
    private val androidWorkManager: AndroidWorkManager,
    private val internetAvailableService: InternetAvailableService,
    private val timeSyncService: TimeSyncService,
    override val crashlytics: CrashlyticsService,
    override val appVersionInfo: AppVersionInfo,
    private val currentVersionKey: Long = appVersionInfo.versionCode.toLong(),
    appVersionName: String = appVersionInfo.getVersionName()
) : AppLogServiceExtended {

    /**
     * Set once any entry is added before the server time offset is known. Nothing here clears it,
     * so every later setTimeDelta call scans the stored entries for null offsets again.
     */
    private var hasLogWithMissingTimestamp = false
    /**
     * Offset from the server clock returned by the time sync. It stays null until the first sync
     * finishes and is read in add() on the serializer queue.
     */
    private var timeStampDelta: Long? = null

    private var usingContinuousShipmentForTest = false

    /**
     * Jobs from add, setTimeDelta and setCrashed are submitted here and run on the single app-log
     * dispatcher. waitForAllJobsToFinish drains this queue before the crash save and before each
     * shipment.
     */
    private val appLogThreadQueue = CoroutineJobSerializer(
        dispatcher = BnrDispatchers.appLogSingleThread,
    )

    /**
     * Makes sure only one doShipLogsFromService runs its send loop at a time. It is taken with
     * compareAndSet and released in a finally block.
     */
    private var isAppLogShipmentRunning = AtomicBoolean(false)

    /**
     * Delay between an add and its scheduled save to disk. It is also passed to the serializer
     * statistics log during shipment.
     */
    private val saveDelayAfterAdd = BookingConstants.Storage.appLogSaveFrequency;

    /**
     * When the stored count reaches this value during an add, a shipment is requested, provided
     * the timer below allows it.
     */
    private val logShipTriggerOnAddCount = 100
    /**
     * Limits add-triggered shipments to one per minimum repeat interval. A successful shipment
     * resets this timer.
     */
    private val logShipTriggerOnAddMinRepeatIntervalTimer = Timer.createTimer(BookingConstants.Storage.appLogEntryCountTriggerLogShipMinRepeatInterval)


    /**
     * Holds the entry lists grouped by version key; both the add path and the ship path read and
     * change it.
     */
    internal val appLogInnerStorage = DefaultAppLogStorage(currentVersionKey, appVersionName)


    /**
     * Started at construction. onActivityStopped uses its elapsed time to warn when storage is
     * still uninitialized more than 60 seconds after start.
     */
    private val applicationStartTimer: Timer = Timer().also { it.startTimer() }


    /**
     * Every server time sync, from onApplicationStart and from each activity resume, is launched
     * through this single-action guard.
     */
    private var jobGuardTimeSync:CoroutineGuardWithoutLifecycle = coroutineGuardWithoutLifecycle(GuardType.SingleAction)

    /**
     * Reads every dependency and both version defaults from the root component, then delegates to
     * the primary constructor.
     */
    constructor(
        app: AppRootComponent ,
        currentVersionKey: Long = app.appVersionInfo.versionCode.toLong(),
        appVersionName: String = app.appVersionInfo.getVersionName()
    ) : this(
        app.androidWorkManager,
        app.internetAvailableService,
        app.timeSyncService,
        app.crashlytics,
        app.appVersionInfo,
        currentVersionKey,
        appVersionName
    ) {}

    private fun isStorageInitialized() = appLogInnerStorage.isInitialized()

    /**
     * Must be called on the UI thread. Storage loading runs asynchronously and its Job is
     * returned, but the lifecycle listener is registered at once. Lifecycle callbacks can
     * therefore arrive before storage is ready, which onActivityStopped checks for.
     */
    override fun initialize(app: AppRootComponent, storageByVersions: MapStorageLayer<AppLogEntryData>): Job {
        AssertThread.ui()

        val initJob = appLogInnerStorage.initialize(storageByVersions)


        app.registerActivityLifeCycleListener(AppListener(app, this))

        return initJob
    }

    /**
     * Delegating property, so every read and write here goes straight to the entry data held by
     * the inner storage.
     */
    private var logEntries: AppLogEntryData get() = appLogInnerStorage.logEntries; set(value) { appLogInnerStorage.logEntries = value }

    override val logEntriesCount: Int
        get() = logEntries.list.size

    /**
     * Requests a shipment at startup when more than 100 entries are stored or the crash flag is
     * set, then starts a server time sync. Example: 101 entries and no crash enqueue a shipment,
     * while exactly 100 do not.
     */
    override fun onApplicationStart(app: ServerApiComponent) {
        if (DO_LOG) Log.d(TAG, "onApplicationStart() called")

        with(logEntries) {
            val crashedSinceLastShip = isCrashedSinceLastShip
            val logEntries = list.size

            if (list.size > 100 || isCrashedSinceLastShip) {
                if (DO_LOG) Log.d(TAG, "onApplicationStart() - shipping (isCrashedSinceLastShip=${crashedSinceLastShip}, logEntries=${logEntries}")
                requestShipLogs()
            }
        }

        fetchTimeDelta(app)
    }


    /**
     * Applies only to internal-test builds: it enqueues a log shipment after every
     * DEBUG_AUTO_SHIP_LOG_DELAY_IN_DEVELOPMENT delay. The loop suspends while the activity is
     * below started and ends when its lifecycle scope is cancelled.
     */
    override fun registerForActivity(app: ActRootComponent) {
        if (app.appVersionInfo.isInternalTest) {
            usingContinuousShipmentForTest = true
            app.activityLifecycleScope.launchWhenStarted {
                while (true) {
                    delay(BookingConstants.Network.DEBUG_AUTO_SHIP_LOG_DELAY_IN_DEVELOPMENT)
                    androidWorkManager.enqueueSendAppLog()
                }

            }
        }
    }

    /**
     * Runs the server time sync through the guard and passes the resulting offset to setTimeDelta.
     */
    private fun fetchTimeDelta(app: ServerApiComponent) {

        jobGuardTimeSync.launchGuardedWithoutLifecycle {

            val value = timeSyncService.syncServerTime(app)

            setTimeDelta(timeDelta = value)
        }
    }

    /**
     * The offset is stored on the serializer queue, so it is ordered with pending adds. Entries
     * queued before this job are stored with a null offset and then back-filled, while entries
     * queued after it are stamped directly.
     */
    private fun setTimeDelta(timeDelta: Long) {
        if (DO_LOG) Log.i(TAG, "AppLog TimeSync: $timeDelta")

        appLogThreadQueue.executeJobSerialized {
            timeStampDelta = timeDelta


            // Back-fill entries that were logged before the server time delta was known
            if (hasLogWithMissingTimestamp) {
                // A RuntimeException during back-fill is shown as a debug toast and reported
                // through the pre-init crash reporter, so it does not escape the serialized job.
                try {
                    appLogInnerStorage.updateLogEntries { entries ->
                        entries.map { logEntry ->
                            if (logEntry.timestampDelta == null) logEntry.copy(timestampDelta = timeDelta) else logEntry
                        }.toPersistentList()
                    }

                } catch (e: RuntimeException) {
                    DEBUG.toast("AppLogService.setTimeDelta error: ${e.message}")
                    crashlytics.reportExceptionBeforeAppLogInit(e)
                }
            }
        }
    }


    /**
     * Sets the crash flag and saves on the serializer queue, so this runs after any adds already
     * queued. removeShippedEntries clears the flag after a successful shipment of the current
     * version.
     */
    override fun setCrashed() {
        if (DO_LOG_CRASH) Log.e(TAG, "Crashed - ${Thread.currentThread()}")

        appLogThreadQueue.executeJobSerialized {

            if (DO_LOG_CRASH) Log.e(TAG, "Crashed - inner in the AppLog thread - ${Thread.currentThread()}")
            appLogInnerStorage.isCrashedSinceLastShip = true
            saveToDisk()
        }
    }

    /**
     * The append, the size-based shipment trigger and the debounced save all run inside one
     * serialized job rather than on the caller's thread.
     */
    override fun add(logEntry: AppLogEntry) {

        appLogThreadQueue.executeJobSerialized {

            // Locks the service monitor, which doShipLogsFromService's snapshot and the
            // @Synchronized removeShippedEntries also use, so the append cannot interleave with
            // them.
            synchronized(this@DefaultAppLogService) {
                // Shadows the parameter. It is the stamped copy when an offset is known; otherwise
                // it is the original entry, left for setTimeDelta to back-fill.
                val logEntry =
                    if (timeStampDelta != null) logEntry.copy(timestampDelta = timeStampDelta)
                    else logEntry

                // Sticky flag: once it is true it stays true, even after later entries are
                // stamped.
                hasLogWithMissingTimestamp = hasLogWithMissingTimestamp || timeStampDelta == null


                appLogInnerStorage.updateLogEntries {
                    it.add(logEntry)
                }
            }

            // Ship early when many entries have piled up, but not more often than the repeat interval allows
            if (appLogInnerStorage.size >= logShipTriggerOnAddCount) {
                // Checks and restarts the timer in one locked step, so two adds cannot both pass
                // the check. It locks on the timer because a successful shipment resets it from
                // the shipping thread.
                val doTrigger = synchronized(logShipTriggerOnAddMinRepeatIntervalTimer) {
                    if (logShipTriggerOnAddMinRepeatIntervalTimer.isNotRunningOrTimePassed()) {
                        logShipTriggerOnAddMinRepeatIntervalTimer.startTimer()
                        true
                    } else false
                }

                if (doTrigger) {
                    // Drops any pending delayed save before enqueuing the shipment;
                    // scheduleSaveOnAdd right after launches a new one.
                    guardSaveOnAdd.cancel()
                    requestShipLogs()
                }
            }

            scheduleSaveOnAdd()
        }
    }

    /**
     * Runs the delayed save on an IO scope that is not tied to any lifecycle.
     */
    private val guardSaveOnAdd = coroutineGuard(GuardType.SingleAction, CoroutineScope(Dispatchers.IO))

    /**
     * Waits saveDelayAfterAdd, then saves through saveToDisk, which writes only when storage is
     * dirty. Entries added during the wait are therefore included in that write.
     */
    private fun scheduleSaveOnAdd() {
        guardSaveOnAdd.launch {
            delay(saveDelayAfterAdd)

            if (DO_LOG) Log.v(TAG, "AppLogService scheduled save to disk executing now isDirty=${appLogInnerStorage.isDirty()} (#total logs: $logEntriesCount)")
            saveToDisk()
        }
    }


    /**
     * Drains every queued job before saving, so the crash flag and any entries already queued are
     * on disk before the exception handler moves on.
     */
    override suspend fun waitForAddAndSave() {
        if (DO_LOG_CRASH) Log.e(TAG, "waitForAddAndSave - ${Thread.currentThread()}")
        appLogThreadQueue.waitForAllJobsToFinish()

        saveToDisk()
        if (DO_LOG_CRASH) Log.e(TAG, "waitForAddAndSave - saveToDisk done")
    }

    /**
     * Called after one version bucket was sent successfully, under the service lock. For the
     * current version it removes only the first entriesShipped entries, keeping any added during
     * the send; for any other version it deletes the whole bucket.
     */
    @Synchronized
    private fun removeShippedEntries(versionKey: Long, appLog: AppLog, entriesShipped: Int): Unit {
        val storageByVersions = appLogInnerStorage[versionKey]
        when {

            storageByVersions == null -> appLog.warn(LogTag.LogShip, AppLogReportException("storageByVersions[$versionKey] was null")) { toast().logCrashlytics() }

            // If more entries were shipped than the bucket now holds, nothing is removed and the
            // mismatch is reported.
            entriesShipped > storageByVersions.list.size -> appLog.info(
                tag = LogTag.LogShip,
                throwable = AppLogReportException("LogShipper concurrency error (or last shipment not persisted): To remove $entriesShipped, but only ${storageByVersions.list.size} in cache")
            ) { toast().logCrashlytics() }

            else -> {


                // The last shipped entry, used only in the completion log. Example: entriesShipped
                // = 3 takes index 2, and 0 gives null.
                val lastShippedDate = if(entriesShipped > 0) storageByVersions.list[entriesShipped-1] else null

                // Buckets for other versions are expected to be unchanged since the snapshot. A
                // size mismatch only raises a warning, and the whole bucket is deleted anyway,
                // including any extra entries.
                if (versionKey != logEntries.versionKey) {

                    if (entriesShipped != storageByVersions.list.size) {
                        appLog.warn(
                            LogTag.LogShip,
                            "Incorrect size of shipped logs for old version $versionKey, indicating something added logs to this old version"
                        )
                    }

                    appLogInnerStorage.deleteOldVersionKey(versionKey)
                } else {

                    // Keeps the tail that was added while the send was running. Example: 40
                    // shipped and 45 now stored keeps indices 40 to 44.
                    appLogInnerStorage.updateLogEntries {
                        it.subList(entriesShipped, storageByVersions.list.size).toPersistentList()
                    }
                    // The crash flag is cleared only here, after a successful shipment of the
                    // current version, so the next start does not ship again for the same crash.
                    appLogInnerStorage.isCrashedSinceLastShip = false

                    saveToDisk()
                }

                appLog.debug(
                    tag = LogTag.LogShip,
                    message = "AppLog: Shipment completed of v$versionKey, shipped $entriesShipped logs, last log entry ${lastShippedDate?.timestamp?.toDateTimeStringOsloServerTime()}",
                ) { logCrashlytics() }
            }
        }
    }

    /**
     * Writes only when the storage reports changes; the many lifecycle callbacks call this whether
     * or not anything was added.
     */
    private fun saveToDisk() { appLogInnerStorage.saveToDiskIfDirty() }

    /**
     * Only enqueues background work and returns its Operation; nothing is sent on the calling
     * thread.
     */
    override fun requestShipLogs(): Operation {
        return androidWorkManager.enqueueSendAppLog()
    }

    override val isLogShipmentRunning: Boolean get() {
        return isAppLogShipmentRunning.get()
    }

    /**
     * True only when the current version's bucket holds more than five entries and no shipment
     * holds the flag. Example: 6 entries and no running shipment give true; 5 entries give false
     * even if older buckets still hold entries.
     */
    @Synchronized
    override fun isLogsToBeShipped(app: ServerApiComponent) : Boolean {
        val logsToSendExits = logEntriesCount > 5

        val isRunning = isAppLogShipmentRunning.get()

        if(logsToSendExits && isRunning) {
            app.appLog.info(tag = LogTag.LogShip, "Blocked AppLog shipment due to already running")
        }

        return logsToSendExits && !isRunning
    }

    /**
     * Must run off the UI thread. It drains queued adds so the snapshot includes them, then under
     * the service lock snapshots all buckets and takes the flag. If the flag is already held, it
     * returns true without shipping. The flag is released in finally, even if a send throws.
     */
    override suspend fun doShipLogsFromService(app: ServerApiComponent) : Boolean {
        AssertThread.nonUi()

        appLogThreadQueue.waitForAllJobsToFinish()

        val logSendTasks = synchronized(this@DefaultAppLogService) {

            val allStorage = appLogInnerStorage.all

            val logLock = isAppLogShipmentRunning.compareAndSet(false, true)

            if (!logLock) {
                app.appLog.warn(
                    tag = LogTag.LogShip,
                    throwable = AppLogReportException("Already running, should have been guarded by isLogsToBeShipped")
                ) { toast().logCrashlytics() }

                return true
            }

            if (DO_LOG) Log.i(TAG, "AppLogShip: Logs from ${allStorage.size} different appVersions. Versions: ${allStorage.joinToString { it.versionKey.toString() }}")

            allStorage
        }


        val result = try {
            // map sends every bucket before all() looks at the results, so one failed version does
            // not skip the later ones. The result is true only if every bucket succeeded.
            logSendTasks.map {
                sendLogDataForVersionAndRemoveSuccessfulEntries(
                    app,
                    it
                )
            }.all { it }
                .also {
                // Waits for storage work started by the removals before the result is returned and
                // the flag is released.
                appLogInnerStorage.waitForCompletion()
            }
        } finally {
            isAppLogShipmentRunning.set(false)
        }
        return result
    }



    /**
     * Sends one version bucket synchronously and returns whether it succeeded. An empty bucket
     * counts as success without any request.
     */
    private fun sendLogDataForVersionAndRemoveSuccessfulEntries(app: ServerApiComponent, logEntries: AppLogEntryData): Boolean {
        if (DO_LOG) Log.i(TAG, "AppLogShip: v${logEntries.versionKey} ${logEntries.list.size} logs")

        AssertThread.nonUi()

        with(app) {

            val logEntriesToShip = logEntries.list
            if(logEntriesToShip.isEmpty()) return true

            with(app.appLog) {
                // Internet availability is only reported in the trace; the send is attempted
                // either way.
                val internetAvailable = internetAvailableService.isInternetAvailable()

                val firstLogEntry = logEntriesToShip.first().timestampServer.toStringAsEpochTimestamp()
                val lastLogEntry = logEntriesToShip.last()
                val secondLastLogEntry = logEntriesToShip.last().timestampServer.toStringAsEpochTimestamp()

                val versionKey = logEntries.versionKey


                trace(
                    tag = LogTag.LogShip,
                    message = """Attempting to ship ${logEntriesToShip.size} logs from v$versionKey, internet $internetAvailable
                                            |Phone time ${System.currentTimeMillis().toStringAsEpochTimestamp()}
                                            |Last server time delta ${lastLogEntry.timestampDelta} ms
                                            |First log date $firstLogEntry
                                            |Second Last log date $secondLastLogEntry""".trimMargin()
                )

                appLogInnerStorage.logSerializerStatistics(appLog, saveDelayAfterAdd, logEntriesToShip.size)





                val sendApiResult = with(logEntries) {
                    // The request is built from the snapshot list, so the count removed on success
                    // matches what was sent, even when adds happen during the send.
                    val logEntryDTo = list.map { it.toDto() }

                    val listProfilesServer = app.serverListProfilePriority

                    // At least one server profile is required. Otherwise check throws
                    // IllegalStateException, which reaches doShipLogsFromService, where finally
                    // releases the flag.
                    check(listProfilesServer.isNotEmpty())

                    var serverInfo = listProfilesServer.first()
                    var failoverServerInfos = listProfilesServer.drop(1)

                    fun logRequest() = LogRequest(logEntryDTo, appVerName, versionKey)


                    // Try the next server only on non-message errors from the previous one
                    var shipLogResult = app.newAppServer(app, serverInfo).log(logRequest())
                    // Servers are tried in priority order, and a success or a Message-type error
                    // skips the remaining servers. Example: with profiles A, B and C, if A returns
                    // a non-Message error and B succeeds, C is never called.
                    failoverServerInfos.forEach { serverInfo: TripServerInfo ->
                        if (shipLogResult is AppResult.Error && shipLogResult.errorType !is ErrorType.Message && listProfilesServer.isNotEmpty()) {
                            shipLogResult = app.newAppServer(app, serverInfo).log(logRequest())
                        }
                    }

                    shipLogResult
                }



                // On success the shipped count is removed and the add-trigger timer is reset. On
                // error nothing is removed, so the same entries go out again in the next shipment.
                return when (sendApiResult) {
                    is AppResult.Success -> {

                        removeShippedEntries(versionKey = logEntries.versionKey, appLog = appLog, entriesShipped = logEntriesToShip.size)

                        synchronized(logShipTriggerOnAddMinRepeatIntervalTimer) {
                            logShipTriggerOnAddMinRepeatIntervalTimer.reset()
                        }

                        true
                    }
                    is AppResult.Error -> {
                        val cause = sendApiResult.cause
                        appLog.info(
                            tag = LogTag.LogShip,
                            message = "Ship of ${logEntriesToShip.size} logEntries failed: ${cause.javaClass.name}: ${cause.message}"
                        ) { logCrashlytics() }
                        false
                    }
                }

            }
        }
    }


    /**
     * Wraps whatever default handler is installed now, so calling this again wraps one decorator
     * inside another.
     */
    override fun registerExceptionHandlers(app: ServerApiComponent) {


        Thread.setDefaultUncaughtExceptionHandler(UnCaughtExceptionHandlerLogDecorator(app, Thread.getDefaultUncaughtExceptionHandler(), this))


    }


    /**
     * Registered in initialize. It starts a time sync on each resume and saves or requests
     * shipments on pause, stop and destroy.
     */
    inner class AppListener(app: AppRootComponent,
                            private val appLogService: DefaultAppLogService,
                            private val appLog: AppLog = app.appLog,
                            private val applicationLifecycleManager: ApplicationLifecycleManager = app.applicationLifecycleManager,
                            private val powerServices: PowerServices = app.powerServices,
    ) : ActivityLifecycleAdapter() {

        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            val app: ServerApiComponent = activity.appFromContext()
            appLogService.apply {

                // Each resume requests a fresh server time sync through the guarded
                // fetchTimeDelta.
                fetchTimeDelta(app)

            }
        }

        override fun onActivityPaused(activity: Activity) {
            super.onActivityPaused(activity)

            appLogService.apply {
                val isPowerSaveMode = powerServices.isPowerSaveEnabled()
                val isCharging = powerServices.isCharging()
                // Counts as background unless the app is resumed in the foreground with power save
                // off. Example: in the foreground with power save on still counts as background
                // and requests a shipment. isCharging is only logged.
                val isBackground = !(applicationLifecycleManager.isAppResumedInForeground() && !isPowerSaveMode)

                if (DEBUG.LOG) Log.d(TAG, "${activity::class.simpleName}:onActivityPaused - shipLogsNow if !appResumed=${isBackground} or isPowerSaveEnabled=${isPowerSaveMode}, isCharging=${isCharging}")

                if (isBackground) {
                    requestShipLogs()
                }

                saveToDisk()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (DEBUG.LOG) Log.d(TAG, "${activity::class.simpleName}:onActivityStopped - saveToDisk - isDirty=${appLogInnerStorage.isDirty()}")

            // Warns only when storage is still uninitialized and more than 60 000 ms have passed
            // since the service was created.
            if (!isStorageInitialized() && applicationStartTimer.elapsedTime > 60_000L) {
                appLog.warn(LogTag.LogShip, "Warning, AppLogService storage not initialized yet which is unexpected as ${applicationStartTimer.elapsedTimeAsString} time has passed since startup")
            }

            appLogService.apply {

                saveToDisk()

                // Blocks the callback thread until pending storage work completes, so the write is
                // finished before onActivityStopped returns.
                runBlocking {
                    appLogInnerStorage.waitForCompletion()
                }

            }

            if (DEBUG.LOG) Log.d(TAG, "${activity::class.simpleName}:onActivityStopped - saveToDisk Finished")
        }

        override fun onActivityPostStopped(activity: Activity) {
            appLogService.saveToDisk()
        }


        override fun onActivityDestroyed(activity: Activity) {
            appLogService.apply {
                saveToDisk()

                // Requests a shipment on destroy only when the lifecycle manager no longer reports
                // the app as started.
                if (!applicationLifecycleManager.isAppStarted()) {
                    requestShipLogs()
                }
            }
        }

        override fun onActivityPostDestroyed(activity: Activity) {
            appLogService.apply {
                saveToDisk()
            }
        }
    }

    /**
     * Installed as the default handler. It marks the crash, logs it with device details, drains
     * and saves the log, and requests a shipment. It then saves all storages and passes the
     * exception on to the previously installed handler.
     */
    class UnCaughtExceptionHandlerLogDecorator(
        private val app: ServerApiComponent,
        private val mNextUncaughtExceptionHandler: Thread.UncaughtExceptionHandler?,
        private val appLogService: DefaultAppLogService,
        private val deviceSecurityTools: DeviceSecurityTools = app.deviceSecurityTools,
        private val storageLifecycleManager: StorageLifeCycleRegistry = app.storageLifecycleManager,
        private val appLog: AppLog = app.appLog
    ) : Thread.UncaughtExceptionHandler {

        override fun uncaughtException(t: Thread, e: Throwable) {


            appLogService.apply {
                // The crash flag job is queued first; waitForAddAndSave below drains it together
                // with any queued entries before saving.
                setCrashed()

                val estr = ExceptionUtil.getStacktrace(e)

                val subTag = getSubtagForException(e, estr)

                appLog.error(
                    subTag = subTag,
                    message = "Crash: $estr"
                ) {
                    skipLog()
                    withExtra1("isRooted=${deviceSecurityTools.isRooted()}")
                    withExtra2("isEmulator=${deviceSecurityTools.isEmulator()}")
                    withExtra3(e.toAppLogField())
                    withExtra4(e.cause?.toAppLogField())
                }

                // Blocks the crashing thread until queued jobs finish and the log is saved,
                // because the next handler may end the process.
                runBlocking {
                    waitForAddAndSave()
                }

                requestShipLogs()
            }


            // Saves every registered storage, not only the log, before handing the exception on.
            storageLifecycleManager.saveAllAndWaitForCompletion()
            mNextUncaughtExceptionHandler?.uncaughtException(t, e)


            // In debug builds, throws when no previous handler was installed.
            if (DEBUG.ENABLED && mNextUncaughtExceptionHandler == null) {
                throw IllegalStateException("no mNextUncaughtExceptionHandler")
            }
        }

        // Classifies crashes already known to come from third-party code
        private fun getSubtagForException(e: Throwable, stracktrace: String): LogSubTag {
            // Matching uses exact class-name strings and fixed message text, so a subclass or a
            // reworded message falls through to New_Unknown.
            val eclass = e.javaClass.name
            val msg: String? = e.message

            // Only two exact exception classes are recognized. The second also requires a specific
            // class name in the stack trace text; anything else returns New_Unknown.
            val iae = "java.lang.IllegalArgumentException"
            val runtimeExcepton = "io.reactivex.rxjava3.exceptions.UndeliverableException"
            if (eclass == iae &&
                (msg == "parameter must be a descendant of this view" ||
                        (msg != null && msg.startsWith("Tmp detached view should be removed from RecyclerView before it can be recycled")))
            ) {
                return LogSubTagAppCrash.Known_GoogleAppTest

            } else if (eclass == runtimeExcepton &&
                msg != null &&
                msg.startsWith("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception") &&
                stracktrace.contains("com.huawei.map.MapController")
            ) {
                return LogSubTagAppCrash.Known_Huawei
            } else return LogSubTagAppCrash.New_Unknown
        }
    }

    companion object {
        const val TAG = "AppLogService"

        private const val enableContinuesShipmentInTest = true

        /**
         * Fixed false, so every Log call guarded by DO_LOG is inactive. Crash-path logging follows
         * DEBUG.LOG through DO_LOG_CRASH instead.
         */
        val DO_LOG = false

        val DO_LOG_CRASH = DEBUG.LOG

    }
}
