/*
 * Builds the same server-and-central cache key for three central types, so each can address
 * entries in CentralCacheData.
 */
package dk.pelvezo.androidbooking.managers.centralData.model

import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessCentral
import dk.pelvezo.androidbooking.model.trip.TripCentralInfo

fun RoutingCentralInfo.cacheKey(): String {
    return CentralCacheData.createCacheKey(this.serverInfo.serverIdentifier, this.id)
}

fun TripCentralInfo.cacheKey(): String {
    return CentralCacheData.createCacheKey(this.serverInfo.serverIdentifier, this.id)
}

/**
 * This type holds its ids directly rather than under serverInfo.
 */
fun TaxifixBusinessCentral.cacheKey(): String {
    return CentralCacheData.createCacheKey(this.serverIdentifier, this.centralIdentifier)
}
