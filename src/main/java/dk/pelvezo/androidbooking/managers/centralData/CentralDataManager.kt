package dk.pelvezo.androidbooking.managers.centralData

import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo

/**
 * Keeps track of information about different taxi centrals.
 */
interface CentralDataManager {
    /**
     * Keys come from CentralCacheData.createCacheKey; returns null when nothing is stored under
     * the key.
     */
    fun getByKey(cacheKey: String): RoutingCentralInfo?
    fun putCentrals(centrals: List<RoutingCentralInfo>)
}
