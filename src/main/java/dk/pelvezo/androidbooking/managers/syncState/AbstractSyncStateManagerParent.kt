/*
 * Base for sync managers that send the server payload only while local edits are unsynced, then
 * raise syncedVersion after upload.
 */
package dk.pelvezo.androidbooking.managers.syncState

import dk.pelvezo.androidbooking.managers.syncState.model.SyncState

abstract class AbstractSyncStateManagerParent<T> : SyncStateManagerParent<T> {

    abstract var syncState: SyncState

    abstract fun exportServerDtoRaw(): T?


    override fun exportProfileDto(): SyncData<T> =
        if (syncState.syncedVersion < syncState.version)
            /**
             * Version 3 over syncedVersion 2 sends the payload; equal versions send null.
             */
            SyncData(exportServerDtoRaw(), syncState.version)
        else SyncData(null, syncState.version)

    override fun onUploadToProfileServerSuccess(syncedVersion: Long) {
        // maxOf stops a smaller reported version from lowering syncedVersion.
        syncState =
            syncState.copy(syncedVersion = maxOf(syncedVersion.toLong(), syncState.syncedVersion))
    }
}
