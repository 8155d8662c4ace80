/*
 * Holds one value of type T in an in-memory cache, optionally backed by a persistent provider, and
 * falls back to a default instance when neither has one. With a persistent provider, construction
 * starts a load that fills the cache and then calls the listeners queued by onLoad on the main
 * dispatcher. Reads, updates and listener registration share this object's monitor.
 */
package dk.pelvezo.androidbooking.storage.storageLayer

import androidx.annotation.WorkerThread
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.storage.helper.CacheCommonHelper
import dk.pelvezo.androidbooking.storage.serializer.ISerializer
import dk.pelvezo.androidbooking.storage.storageProvider.StorageProvider
import dk.pelvezo.androidbooking.storage.storageProvider.StorageProviderByFile
import dk.pelvezo.androidbooking.storage.storageProvider.StorageProviderByMemory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultStorageLayerForImmutable<T : Any> (
    app: AppRootComponent,
    private val defaultConstructor: () -> T,
    private val label: String,
    private val storage: StorageProvider<T>?,
    private val cacheStorage: StorageProvider<T> = StorageProviderByMemory(app),
    appLog: AppLog = app.appLog
) : StorageLayerForImmutable<T>
{
    private var isDataLoaded = false
    private val onLoadListeners = mutableListOf<(T) -> Unit>()

    init {
        if (storage != null) {
            CacheCommonHelper.initializeInBackground(appLog, label) {
                val instance = getInstance()
                withContext(Dispatchers.Main) {
                    // The flag is set and the listeners copied under the same lock that onLoad
                    // uses. A listener is therefore either in this copy or called directly by
                    // onLoad, never both, and the listeners run outside the lock.
                    val listeners = synchronized(this@DefaultStorageLayerForImmutable) {
                        isDataLoaded = true
                        onLoadListeners.toList()
                    }
                    listeners.forEach { listener ->
                        listener(instance)
                    }
                }
            }
        }
    }

    @Synchronized
    override fun getInstance(): T {
        var value = cacheStorage.load()

        if (value == null) {
            // The also block stores the provider's result in value before the null test. A
            // non-null result is cached and kept; otherwise value becomes null and the default
            // path below runs.
            value = if (storage != null && storage.load().also { value = it } != null) {
                (value as T).also { cacheStorage.save(it) }
            } else {
                null
            }

            // Example: an empty cache and a provider load returning null give defaultConstructor's
            // object, which is cached so later calls reuse it. This object is not written to the
            // persistent provider.
            if (value == null) {
                value = defaultConstructor()
                cacheStorage.save(value as T)
            }
        }
        return value as T
    }

    @Synchronized
    override fun onLoad(listener: ((T)->Unit)) {
        if (isDataLoaded) {
            listener(getInstance())
        }
        else {
            onLoadListeners.add(listener)
        }
    }

    @Synchronized
    override fun update(action: (T) -> T) {
        this.save(action(getInstance()))
    }

    private fun save(value: T) {
        storage?.save(value)
        cacheStorage.save(value)
    }

    override suspend fun waitForCompletion() {
        storage?.waitForCompletion()
        cacheStorage.waitForCompletion()
    }

    @WorkerThread
    override suspend fun delete() {
        withContext(Dispatchers.IO) {
            // Entering the monitor waits until any running getInstance, onLoad or update has
            // returned before the delete starts.
            synchronized(this@DefaultStorageLayerForImmutable) {
            }
            storage?.delete()
            cacheStorage.delete()
        }
    }

    companion object {
        fun <T : Any> create(app: AppRootComponent,
                       serializer: ISerializer<T>,
                       defaultConstructor: (() -> T))
                : DefaultStorageLayerForImmutable<T> {
            return DefaultStorageLayerForImmutable(
                app,
                defaultConstructor,
                serializer.label,
                StorageProviderByFile(app, serializer)
            )
        }
    }
}
