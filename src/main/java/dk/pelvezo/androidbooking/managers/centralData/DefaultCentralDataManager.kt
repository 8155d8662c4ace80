/*
 * Serves central lookups and writes from a storage layer holding one immutable CentralCacheData.
 * Each read asks storage for the current instance. Each write passes storage.update a function
 * that returns a new copy with the centrals added.
 */
package dk.pelvezo.androidbooking.managers.centralData

import android.util.Log
import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.centralData.model.CentralCacheData
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable

class DefaultCentralDataManager(
    val app: ServiceComponent,
    private val storage: StorageLayerForImmutable<CentralCacheData>,

    debug: DebugConfig = app.debugConfig
) : CentralDataManager {

    /**
     * This is a getter rather than a stored value, so each access sees the instance left by the
     * latest update.
     */
    private val data get() = storage.getInstance()

    init {
        if (DEBUG.LOG) Log.i(TAG, "Centrals at startup: ${data.map.size}")

        debug.delete.let {
            // Replacing the stored value with an empty CentralCacheData drops every cached central
            // before this manager serves any call.
            if (it.deleteCentralDataOnStartup) storage.update { CentralCacheData() }
        }
    }

    override fun getByKey(cacheKey: String): RoutingCentralInfo? {
        return data.getByKey(cacheKey)
    }

    override fun putCentrals(centrals: List<RoutingCentralInfo>) {
        storage.update { it.putAll(centrals) }
    }
}
