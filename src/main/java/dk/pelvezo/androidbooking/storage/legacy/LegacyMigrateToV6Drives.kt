/*
 * Moves legacy per-drive JSON records from the pre-user-sync drive cache into the finished-trip
 * and active-trip storages. Both public entry points pass ids through migrateIds, which loads each
 * record, runs a storage action and sorts the id into a MigrationInterimData bucket. The caller
 * then waits for the target storage to complete before deleting legacy records, and logs totals
 * through sendAppLogForDriveMigration. The active path first handles the single legacy
 * booking-state file and deletes that file at the end.
 */
package dk.pelvezo.androidbooking.storage.legacy

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppUpdate
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripStorage
import dk.pelvezo.androidbooking.managers.finishedTrip.mapper.toFinishedTripV1
import dk.pelvezo.androidbooking.managers.finishedTrip.mapper.toTripStateInfoV1
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingStorage
import dk.pelvezo.androidbooking.mapper.toNewTripModel
import dk.pelvezo.androidbooking.model.legacy.booking.LegacyBookingStateInfo
import dk.pelvezo.androidbooking.model.legacy.trip.mapper.toNewModel
import dk.pelvezo.androidbooking.storage.legacy.model.drive.Drive
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType
import dk.pelvezo.androidbooking.storage.model.serializerWithoutLifeCycle
import dk.pelvezo.androidbooking.storage.storageProvider.StorageProviderByFile
import dk.pelvezo.time.timer.Timer

