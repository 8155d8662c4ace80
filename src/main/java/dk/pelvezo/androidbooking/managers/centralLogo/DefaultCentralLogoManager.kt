/*
 * Serves logo versions and URLs from stored LogoVersionData and writes version changes back
 * through storage. Both getVersion overloads end in a cache-key lookup, and getUrl passes that
 * version to a per-server logo server. Construction starts a coroutine that may reset the change
 * counter and clear Glide's caches.
 */
package dk.pelvezo.androidbooking.managers.centralLogo

import com.bumptech.glide.Glide

import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.managers.centralData.model.CentralCacheData
import dk.pelvezo.androidbooking.managers.centralLogo.model.LogoVersionData
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultCentralLogoManager(
    private val app: ServiceComponent,
    private val logoVersionStorage: StorageLayerForImmutable<LogoVersionData>
) : CentralLogoManager {
    private fun getData() = logoVersionStorage.getInstance()

    init {
        CoroutineScope(Dispatchers.Main).launch {
            // Reads once on IO so that any storage loading happens off the main thread before the
            // check below.
            withContext(Dispatchers.IO){getData()}

            // Too many logo version changes: reset the counter and drop Glide's caches
            if (getData().updatesSinceLastClear > 20) {
                logoVersionStorage.update { it.copy(updatesSinceLastClear = 0) }
                Glide.get(app.appContext).clearMemory()

                // Glide requires clearDiskCache to run off the main thread, while clearMemory
                // above runs on Main.
                withContext(Dispatchers.IO) {
                    Glide.get(app.appContext).clearDiskCache()
                }
            }
        }
    }

    override fun getVersion(cacheKey:String): Int? = getData().getByKey(cacheKey)

    override fun getVersion(serverId:Int, centralId: Int) = getVersion(CentralCacheData.createCacheKey(serverId, centralId))

    /**
     * A missing version is passed on as null.
     */
    override fun getUrl(serverInfo: TripServerInfo, centralId: Int) = app.newLogoServer(app, serverInfo).logoUrl(centralId, getVersion(serverInfo.serverIdentifier, centralId)).toString()

    override fun update(changes:Map<String, Int>) = logoVersionStorage.update { it.update(changes) }

    override fun toString()="CentralLogoManager: Current versions ${getData()}"
}
