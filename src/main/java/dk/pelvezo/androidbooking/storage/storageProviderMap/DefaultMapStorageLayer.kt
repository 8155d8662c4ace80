package dk.pelvezo.androidbooking.storage.storageProviderMap

import dk.pelvezo.androidbooking.application.injection.AppRootComponent

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

class DefaultMapStorageLayer<T : Any>(
	app : AppRootComponent,
	override val fileStorage: StorageProviderMap<T>?,
	private val cacheStorage: StorageProviderMap<T> = StorageProviderMapInMemory(),
): MapStorageLayer<T> {

	/**
	 * When file storage exists, its keys are used, not only the keys currently cached.
	 */
	override fun listAllKeys() : ImmutableSet<Long> {
		return this.fileStorage?.listAllKeys() ?: this.cacheStorage.listAllKeys()
	}

	/**
	 * Keys whose get returns null are dropped, so the list can be shorter than listAllKeys.
	 */
	override fun getAll() : PersistentList<T> {
		return listAllKeys().mapNotNull { this.get(it) }.toPersistentList()
	}

	/**
	 * A file hit is copied into the cache. A miss returns null and caches nothing.
	 */
	override fun get(key: Long) : T? {
		//check cache first
		return this.cacheStorage.load(key)
			?: kotlin.run<T?> { //Block Load
				//then try load from file
				val data = this.fileStorage?.load(key) ?: return@run(null)

				//then refill cache
				this.cacheStorage.save(key, data)

				//then return data
				return@run(data)
			}
	}

	/**
	 * The cache is written first, so a following get returns the new value even while the file
	 * write is still pending.
	 */
	override fun set(key: Long, value: T) : T {
		//set in cache
		this.cacheStorage.save(key, value)

		//then set in file storage
		this.fileStorage?.save(key, value)

		return value
	}

	override suspend fun delete(key: Long) {
		//delete from cache
		this.cacheStorage.delete(key)

		//delete on the file system
		this.fileStorage?.delete(key)
	}

	/**
	 * Waits on both layers, because the file write may still be running after set returns.
	 */
	override suspend fun waitForCompletion() {
		this.cacheStorage.waitForCompletion()
		this.fileStorage?.waitForCompletion()
	}
}
