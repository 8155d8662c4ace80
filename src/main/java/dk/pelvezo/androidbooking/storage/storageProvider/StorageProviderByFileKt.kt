/*
 * Reads the value a StorageProviderByFile would hold, straight from a serializer, without building
 * a provider.
 */
@file:JvmName("StorageProviderByFileKt")

package dk.pelvezo.androidbooking.storage.storageProvider

import dk.pelvezo.androidbooking.storage.serializer.ISerializer

inline fun <reified T : Any> loadStorageProviderSingleInstance(serializer: ISerializer<T>): T? {
	return serializer.load(StorageProviderByFile.KEY)
}
