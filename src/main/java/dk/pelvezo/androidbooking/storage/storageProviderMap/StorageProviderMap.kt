package dk.pelvezo.androidbooking.storage.storageProviderMap

import kotlinx.collections.immutable.ImmutableSet

interface StorageProviderMap<T> {

	/**
	 * Returns a set of all keys which currently contain data.
	 */
	fun listAllKeys() : ImmutableSet<Long>

	/**
	 * Returns the item saved on a specific key. null if it is missing.
	 */
	fun load(key: Long): T?

	/**
	 * Set the specific value on given key. Can be threaded, make sure to wait for save if you rely on actions afterwards.
	 */
	fun save(key: Long, value: T)

	/**
	 * Deletes the data saved on given key.
	 */
	suspend fun delete(key: Long)

	/**
	 * Suspends until earlier saves and deletes have been written.
	 */
	suspend fun waitForCompletion()

}
