/*
 * Declares the contract for a keyed, typed store of objects parsed from JSON text. It covers
 * scheduled saves returned as a JobNonJoinable, loads and raw reads by key, existence checks,
 * suspending deletes, key listing and statistics. It also covers files set aside as bad, which can
 * be loaded, restored under a key or deleted by file name. Thread annotations mark which calls may
 * block.
 */
package dk.pelvezo.androidbooking.storage.serializer

import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType
import dk.pelvezo.androidbooking.util.coroutines.synchronization.JobNonJoinable

interface ISerializer<T : Any> {
    val storageNameWithType: StorageNameWithType<T>

    val label: String

    /**
     * Scheduled save/update
     */
    @AnyThread
    fun save(key: String, obj: T): JobNonJoinable

    @WorkerThread
    fun load(key: String): T?

    @WorkerThread
    fun readRaw(key: String): String?

    fun deserialize(json: String): T?

    @AnyThread
    fun exists(key: String): Boolean

    @WorkerThread
    suspend fun deleteIfExists(key: String)

    @AnyThread
    suspend fun delete(key: String)

    @WorkerThread
    fun listAllStoredKeys(): List<String>

    suspend fun waitForUpdateCompletion()

    fun getAndClearStatistics(): Serializer.SerializerStatistics

    @WorkerThread
    @Throws(InterruptedException::class)
    fun listAllStoredBadFileNames(): List<String>

    @WorkerThread
    fun loadBadByFilename(filename: String): T?

    @WorkerThread
    fun restoreBadByFilenameToKey(filename: String, key: String)

    @WorkerThread
    fun deleteBadByFilename(filename: String)

}
