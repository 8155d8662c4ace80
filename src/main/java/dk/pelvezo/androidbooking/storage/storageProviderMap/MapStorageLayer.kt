/*
 * Declares a Long-keyed store and factories that build DefaultMapStorageLayer instances.
 * createInMemory passes no file storage, so the layer relies on its in-memory cache alone. The
 * create overloads back it with a StorageProviderMapByFile over a serializer, either built from a
 * StorageNameWithType or given directly.
 */
package dk.pelvezo.androidbooking.storage.storageProviderMap

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType
import dk.pelvezo.androidbooking.storage.serializer.ISerializer

import kotlinx.collections.immutable.PersistentList

interface MapStorageLayer<T : Any> {
	val fileStorage : StorageProviderMap<T>?

	fun listAllKeys() : Set<Long>

	fun getAll() : PersistentList<T>
	fun get(key: Long) : T?

	/**
	 * Returns the updated value.
	 */
	fun set(key: Long, value: T) : T
	suspend fun delete(key: Long)

	suspend fun waitForCompletion()

	companion object {

		/**
		 * Easy access for quick caches.
		 */
		inline fun <reified T : Any> createInMemory(
			app: AppRootComponent
		) : DefaultMapStorageLayer<T> {
			return DefaultMapStorageLayer(
				app = app,
				fileStorage = null
			)
		}

		inline fun <reified T : Any> create(
			app: AppLogComponent,
			storage : StorageNameWithType<T>
		) : DefaultMapStorageLayer<T> {
			// The cast throws ClassCastException when app is not an AppRootComponent, which the
			// serializer factory and the other overload require.
			app as AppRootComponent
			return create(
				app = app,
				serializer = app.newSerializerWithLifeCycle(
					app = app,
					storageNameWithType = storage
				)
			)
		}

		inline fun <reified T : Any>  create(
			app: AppRootComponent,
			serializer: ISerializer<T>
		) : DefaultMapStorageLayer<T> {
			return DefaultMapStorageLayer(
				app = app,
				fileStorage = StorageProviderMapByFile(
					app = app,
					serializer = serializer
				)
			)
		}
	}
}
