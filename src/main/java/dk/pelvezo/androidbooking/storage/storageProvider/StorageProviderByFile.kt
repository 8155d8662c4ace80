/*
 * Keeps a single value through an ISerializer, always under the fixed KEY, so each method forwards
 * to the serializer with that key and adds no state of its own.
 */
package dk.pelvezo.androidbooking.storage.storageProvider

import dk.pelvezo.androidbooking.application.injection.AppRootComponentBase
import dk.pelvezo.androidbooking.storage.serializer.ISerializer

class StorageProviderByFile<T : Any>(
	app: AppRootComponentBase,
	private val serializer: ISerializer<T>
) : StorageProvider<T> {

	/**
	 * KEY is public so loadStorageProviderSingleInstance can read the same entry without an
	 * instance.
	 */
	companion object {
		//single instance storage, so all data is saved under the same empty key
		const val KEY = ""
	}

	override fun load(): T? {
		return this.serializer.load(KEY)
	}

	override fun save(value: T) {
		this.serializer.save(KEY, value)
	}

	override suspend fun delete() {
		this.serializer.deleteIfExists(KEY)
	}

	override suspend fun waitForCompletion() {
		this.serializer.waitForUpdateCompletion()
	}
}
