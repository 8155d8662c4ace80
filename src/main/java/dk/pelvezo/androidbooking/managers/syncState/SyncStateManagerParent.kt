package dk.pelvezo.androidbooking.managers.syncState

/**
 * T is the payload type that SyncData carries.
 */
interface SyncStateManagerParent<T> {
    /**
     * data to be able to sync to ProfileServer
     */
    fun exportProfileDto(): SyncData<T>

    /**
     * called when data has been successfully uploaded to ProfileServer
     */
    fun onUploadToProfileServerSuccess(syncedVersion: Long)
}
