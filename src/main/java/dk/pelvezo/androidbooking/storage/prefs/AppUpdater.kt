/*
 * Runs one-time storage cleanup and data migrations when the version code saved in BookingPrefs
 * differs from the version code this class reports as current. The saved code and name are read
 * once at construction, so every call on one instance sees the same old version even after the
 * prefs are updated. preMigrateCleanup deletes or checks files for each threshold the old version
 * is below, and migrateOnAppUpdate runs onUpdate's data migrations, saves the current version code
 * in the prefs and then requests log shipping. Each step is an independent "oldAppVersion < N" or
 * range check, so a device that skips several releases runs every step it missed in ascending
 * order, and a fresh install with old version 0 passes every "< N" check.
 */
package dk.pelvezo.androidbooking.storage.prefs

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogField
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppStart
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.AppLegacyComponent
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.managers.centralData.model.CentralCacheData
import dk.pelvezo.androidbooking.managers.user.model.toProfilePhone
import dk.pelvezo.androidbooking.model.legacy.trip.mapper.toNewModel
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingServiceMigration
import dk.pelvezo.androidbooking.storage.FileContext
import dk.pelvezo.androidbooking.storage.bitmapCache.clear
import dk.pelvezo.androidbooking.storage.legacy.LegacyMigrateToV6
import dk.pelvezo.androidbooking.storage.legacy.model.profile.Legacy67ProfileData
import dk.pelvezo.androidbooking.storage.model.StorageLocation
import dk.pelvezo.androidbooking.storage.model.StorageName
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType
import dk.pelvezo.androidbooking.storage.model.deleteUnderlyingStorageFile
import dk.pelvezo.androidbooking.storage.model.getFileWithExtension
import dk.pelvezo.androidbooking.storage.model.getRoot
import dk.pelvezo.androidbooking.storage.model.readFileAndDecodeWithoutWarning
import dk.pelvezo.androidbooking.storage.model.serializerWithoutLifeCycle
import dk.pelvezo.androidbooking.storage.serializer.ISerializer
import dk.pelvezo.androidbooking.storage.serializer.Serializer
import dk.pelvezo.androidbooking.storage.storageLayer.createImmutableStorageLayer
import dk.pelvezo.androidbooking.storage.storageProvider.loadStorageProviderSingleInstance
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Compares the saved version with the current one and picks the migration steps. The same
 * bookingPrefs object supplies the old version and records the new one.
 */
