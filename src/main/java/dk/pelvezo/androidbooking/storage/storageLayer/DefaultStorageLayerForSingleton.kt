/*
 * Holds one mutable object of type T in memory and writes it back through an optional
 * StorageProvider. The object is loaded from the provider on first access, or built by the default
 * constructor if there is no provider or the load returns null. The companion factory wraps a
 * serializer in a file-backed provider. update and save write the current object through the
 * provider. The wait and delete calls go straight to the provider. With a null storage, every
 * persistence call does nothing and the object lives only in memory.
 */
package dk.pelvezo.androidbooking.storage.storageLayer

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.application.injection.AppRootComponentBase
import dk.pelvezo.androidbooking.storage.helper.CacheCommonHelper
import dk.pelvezo.androidbooking.storage.serializer.ISerializer
import dk.pelvezo.androidbooking.storage.storageProvider.StorageProvider
import dk.pelvezo.androidbooking.storage.storageProvider.StorageProviderByFile

@Deprecated("Avoid using this singleton style storage except for migration. We cannot register a save in onStop as emulator api-31 kills app even before we finish processing onStop/onPause if we are slow due to save to disk")
class DefaultStorageLayerForSingleton<T : Any>(
    app: AppRootComponentBase,
    val label: String,
    private val storage: StorageProvider<T>?,
    private val defaultConstructor: () -> T,
    appLog: AppLog = app.appLog
) : StorageLayerForSingletonLegacyMigration<T> {

    @Suppress("DEPRECATION")
    companion object {
        @Deprecated("avoid this (except for migration). We cannot register a save in onStop as emulator api-31 kills app even before we finish processing onStop/onPause if we are slow due to save to disk")
        fun <T : Any> create(
            app: AppRootComponentBase,
            serializer: ISerializer<T>,
            defaultConstructor: () -> T,
        ) = DefaultStorageLayerForSingleton(
            app = app,
            label = serializer.label,
            defaultConstructor = defaultConstructor,
            storage = StorageProviderByFile(
                app = app,
                serializer = serializer
            )
        )
    }

    /**
     * SYNCHRONIZED lazy runs the load at most once, even when several threads call getInstance
     * together; callers block until it finishes.
     */
    private val lazyInstance : T by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        storage?.load() ?: defaultConstructor.invoke()
    }

    init {
        if (storage != null) {
            // getInstance is handed to CacheCommonHelper.initializeInBackground only when a
            // provider exists; without one, the default object is built on the first getInstance
            // call.
            CacheCommonHelper.initializeInBackground(appLog, label) { getInstance() }
        }
    }

    override fun getInstance(): T {
        return lazyInstance
    }

    @Synchronized
    override fun update(action: (T) -> Unit): T {
        // The action changes the shared object in place, so the save below writes the changed
        // object. @Synchronized keeps concurrent update calls from overlapping.
        action.invoke(getInstance())
        storage?.save(getInstance())
        return getInstance()
    }

    override fun save() {
        storage?.save(getInstance())
    }

    override suspend fun waitForCompletion() {
        storage?.waitForCompletion()
    }

    override suspend fun deleteUnderlyingStorage() {
        storage?.delete()
    }

    override suspend fun deleteUnderlyingStorageAndDestroy() {
        // Unlike deleteUnderlyingStorage, this waits for the provider's pending work before
        // deleting.
        waitForCompletion()
        storage?.delete()
    }

    override fun toString() =
        "StorageLayerForSingleton($label)"
}
