package dk.pelvezo.androidbooking.storage.storageLayer

import dk.pelvezo.androidbooking.storage.serializer.ISerializer

/**
 * Allow saving of all registered serializers and waiting for their
 * completion, e.g. in [android.app.Activity.onStop].
 */
interface StorageLifeCycleRegistry {
    fun addSerializer(serializer: ISerializer<*>)
    /**
     * Blocks the caller until every added serializer has finished its pending writes.
     */
    fun saveAllAndWaitForCompletion()
}
