package dk.pelvezo.androidbooking.storage.storageLayer

/**
 * Do not use this. This style storage (singleton style) can have its
 * save data lost, if storage is still waiting for save to disk.
 *
 * Therefore use [StorageLayerForImmutable] which rely on immutable
 * objects and its persisted-copy is only updated on each .update call.
 * Do due to the nature of immutables, we no longer need for above stated
 * poolution.
 *
 * @deprecated Avoid using this singleton style storage except for migration.
 * We cannot register a save in onStop as emulator api-31 kills app even
 * before we finish processing onStop/onPause if we are slow due to save
 * to disk
 */
@Deprecated("avoid this (except for migration). We cannot register a save in onStop as emulator api-31 kills app even before we finish processing onStop/onPause if we are slow due to save to disk")
interface StorageLayerForSingleton<T> : StorageLayer<T> {
    /**
     * Update data object and completely synchronized.
     * Must ensure that no coroutine may access data during update of data,
     * e.g. via Mutex.withLock{}
     *
     * @param action which will pe performed when no one else are
     * manipulating/reading instance.
     *
     * @return new/updated data object
     */
    fun update(action: (data:T) -> Unit) : T
}
