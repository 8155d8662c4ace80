package dk.pelvezo.androidbooking.storage.storageLayer

/**
 * Interface as generic store of data object.
 * Following requirements must be satisfied:
 * - property must not be null, must provide a [getInstance] method.
 * - data must be coherent with access mutex in property.
 * - *must* provide a way to wait for background completion
 *
 * Following extra requirements should be met:
 * - should provide default constructed data object
 *   if not existing yet. e.g. at first launch before
 *   any data is collected.
 * - should support background loading of data, so that
 *   it is ready in memory before it is use by e.g. GUI.
 */
interface StorageLayer<T> {
    /**
     * Must never return null. It may block on first call while data is still loading, as the lazy
     * singleton implementation does.
     */
    fun getInstance(): T
    /** wait until all background persistence work has been completed */
    suspend fun waitForCompletion()
}
