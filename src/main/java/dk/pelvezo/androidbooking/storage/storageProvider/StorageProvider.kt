/*
 * Contract for one stored value; delete and completion waiting suspend.
 */
package dk.pelvezo.androidbooking.storage.storageProvider

interface StorageProvider<T> {
	fun load(): T?
	fun save(value: T)
	suspend fun delete()
	suspend fun waitForCompletion()
}