class LegacyMigrateToV6Drives(
    private val app: AppComponent,
    private val activeTripStorage: ActiveBookingStorage,
    private val finishedTripStorage: FinishedTripStorage,
    private val appLog: AppLog = app.appLog,
) {
    /**
     * Legacy source store; both migrations read from it and delete from it.
     */
    private val driveCacheOldPreUserSync = LegacyDrivePreUserSyncStorage(app)

	/**
	 * Fills and returns the same data object. A null, empty or "{}" record counts as missing and
	 * is never deserialized. Exceptions from the action are caught per id, so one bad drive does
	 * not stop the rest, and the failure text keeps the raw JSON. Deserialization sits outside the
	 * try, so its exceptions reach the caller.
	 */
	private fun migrateIds(data: MigrationInterimData, ids: List<Long>, what: String, action: (Drive) -> Unit): MigrationInterimData {
		ids.forEach { id ->
			val jsonRaw = driveCacheOldPreUserSync.loadDriveRawJson(id)
			if (jsonRaw.isNullOrEmpty() || jsonRaw == "{}")
				data.missingFileIds.add(id)
			else {
				val drive: Drive = driveCacheOldPreUserSync.deserializeRawJSon(jsonRaw)
				val receiptId = drive.id
				try {
					action(drive)
					data.migratedIds.add(receiptId!!)
				} catch (e: Exception) {
					val exceptionMsg = "id ${receiptId}, ${what}=${jsonRaw}"
					data.failures.add(exceptionMsg)
					data.failureExceptions.add(e)
				}
			}
		}
		return data
	}

    suspend fun startMigrateFinishedTripReceipts() {
        val timerMigrationFinish = Timer().startTimer()
        val results = mutableListOf<MigrationInterimData>()
		// Works in batches of 100: 250 ids give batches of 100, 100 and 50, and each batch is
		// flushed and cleaned up before the next one starts.
		driveCacheOldPreUserSync.getAllDriveIds().chunked(100).forEach { ids100 ->
			val r = migrateIds(MigrationInterimData(), ids100, "finishedDrive") { drive ->
				val tripId = drive.id!!
				finishedTripStorage.put(drive.toFinishedTripV1(tripId))
			}
            // Legacy records are deleted only after the puts for this batch have completed.
            finishedTripStorage.waitForCompletion()
            driveCacheOldPreUserSync.deleteDrives(r.migratedIds)
            // Missing records are removed too. Failed ids are in neither list, so their legacy
            // records stay.
            driveCacheOldPreUserSync.deleteDrives(r.missingFileIds)
			results.add(r)
		}
		sendAppLogForDriveMigration(results.toList(), TripType.Receipt, timerMigrationFinish)
    }

    suspend fun migrateActiveTripsBlocking() {
        val timerMigrationActive = Timer().startTimer()
		// Mutable so that the active booking's uid can be taken out before the drive loop.
		val activeDriveIdsIncludingMissingPayments: MutableList<Long> = driveCacheOldPreUserSync.getAllDriveIdsInProgressOrMissingPayments().toMutableList()
        // Migrate active legacy booking
        val legacyBookingProvider = StorageProviderByFile<LegacyBookingStateInfo>(app, StorageNameWithType.LegacyV5BookingState.serializerWithoutLifeCycle(app))
        val activeBooking = legacyBookingProvider.load()
        if (activeBooking != null) {
			// Keeps the same trip from being migrated a second time as an in-progress drive.
			activeDriveIdsIncludingMissingPayments.remove(activeBooking.bookingUid) // Remove the active booking from the drive list
			driveCacheOldPreUserSync.deleteDriveInProgress(activeBooking.bookingUid) // Remove the active booking from the drives in progress
            appLog.info(LogSubTagAppUpdate.MigrateV5ActiveBooking, "Found active booking with TurNr ${activeBooking.bookingNumber}")
            // Expired or invalid bookings are only logged, but the legacy file is still deleted
            // below.
            if (activeBooking.isValid() && activeBooking.isBookingOrRideSharingInProgress())
                activeTripStorage.add(activeBooking.toNewTripModel())
            else
                appLog.info(LogSubTagAppUpdate.MigrateV5ActiveBooking, "Skipped active booking which is expired: TurNr ${activeBooking.bookingNumber}, uid=${activeBooking.bookingUid}")
        } else {
            appLog.info(LogSubTagAppUpdate.MigrateV5ActiveBooking, "No active legacy booking found")
        }
        // Migrate drives in progress or with missing payments
		if (activeDriveIdsIncludingMissingPayments.isNotEmpty()) {
			val data = migrateIds(MigrationInterimData(), activeDriveIdsIncludingMissingPayments, "driveInProgress") { drive ->
				val legacyBooking = drive.toTripStateInfoV1(isFinishedTrip = false)
				activeTripStorage.add(legacyBooking.toNewModel())
			}
			// Only migrated and missing ids leave the in-progress records. Failed ones remain.
			driveCacheOldPreUserSync.deleteDrivesInProgress(data.migratedIds)
			driveCacheOldPreUserSync.deleteDrivesInProgress(data.missingFileIds)
			appLog.info(LogSubTagAppUpdate.MigrateV5ActiveBooking, "Found ${activeDriveIdsIncludingMissingPayments.size} active bookings (from bookings with missing receipt-data)")
			sendAppLogForDriveMigration(migrationData = listOf(data), TripType.Active, timerMigrationActive)
		} else {
			appLog.info(LogSubTagAppUpdate.MigrateV5ActiveBooking, "Found drive in progress")
        }

		// Always clean up the legacy active booking file
		activeTripStorage.waitForCompletion()
        legacyBookingProvider.delete()
    }

	/**
	 * Sums the counters over all batches. For example, batches with 100 and 40 migrated ids and
	 * one failure give totalMigrated 140 and totalFailed 1. That produces an error log with the
	 * counts, then a second error listing the failing JSON. failuresAll holds the comma-joined
	 * missing ids.
	 */
	private fun sendAppLogForDriveMigration(migrationData: List<MigrationInterimData>, what: TripType, timerMigrationFinish: Timer) {
		val totalMigrated = migrationData.fold(0) { total, r -> total + r.migratedIds.size }
		val totalMissing = migrationData.fold(0) { total, r -> total + r.missingFileIds.size }
		val totalFailed = migrationData.fold(0) { total, r -> total + r.failures.size }
		val details = migrationData.fold(mutableListOf<String>()) { list, r ->
			list.addAll(r.failures)
			list
		}
		val failuresAll = migrationData.fold(mutableListOf<Long>()) { list, r ->
			list.addAll(r.missingFileIds)
			list
		}.joinToString(",")
		// Nothing is logged when no drive migrated or failed, even if some records were missing.
		if (totalMigrated > 0 || totalFailed > 0) {
			if (totalMissing > 0 || totalFailed > 0) {
				appLog.error(LogSubTagAppUpdate.MigrateV5Trips, "Finished migration of $what: $totalMigrated successful plus $totalFailed failing drives plus $totalMissing missing drives, took ${timerMigrationFinish.elapsedTimeAsString}\nMissing: ${failuresAll}")
				if (totalFailed > 0)
					appLog.error(LogSubTagAppUpdate.MigrateV5Trips, "Migration failures of $totalFailed $what with json:\n${details.joinToString(separator = "\n")}")
			} else {
				appLog.info(LogSubTagAppUpdate.MigrateV5Trips, "Finished migration of $what: $totalMigrated successful, took ${timerMigrationFinish.elapsedTimeAsString}")
			}
		}
	}

	/**
	 * Per-batch accumulator filled by migrateIds. migratedIds and missingFileIds drive deletion,
	 * and failures hold "id, what=json" text for the log.
	 */
	private class MigrationInterimData(
		val failures: MutableList<String> = mutableListOf(),
		val failureExceptions: MutableList<Throwable> = mutableListOf(),
		val migratedIds: MutableList<Long> = mutableListOf(),
		val missingFileIds: MutableList<Long> = mutableListOf(),
	)

	/**
	 * Its toString value ("Receipt" or "Active") appears in the log messages.
	 */
	private enum class TripType {
		Receipt, Active
	}
}
