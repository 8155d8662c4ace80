/*
 * Maps each key to a list of values in insertion order, keeping duplicates; remove deletes only
 * the first equal element and drops the key once its list is empty.
 */
package dk.pelvezo.util

class MutableMultimapList<K, V> {
	private val map: MutableMap<K, MutableList<V>> = HashMap()
	fun getKeys() = map.keys
	fun get(key: K): List<V> = map[key] ?: emptyList()
	fun contains(key: K) = map.containsKey(key)

	fun add(key: K, value: V) = map.getOrPut(key) { mutableListOf() }.add(value)
	fun add(entry: Pair<K, V>) = add(entry.first, entry.second)
	fun <T> addAll(list: List<T>, transform: (T) -> Pair<K,V>) = list.forEach {
		add(transform(it))
	}
	fun remove(key: K, value: V): Boolean {
		val list = map[key] ?: return false
		val removed = list.remove(value)
		if(list.isEmpty()) {
			map.remove(key)
		}
		return removed
	}

	/**
	 * Sorts every list in place and returns nothing.
	 */
	fun sortedWith(comparator: Comparator<in V>) = map.values.forEach { list ->
		list.sortWith(comparator)
	}
}
