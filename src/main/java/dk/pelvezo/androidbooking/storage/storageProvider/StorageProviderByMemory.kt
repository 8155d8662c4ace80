/*
 * Holds one value in memory only; saves take effect at once, so waitForCompletion has nothing to
 * await.
 */
package dk.pelvezo.androidbooking.storage.storageProvider

import dk.pelvezo.androidbooking.application.injection.AppRootComponentBase

class StorageProviderByMemory<T>(
	app: AppRootComponentBase
) : StorageProvider<T> {

	/**
	 * Volatile so a save on one thread shows up in loads on others.
	 */
	@Volatile
	var cache: T? = null

	override fun load(): T? {
		return this.cache
	}

	override fun save(value: T) {
		this.cache = value
	}

	override suspend fun delete() {
		this.cache = null
	}

	override suspend fun waitForCompletion() {
	}
}
