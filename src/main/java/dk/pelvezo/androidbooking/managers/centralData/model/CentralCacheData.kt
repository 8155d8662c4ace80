/*
 * Caches centrals in a persistent map keyed by server id and central id, and serializes it through
 * PersistentMapSerializer. Writes return a changed copy instead of mutating.
 */
package dk.pelvezo.androidbooking.managers.centralData.model

import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.serializers.PersistentMapSerializer
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.serialization.Serializable

@Serializable
data class CentralCacheData(
    @Serializable(with = PersistentMapSerializer::class)
    val map: PersistentMap<String, RoutingCentralInfo> = persistentMapOf()
) {
    fun getByKey(cacheKey: String): RoutingCentralInfo? {
        return map[cacheKey]
    }

    fun getById(serverId: Int, centralId: Int): RoutingCentralInfo? {
        return map[createCacheKey(serverId, centralId)]
    }

    /**
     * On a duplicate key the later central wins over both existing entries and earlier list items.
     * For example, two centrals with server 3 and id 7 both map to "3_7", and only the last one
     * stays.
     */
    fun putAll(centrals: Collection<RoutingCentralInfo>): CentralCacheData {
        val builder = map.builder()
        centrals.forEach { builder[it.cacheKey()] = it }
        val updated = builder.build()
        return copy(map = updated)
    }

    companion object {
        fun createCacheKey(serverId: Int, centralId: Int): String {
            return "${serverId}_${centralId}"
        }
    }
}
