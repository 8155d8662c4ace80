/*
 * Gives access to drives saved before user sync. Their ids are kept in two preference lists, and
 * each drive's JSON is stored in a serializer keyed by the id as text. Each delete method updates
 * the preference list at once and removes the files later on a background coroutine, so the id
 * lists stop showing a drive before its file is gone.
 */
package dk.pelvezo.androidbooking.storage.legacy

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.storage.legacy.model.drive.Drive
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType
import dk.pelvezo.androidbooking.storage.prefs.BookingPrefs
import dk.pelvezo.androidbooking.storage.serializer.ISerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LegacyDrivePreUserSyncStorage(app: AppLogComponent, private val bookingPrefs: BookingPrefs = app.bookingPrefs) {

    // Initialisable instance references
    internal val serializer: ISerializer<Drive> = app.newSerializerWithoutLifeCycle<Drive>(app as AppRootComponent, StorageNameWithType.LegacyDrives)


    // ****
    // **** DRIVES
    // ****

    fun getAllDriveIds(): List<Long> = bookingPrefs.preUserSyncDriveIds.get()

    fun getAllDriveIdsInProgressOrMissingPayments(): List<Long> = bookingPrefs.preUserSyncDrivesInProgress.get()


    fun loadDriveRawJson(id: Long): String? = this.serializer.readRaw(id.toString())

    /**
     * Throws NullPointerException if the serializer returns null for this JSON.
     */
    fun deserializeRawJSon(driveRawJson: String): Drive = this.serializer.deserialize(driveRawJson)!!


    fun deleteDrivesInProgress(ids: List<Long>) {
        this.bookingPrefs.preUserSyncDrivesInProgress.removeAll(ids)
        // The file deletes run on an IO coroutine that nothing awaits, so a failure there does not
        // reach the caller.
        CoroutineScope(Dispatchers.IO).launch {
            ids.forEach { this@LegacyDrivePreUserSyncStorage.serializer.delete(it.toString()) }
        }
    }

    fun deleteDriveInProgress(id: Long) {
        this.bookingPrefs.preUserSyncDrivesInProgress.remove(id)
        CoroutineScope(Dispatchers.IO).launch {
            this@LegacyDrivePreUserSyncStorage.serializer.delete(id.toString())
        }
    }

    /**
     * Only the main drive id list changes here, and the in-progress list is left as it is, even
     * though the same files are deleted.
     */
    fun deleteDrives(ids: List<Long>) {
        this.bookingPrefs.preUserSyncDriveIds.removeAll(ids)
        CoroutineScope(Dispatchers.IO).launch {
            ids.forEach { this@LegacyDrivePreUserSyncStorage.serializer.delete(it.toString()) }
        }
    }
}
