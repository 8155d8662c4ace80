/*
 * Declares the contract for the storage component: one read-only property per persisted data type,
 * each a storage layer typed to the model it holds. Consumers can depend on this interface instead
 * of on StorageComponentAssembly, which supplies every property through overrides, so another
 * implementation can swap in different layers. Of the 19 properties, 16 are
 * StorageLayerForImmutable, two are MapStorageLayer and one is StorageLayerForSingleton.
 */
package dk.pelvezo.androidbooking.managers

import dk.pelvezo.androidbooking.appLogService.appLog.model.AppLogEntryData
import dk.pelvezo.androidbooking.managers.appSettings.model.AppSettingsData
import dk.pelvezo.androidbooking.managers.appSettings.model.LocalAppSettingsData
import dk.pelvezo.androidbooking.managers.appTransfer.model.AppTransferData
import dk.pelvezo.androidbooking.managers.bookingQueue.model.BookingQueueData
import dk.pelvezo.androidbooking.managers.centralData.model.CentralCacheData
import dk.pelvezo.androidbooking.managers.centralLogo.model.LogoVersionData
import dk.pelvezo.androidbooking.managers.profile.model.ProfileCivicData
import dk.pelvezo.androidbooking.managers.profile.model.ProfileData
import dk.pelvezo.androidbooking.managers.profile.model.ProfileTokenData
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTripsData
import dk.pelvezo.androidbooking.managers.savedAddress.model.SavedAddressData
import dk.pelvezo.androidbooking.managers.security.model.SecurityData
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBookingStorageData
import dk.pelvezo.androidbooking.managers.user.model.UserData
import dk.pelvezo.androidbooking.model.legacy.trip.FinishedTripV1
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsData
import dk.pelvezo.androidbooking.service.location.GpsStateData
import dk.pelvezo.androidbooking.service.notification.model.NotificationData
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForSingleton
import dk.pelvezo.androidbooking.storage.storageProviderMap.MapStorageLayer

/**
 * Every member is an abstract val with no default, so any implementation must provide all 19
 * layers.
 */
interface StorageComponentBase {

    /**
     * Map-based storage of app log entries; StorageComponentAssembly gives this one no default, so
     * whoever constructs it must build it first.
     */
    val appLogByVersionStorage: MapStorageLayer<AppLogEntryData>
    val analyticsStorageLayer: StorageLayerForImmutable<AnalyticsData>
    val gpsStateStorageLayer: StorageLayerForImmutable<GpsStateData>
    val notificationStorageLayer: StorageLayerForImmutable<NotificationData>
    val appSettingsStorageLayer: StorageLayerForImmutable<AppSettingsData>
    val localAppSettingsStorageLayer: StorageLayerForImmutable<LocalAppSettingsData>
    val appTransferStorageLayer: StorageLayerForImmutable<AppTransferData>
    val centralStorageLayer: StorageLayerForImmutable<CentralCacheData>
    val bookingQueueStorageLayer: StorageLayerForImmutable<BookingQueueData>
    /**
     * The second map-based layer, holding legacy FinishedTripV1 records as entries rather than a
     * single stored value.
     */
    val finishedTripStorageLayer: MapStorageLayer<FinishedTripV1>
    val logoVersionStorage: StorageLayerForImmutable<LogoVersionData>
    val profileActiveBookingStorageLayer: StorageLayerForImmutable<ActiveBookingStorageData>
    val profileDataStorageLayer: StorageLayerForImmutable<ProfileData>
    val profileCivicDataStorageLayer: StorageLayerForImmutable<ProfileCivicData>
    val profileTokenDataStorageLayer: StorageLayerForImmutable<ProfileTokenData>
    /**
     * The only property typed as a singleton layer rather than an immutable one, so code reading
     * profile trips works against the StorageLayerForSingleton API.
     */
    val profileTripsStorageLayer: StorageLayerForSingleton<ProfileTripsData>
    val savedAddressStorageLayer: StorageLayerForImmutable<SavedAddressData>
    val securityDataStorageLayer: StorageLayerForImmutable<SecurityData>
    val userDataStorageLayer: StorageLayerForImmutable<UserData>

}
