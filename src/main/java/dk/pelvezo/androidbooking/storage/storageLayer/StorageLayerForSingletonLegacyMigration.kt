package dk.pelvezo.androidbooking.storage.storageLayer

/**
 * [StorageLayerForSingleton] is being replaced by [StorageLayerForImmutable] to ensure
 * that underlying serializer (used by StorageProvider) never polludes its data
 * when async serializing to storage. Data becoming clean&stable when immutable
 * has not been updated, in any way, by .update(action) call initiated from main/gui thread.
 *
 * This TransitionalStorageLayer only exists, as normal [StorageLayerForSingleton]
 * implementations must be avoided except for migration.
 */
interface StorageLayerForSingletonLegacyMigration<T> : StorageLayerForSingleton<T> {

    /**
     * Save data to storage.
     * Otherwise use [update] to save data.
     */
    fun save()


    /**
     * Completely delete underlying storage (if exists) but
     * will not delete cache.
     * This function exists solely for migration from one
     * storage remove to another.
     */
    suspend fun deleteUnderlyingStorage()


    /** Wait for pending saves, then delete underlying storage. */
    suspend fun deleteUnderlyingStorageAndDestroy()
}