class AppUpdater(
    private val bookingPrefs: BookingPrefs,
    private val fileContext: FileContext,
) {
    /**
     * Captured at construction and never refreshed; the log messages below treat 0 as a fresh
     * install or wiped app data.
     */
    val oldAppVersionCode = bookingPrefs.oldAppVersionCode
    val oldAppVersionName = bookingPrefs.oldAppVersionName

    /**
     * True when the saved code differs from the current one, for example saved 342 against current
     * 351, or when the debug flag forces the update path.
     */
    private fun isAppUpdated(): Boolean =
        (oldAppVersionCode != getNewAppVersion()) || DEBUG.debugAppUpdated


    /**
     * Gate for the cleanup steps; when the saved code already equals the current code and the
     * debug flag is off, nothing is deleted.
     */
    fun preMigrateCleanup(app: AppRootComponent) {
        if (isAppUpdated()) preMigrateCleanupIfUpdated(app, oldAppVersionCode)
    }

    /**
     * Takes the old version as a parameter rather than reading the field, so it runs for any
     * version passed in and does not check isAppUpdated itself.
     */
    fun preMigrateCleanupIfUpdated(app: AppRootComponent, oldAppVersion: Int) {
        val appLog = app.appLog
        // Version 0 gets an extra install log entry before the common update entry below.
        if (oldAppVersion == 0) {
            appLog.info(
                LogSubTagAppStart.AppInstall,
                "Detected fresh install. This may be an app-transfer migration or a previous user who reinstalled or wiped appData. See also PlayStore stats 'Devices > Install Events', and 'Users > User Acquisition'"
            )
        }
        appLog.info(
            LogTag.AppUpdate,
            "Running preMigrate steps, oldAppVersion=${oldAppVersion}, currentAppVersion=${getNewAppVersion()}. See also tag=${LogSubTagAppStart.AppInstall.logTag.name}, subtag=${LogSubTagAppStart.AppInstall.name}]",
            {
                withExtra1(oldAppVersion.toString())
                withExtra2(getNewAppVersion().toString())
                withExtraNumber1(oldAppVersion)
                withExtraNumber2(getNewAppVersion())
            }
        )

        // Serializers created by the local helpers are collected here so their pending writes can
        // be awaited together at the end of this method.
        val serializersToAwaitCompleteAfterRun = mutableListOf<ISerializer<*>>()

        fun StorageNameWithType<*>.deleteBadFiles(): ISerializer<*> {
            val serializer = serializerWithoutLifeCycle(app)
            serializer.listAllStoredBadFileNames().forEach {
                serializer.deleteBadByFilename(it)
            }
            serializersToAwaitCompleteAfterRun.add(serializer)
            return serializer
        }

        // Deletes every stored key of this storage through its serializer and registers the
        // serializer, so the deletes are awaited before the method returns.
        suspend fun StorageNameWithType<*>.deleteAllFiles(): ISerializer<*> {
            val serializer = serializerWithoutLifeCycle(app)
            serializer.listAllStoredKeys().forEach {
                serializer.delete(it)
            }
            serializersToAwaitCompleteAfterRun.add(serializer)
            return serializer
        }

        // For folders the whole tree is removed. For files it deletes only "name.json" and bad
        // files of the form "name.json…bad", then lists the folder again to warn about any
        // remaining "name." files, such as other extensions or deletes that failed.
        fun deleteFilesAtLocation(log: AppLog, location: StorageLocation, filename: String, isFolder: Boolean) {
            val root = location.getRoot(app)
            if (isFolder) {
                File(root, filename).deleteRecursively()
            } else {
                // Lookup first, and delete later.
                root.listFiles()?.filter {
                    // Matches the exact JSON file or any name starting with "name.json" and ending
                    // in ".bad", which covers suffixed bad copies.
                    it.name == (filename + ".json")
                            || (it.name.startsWith(filename + ".json") && it.name.endsWith(".bad"))
                }?.forEach {
                    val deleteSuccess = it.delete()
                    log.info(LogTag.AppUpdate, "Deleting file on preMigrate ${it.name}: success=$deleteSuccess", {
                        withExtra1(it.name)
                        withExtra2(deleteSuccess.toString())
                    })
                }
                // The second listing runs after the deletes, so only files that still exist are
                // reported.
                root.listFiles()?.filter {
                    it.name.startsWith(filename + ".")
                }?.forEach {
                    log.warn(LogTag.AppUpdate, "This file not deleted: ${it.name}")
                }
            }
        }
        // Pulls location, filename and folder flag from the StorageName so callers pass one value.
        fun deleteStorageFiles(name: StorageName, log: AppLog) {
            deleteFilesAtLocation(log, name.storageLocation, name.filename, name.isFolder)
        }

        // Each threshold is an independent check, so an old version of 200 runs this block and
        // every later one in order.
        if (oldAppVersion < 208) {
            deleteStorageFiles(StorageName.LegacyLogCache, appLog)
        }
        if (oldAppVersion < 238) {
            // runBlocking keeps the calling thread waiting until the suspend delete completes, so
            // later steps see the file gone.
            runBlocking {
                deleteUnderlyingStorageFile(StorageNameWithType.ProfileActiveBookings, app)
            }
        }
        if (oldAppVersion < 270) {
            runBlocking {
                deleteUnderlyingStorageFile(StorageNameWithType.LegacyCentralDataCache, app)
                deleteUnderlyingStorageFile(StorageNameWithType.ProfileTrips, app)
            }
            // This legacy file uses a .txt extension, so it is resolved directly and deleted only
            // if present.
            val file = getFileWithExtension(StorageName.LegacyMapLastGpsLocation, app, ".txt")
            if (file.exists()) {
                file.delete()
            }
        }
        if (oldAppVersion < 282) {
            // Cache directories are wiped through the FileContext passed to the constructor, not
            // the one from the component.
            fileContext.wipeCacheDirs()
        }
        if (oldAppVersion < 299) {
            runBlocking {
                // we technically don't need to lookup first, other than 'to inspect whether it exists'
                val file = getFileWithExtension(StorageName.CentralCache, app, ".json")
                // The before and after existence checks only feed the trace log; they do not
                // affect what is deleted.
                val existsBefore = file.exists()
                deleteUnderlyingStorageFile(StorageNameWithType.CentralCache, app)
                val existsAfter = file.exists()
                appLog.trace(LogTag.AppUpdate, "CentralCache: Exists before: $existsBefore, exists after: $existsAfter, file: $file")
            }
        }
        if (oldAppVersion < 304) {
            runBlocking {
                getFileWithExtension(StorageName.TempMigration, app, ".json").let { tempMigrationFile ->
                    if (tempMigrationFile.exists()) {
                        // A ProfileToken that loads with a non-null refreshToken counts as logged
                        // in, which makes the TempMigration file redundant.
                        val canParseProfileTokenIsLoggedIn = loadStorageProviderSingleInstance(StorageNameWithType.ProfileToken.serializerWithoutLifeCycle(app))?.refreshToken != null
                        if (canParseProfileTokenIsLoggedIn) {
                            // This means we are already logged in, so discard the file
                            val deleteSuccess = tempMigrationFile.delete()
                            appLog.info(LogTag.AppUpdate, "TempMigration file found, User already logged in, deleting TempMigration file, deleteSuccess=${deleteSuccess}"
                            ) {
                                withExtra1("TempMigration")
                            }
                        } else {
                            // make sure it can parse, or we delete it
                            val canParseTempMigration = StorageNameWithType.TempMigration.readFileAndDecodeWithoutWarning(app, tempMigrationFile) != null
                            if (!canParseTempMigration) {
                                val deleteSuccess = tempMigrationFile.delete()
                                appLog.info(LogTag.AppUpdate, "TempMigration file found, but unable to parse content (or empty), deleting TempMigration file, deleteSuccess=${deleteSuccess}"
                                ) {
                                    withExtra1("TempMigration")
                                }
                            }
                        }
                    }
                }
            }
        }
        if (oldAppVersion < 308) {
            // Removes bad files across all storages in one call, unlike the per-storage deletes
            // elsewhere.
            Serializer.deleteAllBadFilesForAllStorage(app)
        }
        if (oldAppVersion < 313) {
            runBlocking {
                // Uses the local helper, so the serializer is added to the await list used below.
                StorageNameWithType.ProfileTrips.deleteAllFiles()
            }
        }
        if (oldAppVersion < 317) {
            deleteStorageFiles(StorageName.LegacyUnusedFinishedTripKeys, appLog)
            deleteStorageFiles(StorageName.LegacyUnusedAppLogVersionKeys, appLog)
        }
        if (oldAppVersion < 323) {
            deleteStorageFiles(StorageName.ProfileCivic, appLog)
            deleteStorageFiles(StorageName.ProfileTrips, appLog)
        }
        if (oldAppVersion < 342) {
            deleteStorageFiles(StorageName.LegacySecurity, appLog)
        }
        // Blocks until every registered serializer has finished its queued updates, so the cleanup
        // is complete before the method returns.
        runBlocking {
            serializersToAwaitCompleteAfterRun.forEach {
                it.waitForUpdateCompletion()
            }
        }
    }

    /**
     * Does nothing unless isAppUpdated is true. The new version code is saved only after onUpdate
     * returns, so if onUpdate throws, the version stays old and the steps run again on the next
     * start.
     */
    fun migrateOnAppUpdate(app: AppLegacyComponent) {
        val appLog = app.appLog
        if (isAppUpdated()) {
            // Adds the old version to the global log fields so later log entries carry it.
            appLog.appLogMapGlobal.putField(LogField.oldAppVersion, oldAppVersionCode.toString())
            appLog.info(LogSubTagAppStart.AppUpdate, "App updated from ${oldAppVersionCode} to ${getNewAppVersion()}${if (oldAppVersionCode == 0) " - New App install (or data wiped)" else ""}",
                {
                    withExtra1(oldAppVersionCode.toString())
                    withExtraNumber1(oldAppVersionCode)
                    // Version 0 is tagged as an install or wipe in the log extras.
                    if (oldAppVersionCode == 0) {
                        withExtra2("InstallOrWipe")
                    }
                }
            )
            onUpdate(app, oldAppVersionCode, oldAppVersionName, getNewAppVersion())
            // Saving the version here stops the next start from repeating the migrations.
            bookingPrefs.postAppUpdateSetCurrentAppVersionCode()
            app.appLogService.requestShipLogs()
            appLog.trace(LogSubTagAppStart.AppUpdate, "Finished App update to ${getNewAppVersion()}")
        }
    }

    /**
     * Resolves the name under the app files path and deletes it only if it exists; a missing file
     * is ignored.
     */
    private fun delete(fileContext: FileContext, filename: String) {
        val file = fileContext.filesPath(filename)
        if (file.exists()) file.delete()
    }

    /**
     * The LegacyMigrateToV6 instance provides the legacy storage layers and managers used by most
     * steps below, so one instance is shared across all of them.
     */
    private fun onUpdate(app: AppLegacyComponent, oldAppVersion: Int, oldAppVersionName: String?, newAppVersion: Int) {
        val v6migrateToV6 = LegacyMigrateToV6(app)
        val storageLegacy = v6migrateToV6.storageLegacy
        val appLog = app.appLog
        val fileContext = app.fileContext

        appLog.info(LogTag.AppUpdate, "Running onUpdate steps, oldAppVersion=${oldAppVersion}", {
            withExtra1(oldAppVersion.toString())
        })

        if (oldAppVersion < 55) {
            // 0 == new install
            deleteLogoCacheFromInternalFileStorage(app.appContext)
        }
        // Clears prefs fields that only versions before 86 used.
        if (oldAppVersion < 86) {
            app.bookingPrefs.clearOldVersionCode86Fields()
        }

        // Runs the 6.0 migration first, then removes legacy files by name from the files path.
        if (oldAppVersion < 150) {
            v6migrateToV6.migrateToVersion_6_0()
            delete(fileContext, "Location.txt")
            delete(fileContext, "doubleLocation.txt")
            delete(fileContext, "central.json")
        }

        // Applies only when the old version is exactly 170, not to every version below it.
        if (oldAppVersion == 170) {
            // fix bad
            val serializer = StorageNameWithType.FinishedTrips.serializerWithoutLifeCycle(app)
            val finishedTripStorage = v6migrateToV6.finishedTripStorage

            val badKeysBeforeFix = serializer.listAllStoredBadFileNames()
            val countBadKeysBeforeFix = badKeysBeforeFix.size

            // Each bad file is loaded, files that fail to load are dropped, and the rest are
            // sorted by booking pickup time so they are stored oldest first. Each trip is put into
            // finished trip storage before its bad file is deleted, so a trip is not lost between
            // the two steps.
            badKeysBeforeFix
                .map { key -> serializer.loadBadByFilename(key)?.let { KeyPair(key, it) } }
                .filterNotNull()
                .sortedBy { it.trip.trip.booking.pickupTime }
                .forEach {
                    finishedTripStorage.put(it.trip)
                    serializer.deleteBadByFilename(it.filename)
                }

            // Waiting for the serializer makes the "after" count below reflect the deletes.
            runBlocking { serializer.waitForUpdateCompletion() }

            val countBadKeysAfterFix = serializer.listAllStoredBadFileNames().size

            appLog.info(LogTag.PostUpgradeTrips, "PostUpgrade: " + finishedTripStorage.keys.size + " Finished trips, bad keys before fix: $countBadKeysBeforeFix, bad keys after fix: $countBadKeysAfterFix")

        }
        // Runs the 6.0.21 migration, starts analytics for users with finished trips, clears the
        // map bitmap cache and deletes a legacy central data file.
        if (oldAppVersion < 194) {
            v6migrateToV6.migrateToVersion_6_0_21()

            if (v6migrateToV6.hasFinishedTrip()) {
                (app.analyticsBookingService as AnalyticsBookingServiceMigration).initiateOnAppUpdateWithPreviousCompletedTrips()
            }

            v6migrateToV6.googleMapBitmapCache.clear()

            val getFileWithExtension = getFileWithExtension(StorageName.LegacyCentralData0, app, ".json")
            getFileWithExtension.delete()
        }

        // Runs the pre-Netaxept migration for users coming from versions older than 205.
        if (oldAppVersion < 205) {
            v6migrateToV6.migrateFromVersion6PreNetaxept()
        }
        // Only runs when a version name was saved; it logs all bad files with their content before
        // deleting bad files for the listed storages.
        if (oldAppVersion < 219) {
            if (oldAppVersionName != null) {
                Serializer.logAllBadFilesWithContent(app)
                Serializer.deleteBadFilesForStorage(app, appLog, fileContext, StorageName.LegacyUser6)
                Serializer.deleteBadFilesForStorage(app, appLog, fileContext, StorageName.AppSettings)
                if (app.appVersionInfo.deviceId == "0123456789abcdef") {
                    Serializer.deleteBadFilesForStorage(app, appLog, fileContext, StorageName.FinishedTrips)
                }
            }
        }
        // Copies the legacy user's phone into the registered phones when legacy user info exists.
        if (oldAppVersion < 237) {
            val userDataManager = v6migrateToV6.userDataManager
            val userInfo = userDataManager.legacyUserInfo
            userInfo?.let {
                userDataManager.addRegisteredPhone(it.phone.toProfilePhone())
            }

            val legacyAppSettingsStorageLayerV291 = storageLegacy.legacyAppSettingsStorageLayerV291
            // Moves an accepted legacy flag to termsAcceptedId = 1 and nulls it, so this
            // branch does nothing once the flag has been moved.
            if (legacyAppSettingsStorageLayerV291.getInstance().isTermsAccepted != null) {
                legacyAppSettingsStorageLayerV291.update { oldSettings ->
                    oldSettings.copy(
                        termsAcceptedId = if (oldSettings.isTermsAccepted == true) 1 else oldSettings.termsAcceptedId,
                        isTermsAccepted = null,
                    )
                }
            }

            // The legacy recent finished trip is copied into profile active bookings only if that
            // slot is still empty, so an existing value there is not overwritten.
            val activeTripStorageLayerV1 = storageLegacy.activeTripStorageLayerV1
            val recentFinishedTrip = activeTripStorageLayerV1.getInstance().recentFinishedTrip
            if (recentFinishedTrip != null) {
                val profileActiveBookingStorageLayerV291 = storageLegacy.profileActiveBookingStorageLayerV291
                if (profileActiveBookingStorageLayerV291.getInstance().recentFinishedTrip == null) {
                    profileActiveBookingStorageLayerV291.update { oldActiveBookingsDataToUpdate ->
                        oldActiveBookingsDataToUpdate.copy(
                            recentFinishedTrip = recentFinishedTrip.toNewModel(),
                        )
                    }
                }
                // always forced clear TripStorageLayer1.
                activeTripStorageLayerV1.update {
                    it.recentFinishedTrip = null
                }
            }
        }
        // Internal test builds only: bad finished trip files are deleted instead of repaired.
        if (oldAppVersion < 242) {
            if (app.appVersionInfo.isInternalTest) {
                // fix bad via deletion
                val serializer = StorageNameWithType.FinishedTrips.serializerWithoutLifeCycle(app)
                serializer.listAllStoredBadFileNames().forEach {
                    serializer.deleteBadByFilename(it)
                }
            }
        }
        // Covers only old versions 261 and 262.
        if (oldAppVersion in 261..262) {
            fun deleteAllEmptyActiveTripStorage(app: AppRootComponent) {
                val serializer = StorageNameWithType.LegacyActiveTrips1.serializerWithoutLifeCycle(app)
                serializer.listAllStoredBadFileNames().forEach {
                    val loadedData = serializer.loadBadByFilename(it)
                    if (loadedData != null) {
                        // Deletes a bad file only when its activeTripMap is present and empty; a
                        // null map or a map with trips keeps the file.
                        if (loadedData.activeTripMap?.isEmpty() == true) {
                            serializer.deleteBadByFilename(it)
                            appLog.info(LogTag.PostUpgradeTrips, "PostUpgrade: Deleted bad from beta-app ${it} as it was empty of ActiveTrips")
                        }
                    }
                }

                // Every bad profile active bookings file is deleted regardless of content.
                val serializerProfileActiveBookings = StorageNameWithType.ProfileActiveBookings.serializerWithoutLifeCycle(app)
                serializerProfileActiveBookings.listAllStoredBadFileNames().forEach {
                    // delete all bad files
                    serializerProfileActiveBookings.deleteBadByFilename(it)
                    appLog.info(LogTag.PostUpgradeTrips, "PostUpgrade: Deleted bad from beta-app ${it}")
                }
            }
            deleteAllEmptyActiveTripStorage(app)
        }

        if (oldAppVersion < 270) {
            v6migrateToV6.migrateToVersion_270_AppTransferProfileFromAarhusServer()
        }
        // Covers old versions 276 and 277 only.
        if (276 <= oldAppVersion && oldAppVersion < 278) {
            val oldBadFileName = "UserData0.json.118-276.bad"
            fun deleteTempBadMigrationDataIfManuallyAlreadyLoggedIn(app: AppRootComponent) {
                val serializer = StorageNameWithType.LegacyUser5.serializerWithoutLifeCycle(app)
                val immutableStorageLegacyProfileData1 = StorageNameWithType.LegacyProfile1.createImmutableStorageLayer(app) { Legacy67ProfileData() }
                // Acts only when this exact bad file name is listed for the storage.
                if (serializer.listAllStoredBadFileNames().contains(oldBadFileName)) {
                    // Check if the user has logged in-app already, and we can therefor discard the bad file
                    val legacyLocalProfileToken = immutableStorageLegacyProfileData1.getInstance().profileToken
                    // With a legacy profile token present, the user has already logged in, so the
                    // bad file is discarded. Without one, the bad file is restored and the 6.0 and
                    // 270 migrations are rerun so its data goes through them again.
                    if (legacyLocalProfileToken != null) {
                        serializer.deleteBadByFilename(oldBadFileName)
                        appLog.info(LogTag.AppUpdate, "Deleted users bad migration file $oldBadFileName as user already logged in manually")
                    } else {
                        appLog.warn(LogTag.AppUpdate, "Fixing users bad migration, restore $oldBadFileName, and rerun migrations")
                        serializer.restoreBadByFilenameToKey(oldBadFileName, "")

                        // rerun migrations
                        v6migrateToV6.migrateToVersion_6_0()
                        v6migrateToV6.migrateToVersion_270_AppTransferProfileFromAarhusServer()
                    }
                }
            }
            deleteTempBadMigrationDataIfManuallyAlreadyLoggedIn(app)
        }
        // Rebuilds the central cache with only its map; every other field takes the
        // CentralCacheData constructor defaults.
        if (oldAppVersion < 278) {
            val centralStorageLayerV291 = storageLegacy.centralStorageLayerV291
            centralStorageLayerV291.update { oldCentralCacheData ->
                CentralCacheData(map = oldCentralCacheData.map)
            }
        }
        if (oldAppVersion < 282) {
            val legacyAppSettingsStorageLayerV291 = storageLegacy.legacyAppSettingsStorageLayerV291
            legacyAppSettingsStorageLayerV291.update { oldAppSettings ->
                oldAppSettings.copy()
            }
        }
        // Moves the profile token into its own file, as named by the migration method.
        if (oldAppVersion < 291) {
            v6migrateToV6.migrateToVersion_291_ProfileTokenInSeparateFile_AndFixAarhusServerProfileTokenByAppTransferring()
        }
        // Clears the map bitmap cache from the component.
        if (oldAppVersion < 316) {
            app.googleMapBitmapCache.clear()
        }
        // Runs the 322 app settings split migration.
        if (oldAppVersion < 322) {

            v6migrateToV6.migrateToVersion_322_AppSettingsDataWithLocalInInSeparateFile()
        }


        // Logs bad files after all version steps, so the log shows what is left after migration.
        Serializer.logAllBadFilesWithContent(app)

        // Glide's disk cache clear must not run on the main thread, so it is launched on the IO
        // dispatcher and not awaited; onUpdate may return before it finishes.
        CoroutineScope(Dispatchers.IO).launch {
            Glide.get(app.appContext).clearDiskCache()
        }

        val profileManager = v6migrateToV6.profileManager
        val finishedTripManager = v6migrateToV6.finishedTripManager
        // Records a receipt count statistic on every update, tagged by whether a profile is logged
        // in.
        appLog.info(LogTag.Statistics,
            "User has ${finishedTripManager.receiptCount} receipts (at AppUpdate $oldAppVersion -> $newAppVersion)"
        ) {
            withExtra1(if (profileManager.isLoggedIn) "Profile" else "Local")
            withExtra2("StatisticsReceipts")
            withExtraNumber1(finishedTripManager.receiptCount)
        }
    }

    /**
     * Current version code that the saved code is compared with; it is also the value logged as
     * the new version.
     */
    private fun getNewAppVersion(): Int {
        return 351
    }

    /**
     * Pairs a bad file name with its loaded content so the file can be deleted after the content
     * is stored again.
     */
    private data class KeyPair<T>(val filename: String, val trip: T)

    companion object {
        /**
         * Deletes top-level files in the internal files directory whose names end in "_Logo" or
         * equal "logo_cache_keys"; directories are skipped. If listFiles returns null, for example
         * on an I/O error, it returns without deleting anything.
         */
        private fun deleteLogoCacheFromInternalFileStorage(context: Context) {
            val filesDir = context.filesDir
            if (filesDir.exists()) {
                val files = filesDir.listFiles()
                if (files == null) return
                files
                    .filter { !it.isDirectory && (it.name.endsWith("_Logo") || it.name == "logo_cache_keys") }
                    .forEach {
                        val delete = it.delete()
                        // A failed delete is only logged, and the method goes on to the next file.
                        if (delete) {
                            Log.d(TAG, "Deleted old Logo file: ${it.absolutePath}")
                        } else {
                            Log.d(TAG, "Failed to delete old Logo file: ${it.absolutePath}")
                        }
                    }
            }
        }
    }
}
