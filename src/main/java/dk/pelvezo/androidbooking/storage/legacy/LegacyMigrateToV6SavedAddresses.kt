/*
 * Copies the legacy stored-places recent list into SavedAddressManager and deletes the legacy
 * storage. It then debug-logs the manager's resulting recent list as pretty JSON.
 */
package dk.pelvezo.androidbooking.storage.legacy

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppUpdate
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.savedAddress.SavedAddressManager
import dk.pelvezo.androidbooking.managers.savedAddress.model.SavedAddressData

class LegacyMigrateToV6SavedAddresses(private val app: AppLogComponent, private val savedAddressManager: SavedAddressManager, private val appLog: AppLog = app.appLog) {
    fun migrate() {
        val legacyStoredPlacesStorage = StoredPlacesStorage(app)
        val legacySavedData = legacyStoredPlacesStorage.readLastSavedData()
        if (legacySavedData.recent.isNotEmpty())
            savedAddressManager.addAll(legacySavedData.recent)
		// Deletion happens whether or not anything was copied. The log below encodes the manager's
		// whole recent list, not only the copied entries.
		legacyStoredPlacesStorage.delete()
        appLog.debug(LogSubTagAppUpdate.MigrateV5SavedAddresses, "Migrated user SavedAddresses:\n${app.ksonStoragePretty.encodeToString(SavedAddressData.serializer(), SavedAddressData(savedAddressManager.recent))}")
    }
}
