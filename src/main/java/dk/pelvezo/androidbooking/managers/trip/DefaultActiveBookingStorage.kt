/*
 * Keeps the app's active bookings, hidden bookings, the most recent finished trip and a refresh
 * timestamp in one immutable ActiveBookingStorageData held by a StorageLayerForImmutable. Each
 * read takes the current snapshot through getData. Each change goes through update, which passes a
 * copy-based transform to the storage layer, so callers never change a snapshot in place. Active
 * and hidden bookings are persistent maps keyed by TripId, so put and remove return new maps that
 * are then copied into the new snapshot. waitForCompletion lets a caller suspend until the layer's
 * background work, such as persisting, is done.
 */
package dk.pelvezo.androidbooking.managers.trip

import android.util.Log
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagTripUpdate
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.removeAll
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBookingStorageData
import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable
import dk.pelvezo.androidbooking.util.AssertThread
import kotlinx.collections.immutable.PersistentMap

/**
 * appLog defaults to the AppLogComponent's appLog, so callers only need to pass a different one to
 * redirect trace output.
 */
class DefaultActiveBookingStorage(app: AppLogComponent,
                                  private val activeBookingStorageLayer: StorageLayerForImmutable<ActiveBookingStorageData>,
                                  private val appLog: AppLog = app.appLog) : ActiveBookingStorage {

    /*************************************************************************************************************
     *** data / update functions (access is synchronized)
     *************************************************************************************************************/

    @Synchronized
    private fun getData(): ActiveBookingStorageData = activeBookingStorageLayer.getInstance()

    /**
     * Holds this instance's lock for the whole storage-layer update call, so two writers on the
     * same object don't interleave their calls. getData takes the same lock.
     */
    @Synchronized
    private fun update(action: (ActiveBookingStorageData) -> ActiveBookingStorageData) {
        activeBookingStorageLayer.update(action)
    }

    override var refreshBookingsSinceTimestamp: Long?
        get() = getData().refreshBookingsSinceTimestamp
        set(value) {
            // Only the timestamp changes; the maps and recentFinishedTrip are carried over from
            // the current snapshot by copy.
            update {
                it.copy(refreshBookingsSinceTimestamp = value)
            }
        }

    override var recentFinishedTrip: FinishedTrip?
        get() = getData().recentFinishedTrip
        set(value) {
            update {
                it.copy(recentFinishedTrip = value)
            }
        }

    /*************************************************************************************************************
     *** bookings management: "getBookings", "remove"
     *************************************************************************************************************/

    override val bookings: List<TripStateInfo> get() = getData().activeTripMap.values.toList()
    override val hiddenBookingsMap: Map<TripId, TripStateInfo> get() = getData().hiddenBookingsMap

    /**
     * Adds or replaces a booking in the active map. It first checks the caller's thread through
     * AssertThread.ui(). The debug log line is written only when DEBUG.LOG was set at class load.
     */
    override fun add(trip: TripStateInfo) {
        AssertThread.ui()
        if (doLog) Log.d(this.TAG, "Trip updated: ${trip.logBasicInfoWithVehicle()}")
        update {
            // put on a PersistentMap replaces any earlier entry with the same tripId, so re-adding
            // an updated trip keeps one entry per id.
            it.copy(activeTripMap = it.activeTripMap.put(trip.tripId, trip))
        }
    }

    /**
     * Works on both the active and the hidden map. For example, with deletedProfileIds [7] and
     * entries whose profileId is 7 and 9, only the key of the profileId 7 entry is passed to
     * removeAll.
     */
    private fun removeAllDeleted(bookings: PersistentMap<TripId, TripStateInfo>,
                                 deletedProfileIds: List<Long>): PersistentMap<TripId, TripStateInfo> {
        val deletedKeys = bookings
            .filter { deletedProfileIds.contains(it.value.profileId) }
            .keys
        return bookings.removeAll(deletedKeys)
    }

    /**
     * The trace message reads recentFinishedTrip through its getter, which is a separate snapshot
     * read taken before the update below.
     */
    override fun removeByProfileId(deletedIds: List<Long>) {
        if (DEBUG.LOG_TRIP) appLog.trace(LogSubTagTripUpdate.Storage,
            "Deleted ids $deletedIds, recentFinishedTrip: ${recentFinishedTrip?.trip?.logBasicInfo()}")
        update {
            val bookings = removeAllDeleted(it.activeTripMap, deletedIds)
            val hiddenBookingsMap = removeAllDeleted(it.hiddenBookingsMap, deletedIds)
            // A recent finished trip whose profileId is null is always kept, because it cannot
            // match any deleted id.
            val recentFinishedTrip = it.recentFinishedTrip
                ?.let { recent ->
                    val profileId = recent.trip.profileId
                    if (profileId != null && deletedIds.contains(profileId)) {
                        if (DEBUG.LOG_TRIP) appLog.info(LogSubTagTripUpdate.Storage,
                            "Removing recentFinishedTrip with profileId $profileId")
                        null
                    } else recent
                }

            it.copy(
                activeTripMap = bookings,
                hiddenBookingsMap = hiddenBookingsMap,
                recentFinishedTrip = recentFinishedTrip)
        }
    }

    /**
     * Returns the active trip with the given id, or null if it is not present
     */
    override operator fun get(tripId: TripId): TripStateInfo? {
        return getData().activeTripMap[tripId]
    }

    /**
     * Replaces the whole stored state with a freshly constructed ActiveBookingStorageData. This
     * includes both maps, the timestamp and recentFinishedTrip.
     */
    override fun clear() {
        update { ActiveBookingStorageData() }
    }

    /*************************************************************************************************************
     *** hidden bookings management
     *************************************************************************************************************/

    override fun setHidden(trip: TripStateInfo): Boolean {
        if (DEBUG.LOG_TRIP) appLog.trace(LogSubTagTripUpdate.Storage,
            "TripStorage.removeActiveBookingToBeHiddenProfileServer") { withTripId(trip.tripId) }

        // Read from a snapshot taken before the update. It is true only if the id was absent from
        // the hidden map at that moment, so hiding the same trip twice returns false the second
        // time.
        val isNewlyHidden = !getData().hiddenBookingsMap.containsKey(trip.tripId)
        // Moves the trip in one copy: it is dropped from the active map and stored in the hidden
        // map. If the trip was already hidden, it replaces the earlier hidden entry.
        update {
            it.copy(
                activeTripMap = it.activeTripMap.remove(trip.tripId),
                hiddenBookingsMap = it.hiddenBookingsMap.put(trip.tripId, trip))
        }

        return isNewlyHidden
    }

    override fun isTripIdHidden(tripId: TripId) = getData().hiddenBookingsMap.keys.contains(tripId)

    /**
     * Changes only the hidden map. A trip that was not hidden yet is added without being removed
     * from the active map.
     */
    override fun updateHidden(trip: TripStateInfo) {
        update {
            it.copy(hiddenBookingsMap = it.hiddenBookingsMap.put(trip.tripId, trip))
        }
    }

    @Suppress("unused")
    override fun removeHidden(tripId: TripId) {
        if (DEBUG.LOG_TRIP) appLog.trace(LogSubTagTripUpdate.Storage,
            "TripStorage.removeHidden $tripId") { withTripId(tripId) }

        update {
            it.copy(hiddenBookingsMap = it.hiddenBookingsMap.remove(tripId))
        }
    }

    /*************************************************************************************************************
     *** completion / complete removal
     *************************************************************************************************************/

    /**
     * waits until any pending background activity has completed - i.e persisted store has updated
     */
    override suspend fun waitForCompletion() {
        activeBookingStorageLayer.waitForCompletion()
    }

    /**
     * Removes the trip id from both maps in a single update. recentFinishedTrip is left untouched.
     */
    fun remove(trip: TripStateInfo) {
        if (DEBUG.LOG_TRIP) appLog.trace(LogSubTagTripUpdate.Storage,
            "TripStorage.removeCompletely") { withTrip(trip) }
        AssertThread.ui()
        update {
            it.copy(
                activeTripMap = it.activeTripMap.remove(trip.tripId),
                hiddenBookingsMap = it.hiddenBookingsMap.remove(trip.tripId))
        }
    }

    companion object {
        /**
         * Read once when the companion object is initialised, so later changes to DEBUG.LOG don't
         * affect add.
         */
        val doLog = DEBUG.LOG
    }

}
