/*
 * Maps each key to a hash set of values, so a repeated pair is stored once and add returns false
 * for it.
 */
package dk.pelvezo.util

class MutableMultimap<K, V> {
	private val map: MutableMap<K, MutableSet<V>> = HashMap()
	fun getKeys() = map.keys
	fun get(key: K): Set<V> = map[key] ?: emptySet()
	fun contains(key: K) = map.containsKey(key)
	fun contains(key: K, value: V): Boolean = map[key]?.contains(value) ?: false

	fun add(key: K, value: V) = map.getOrPut(key) { mutableSetOf() }.add(value)
	fun add(entry: Pair<K, V>) = add(entry.first, entry.second)
	
	fun <T> addAll(list: List<T>, transform: (T) -> Pair<K,V>) = list.forEach { 
		add(transform(it)) 
	}
	/**
	 * Drops the key once its last value is removed, so getKeys and contains(key) stop listing keys
	 * that have been emptied this way.
	 */
	fun remove(key: K, value: V): Boolean {
		val set = map[key] ?: return false
		val removed = set.remove(value)
		if(set.isEmpty()) {
			map.remove(key)
		}
		return removed
	}
	fun toMultiList(transform: (List<V>) -> List<V>) = getKeys().associateWith { key ->
		transform(get(key).toList())
	}
}
