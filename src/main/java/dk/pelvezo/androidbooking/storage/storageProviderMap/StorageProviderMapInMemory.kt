/*
 * Keeps values in a persistent map that is replaced on each change under the instance lock, so
 * listAllKeys hands out a snapshot that later saves and deletes do not alter.
 */
package dk.pelvezo.androidbooking.storage.storageProviderMap

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf

class StorageProviderMapInMemory<T : Any> : StorageProviderMap<T> {

	private var data: PersistentMap<Long, T> = persistentMapOf()

	@Synchronized
	override fun listAllKeys(): ImmutableSet<Long> {
		return this.data.keys
	}

	@Synchronized
	override fun load(key: Long): T? {
		return this.data[key]
	}

	@Synchronized
	override fun save(key: Long, value: T) {
		this.data = this.data.put(key, value)
	}

	override suspend fun delete(key: Long) {
		synchronized(this) {
			this.data = this.data.remove(key)
		}
	}

	/**
	 * Nothing is deferred, so there is nothing to wait for.
	 */
	override suspend fun waitForCompletion() {
	}
}
