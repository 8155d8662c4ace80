/*
 * Typed keys for the data sets taken from a deprecated app, each pairing a transfer name with a
 * storage name and the serializer for its payload type. The sealed class's nested objects are its
 * only instances. The companion lists all eight so callers can iterate them or turn a name string
 * back into a key with valueOf.
 */
package dk.pelvezo.androidbooking.managers.appTransfer

import dk.pelvezo.androidbooking.managers.centralData.model.CentralCacheData
import dk.pelvezo.androidbooking.managers.savedAddress.model.SavedAddressData
import dk.pelvezo.androidbooking.managers.security.model.SecurityData
import dk.pelvezo.androidbooking.managers.user.model.UserData
import dk.pelvezo.androidbooking.model.legacy.trip.TripStorageDataV1
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsData
import dk.pelvezo.androidbooking.storage.legacy.model.appSettings.AppSettingsDataLegacy1
import dk.pelvezo.androidbooking.storage.legacy.model.user.Legacy6ProfileData
import dk.pelvezo.androidbooking.storage.model.StorageName
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType
import kotlinx.serialization.KSerializer

sealed class AppTransferDataName<T : Any>(
    val name: String,
    val storageName: StorageName,
    val kSerializer: KSerializer<T>,
) {
    /**
     * Seven of the objects use this constructor: it unpacks one StorageNameWithType, so the
     * storage name and the serializer for T come from the same source.
     */
    private constructor(name: String, storage: StorageNameWithType<T>) : this(name, storage.storageName, storage.kSerializer)

    /**
     * Prefixes the name, so User prints as AppTransferDataName.User.
     */
    override fun toString(): String {
        return "AppTransferDataName.${name}"
    }

    object Analytics : AppTransferDataName<AnalyticsData>("Analytics", StorageNameWithType.Analytics)
    object ActiveTrips : AppTransferDataName<TripStorageDataV1>("ActiveTrips", StorageNameWithType.LegacyActiveTrips1)
    object AppSettings : AppTransferDataName<AppSettingsDataLegacy1>("AppSettings", StorageNameWithType.LegacyAppSettings)
    object CentralCache : AppTransferDataName<CentralCacheData>("CentralCache", StorageNameWithType.CentralCache)
    object SavedAddresses : AppTransferDataName<SavedAddressData>("SavedAddresses", StorageNameWithType.SavedAddresses)
    object Security : AppTransferDataName<SecurityData>("Security", StorageNameWithType.Security)
    object User : AppTransferDataName<UserData>("User", StorageNameWithType.User)
    /**
     * Profile calls the primary constructor instead: it reuses the Profile storage name but
     * decodes with the Legacy6ProfileData serializer, so its type does not come from
     * StorageNameWithType.Profile.
     */
    object Profile : AppTransferDataName<Legacy6ProfileData>("Profile", StorageNameWithType.Profile.storageName, Legacy6ProfileData.serializer())

    companion object {
        /**
         * Every object in declaration order; valueOf searches only this list, so a new object left
         * out of it cannot be found by name.
         */
        val values = listOf(
            Analytics,
            ActiveTrips,
            AppSettings,
            CentralCache,
            SavedAddresses,
            Security,
            User,
            Profile,
        )

        /**
         * Linear search on the name field: valueOf("Security") returns Security, while an unknown
         * or differently cased name throws IllegalArgumentException.
         */
        fun valueOf(name: String): AppTransferDataName<*> {
            return values.firstOrNull {
                it.name == name
            } ?: throw IllegalArgumentException("$name is not an AppTransferDataName")
        }
    }
}
