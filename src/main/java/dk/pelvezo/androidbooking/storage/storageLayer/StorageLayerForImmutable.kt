package dk.pelvezo.androidbooking.storage.storageLayer

interface StorageLayerForImmutable<T: Any> : StorageLayer<T> {
    fun onLoad(listener: (data: T) -> Unit)
    /**
     * The action gets the current value and returns its replacement. It must not mutate old.
     */
    fun update(action: (old: T) -> T)

    /**
     * Delete from local cache
     * and underlying storage.
     */
    suspend fun delete()
}
