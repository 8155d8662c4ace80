/*
 * Keeps legacy finished trips in a map-backed storage layer, keyed by each trip's own key. Reads,
 * writes and deletes go straight to that layer. Debug logging is gated by DEBUG.LOG.
 * waitForCompletion asserts that it runs off the UI thread before waiting on the layer.
 */
package dk.pelvezo.androidbooking.managers.finishedTrip

import android.util.Log
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.model.legacy.trip.FinishedTripV1
import dk.pelvezo.androidbooking.storage.storageProviderMap.MapStorageLayer
import dk.pelvezo.androidbooking.util.AssertThread

class DefaultFinishedTripLocalLegacyStorage constructor(
    private val finishedTripStorageLayer: MapStorageLayer<FinishedTripV1>,
) : FinishedTripStorage {
    companion object {
        val doLog = DEBUG.LOG
    }


    override val keys: Set<Long>
        get() = finishedTripStorageLayer.listAllKeys()


    override fun put(trip: FinishedTripV1) {
        if (doLog) Log.d(this.TAG, "New finished trip local storage: ${trip.key}")
        finishedTripStorageLayer.set(trip.key, trip)
    }
    /**
     * Writes only when a trip with the same key is already stored. For an unknown key it does
     * nothing, so new trips must go through put.
     */
    override fun replace(trip: FinishedTripV1) {
        get(trip.key)?.also {
            put(trip)
        }
    }
    override suspend fun delete(trip: FinishedTripV1) {
        finishedTripStorageLayer.delete(trip.key)
    }
    override suspend fun delete(finishedTripKey: Long) {
        finishedTripStorageLayer.delete(finishedTripKey)
    }


    override fun get(finishedTripKey: Long): FinishedTripV1? {
        return finishedTripStorageLayer.get(finishedTripKey)
    }
    /**
     * Rebuilt from keys on every access. A key whose get returns null is dropped rather than
     * failing the whole list.
     */
    override val finishedTrips: List<FinishedTripV1>
        get() = keys.mapNotNull { get(it) }


    override suspend fun waitForCompletion() {
        AssertThread.nonUi()
        finishedTripStorageLayer.waitForCompletion()
    }
}
