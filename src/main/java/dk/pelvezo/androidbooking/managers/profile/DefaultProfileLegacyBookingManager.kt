/*
 * Sends legacy active trips held in local storage to the profile server one at a time, then
 * removes that storage. importLegacyBookings runs on the UI thread inside a guard. Each server
 * call runs on a single IO thread. Each imported trip is dropped from the in-memory map, and the
 * map is then saved. The storage file is deleted only when nothing is left. The first server-error
 * failure is logged with a dump of the storage, and every failure is offered to the error channel.
 */
package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ServiceLegacyComponent
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.managers.StorageLegacyComponentBase
import dk.pelvezo.androidbooking.managers.profile.mapper.toProfileBookingImportDto
import dk.pelvezo.androidbooking.model.legacy.trip.TripStateInfoV1
import dk.pelvezo.androidbooking.model.legacy.trip.TripStorageDataV1
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profileBooking.ProfileActiveBookingServer
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForSingletonLegacyMigration
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.coroutines.BnrDispatchers
import dk.pelvezo.androidbooking.util.coroutines.guard.SingleActionCoroutineGuard

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel

class DefaultProfileLegacyBookingManager(
    private val app: ServiceLegacyComponent,
    storageLegacyComponent: StorageLegacyComponentBase,
    private val profileServerTokenHandler: ProfileServerTokenHandler,
    private val importErrorPublisher: Channel<Throwable>,
    private val activeTripStorageLayerV1: StorageLayerForSingletonLegacyMigration<TripStorageDataV1> = storageLegacyComponent.activeTripStorageLayerV1,
    private val appLog: AppLog = app.appLog,
) : ProfileLegacyBookingManager {

    /**
     * Shared across calls; every import pass runs through its executeGuarded.
     */
    private var bookingImportGuard = SingleActionCoroutineGuard()

    /**
     * Set by the first server-error report, so the large warning with dumped storage is written at
     * most once per manager instance rather than once per failed trip or call.
     */
    private var bookingImportFailureIsLogged = false

    /**
     * Builds a new server client on each call, so one is created per trip in the import loop.
     */
    internal fun getProfileBookingsServer(): ProfileActiveBookingServer =
        app.newProfileActiveBookingServer(app, profileServerTokenHandler)

    /**
     * Inserts or replaces the trip under its tripId, so a later import picks it up.
     */
    override fun addLegacyBookingForDebug(trip: TripStateInfoV1) {
        activeTripStorageLayerV1.update { storage ->
            storage.activeTripMap[trip.tripId] = trip
        }
    }

    /**
     * Reads only the in-memory instance and is true while at least one legacy trip remains.
     */
    override fun hasBookingsToImport(): Boolean =
        activeTripStorageLayerV1.getInstance().activeTripMap.isNotEmpty()

    override suspend fun importLegacyBookings() {
        AssertThread.ui()
        if(hasBookingsToImport()) {
            appLog.info(LogTag.ProfileImport, "Found Legacy Active Booking to import")
            bookingImportGuard.executeGuarded {
                val map = activeTripStorageLayerV1.getInstance().activeTripMap
                // Snapshots the values so that removing map entries inside the loop does not alter
                // what is being iterated.
                val trips = map.values.toList()
                trips.forEach {
                    try {
                        withContext(BnrDispatchers.IO_SINGLE_THREAD) {
                            // Each trip is sent as a one-element list, so a failing trip does not
                            // stop the others.
                            getProfileBookingsServer().importBooking(listOf(it).toProfileBookingImportDto())
                        }
                        // Only successful trips leave the map. For example, with 3 trips where the
                        // second fails, only that one remains for a later run.
                        map.remove(it.tripId) // Update list when importing is completed successfully

                        appLog.info(LogTag.ProfileImport, "Successfully imported booking ${it.tripId}, TurNr ${it.bookingNumber}")
                    } catch (e: Exception) {
                        // Rethrown so that the broad catch does not swallow coroutine
                        // cancellation.
                        if (e is CancellationException) throw e
                        // Errors without a server error status skip this log, but they are still
                        // published below.
                        if(ErrorService.isServerErrorStatusCode(e) && !bookingImportFailureIsLogged) {
                            bookingImportFailureIsLogged = true

                            // Serializes the current storage, which by now lacks the trips already
                            // imported in this pass.
                            val legacyData =
                                app.ksonStorage.encodeToString(
                                    TripStorageDataV1.serializer(),
                                    activeTripStorageLayerV1.getInstance()
                                )
                            // The ids list every trip in the snapshot, including those imported
                            // before the failure.
                            val ids =
                                trips.joinToString(","){ data -> data.tripId.toString() }

                            appLog.warn(
                                LogTag.ProfileImport,
                                AppLogReportException(
                                    message = "Failed to import booking list with ids: $ids\nUnderlying data:\n${legacyData}",
                                    t = e
                                )
                            )
                        }

                        // trySend does not suspend, and its result is ignored, so an error the
                        // channel does not accept is dropped.
                        publishImportError(e)
                    }
                }

                // Persists the removals and waits for the write to finish before the storage may
                // be deleted below.
                activeTripStorageLayerV1.save()
                activeTripStorageLayerV1.waitForCompletion()

                // Make sure to just remove legacy booking file if everything was successfully imported
                if(map.isEmpty()) {
                    activeTripStorageLayerV1.deleteUnderlyingStorageAndDestroy()
                }
            }
        } else {
            // Just remove the now unneeded legacy booking storage
            activeTripStorageLayerV1.deleteUnderlyingStorageAndDestroy()
        }
    }

    private fun publishImportError(e: Exception) {
        importErrorPublisher.trySend(e)
    }
}
