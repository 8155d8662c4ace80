/*
 * Tracks logo versions per server and central, builds versioned logo URLs, and applies batched
 * version changes.
 */
package dk.pelvezo.androidbooking.managers.centralLogo

import dk.pelvezo.androidbooking.model.trip.TripServerInfo

interface CentralLogoManager {
    fun getVersion(serverId:Int, centralId:Int):Int?
    fun getVersion(cacheKey:String):Int?
    fun getUrl(serverInfo: TripServerInfo, centralId: Int):String?
    fun update(changes:Map<String, Int>)
}
