/*
 * Holds logo versions by cache key, plus a count of version changes since the last cache clear;
 * update returns a new copy instead of changing this one.
 */
package dk.pelvezo.androidbooking.managers.centralLogo.model

import dk.pelvezo.androidbooking.serializers.PersistentMapSerializer

import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.serialization.Serializable

@Serializable
data class LogoVersionData(
    @Serializable(with = PersistentMapSerializer::class)
    var map: PersistentMap<String, Int> = persistentMapOf(),
    val updatesSinceLastClear: Int = 0,
) {
    @Synchronized
    fun getByKey(cacheKey:String): Int? = map[cacheKey]

    @Synchronized
    fun remove(cacheKey:String) {
        map = map.remove(cacheKey)
    }

    fun update(changes:Map<String, Int>):LogoVersionData {

        // Update updatesSinceLastClear counter
        val newUpdateCount = updatesSinceLastClear + // Current counter +
            // How many actual version changes?
            map.filterKeys { changes.keys.contains(it) }.filter{changes[it.key] == null  || changes[it.key] != it.value}.size

        return copy(
            map = map.putAll(changes),
            updatesSinceLastClear =  newUpdateCount
        )
    }
    override fun toString() = "($map)"
}
