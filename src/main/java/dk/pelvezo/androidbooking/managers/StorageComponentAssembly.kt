/*
 * Builds the app's full set of persistent storage layers, one per stored data type, and exposes
 * them through StorageComponentBase. Every layer except the app log has a default argument. A
 * caller therefore passes only the AppLogComponent and a ready-made app log map, and can override
 * any other layer with its own instance. Each default pairs a StorageNameWithType key with a
 * factory call. Most also pass a lambda that builds a fresh empty instance of the stored type. The
 * companion builds the app log map separately because the constructor has no default for it.
 */
package dk.pelvezo.androidbooking.managers

import dk.pelvezo.androidbooking.appLogService.appLog.model.AppLogEntryData
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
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
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType
import dk.pelvezo.androidbooking.storage.storageLayer.DefaultStorageLayerForImmutable
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForSingleton
import dk.pelvezo.androidbooking.storage.storageLayer.createImmutableStorageLayer
import dk.pelvezo.androidbooking.storage.storageLayer.createStorageLayerForSingleton
import dk.pelvezo.androidbooking.storage.storageProviderMap.MapStorageLayer

/**
 * Kotlin evaluates a default argument only when the caller omits that parameter, so an overridden
 * layer's factory is never run. Defaults are evaluated in declaration order and can use app
 * because it is declared first. app is a plain parameter, not a property, so the instance does not
 * keep it. Analytics, GPS state and notification layers call
 * DefaultStorageLayerForImmutable.create with a serializer from app.newSerializerWithLifeCycle.
 * The other immutable layers use the createImmutableStorageLayer extension on their name. Finished
 * trips use MapStorageLayer and profile trips the singleton variant.
 */
class StorageComponentAssembly(
    app: AppLogComponent,
    override val appLogByVersionStorage: MapStorageLayer<AppLogEntryData>,

    override val analyticsStorageLayer: StorageLayerForImmutable<AnalyticsData> =
        DefaultStorageLayerForImmutable.create(app, app.newSerializerWithLifeCycle(app, StorageNameWithType.Analytics)) { AnalyticsData() },

    override val gpsStateStorageLayer: StorageLayerForImmutable<GpsStateData> =
        DefaultStorageLayerForImmutable.create(app, app.newSerializerWithLifeCycle(app, StorageNameWithType.GpsState)) { GpsStateData() },

    override val notificationStorageLayer: StorageLayerForImmutable<NotificationData> =
        DefaultStorageLayerForImmutable.create(app, app.newSerializerWithLifeCycle(app, StorageNameWithType.Notification)) { NotificationData() },

    override val appSettingsStorageLayer: StorageLayerForImmutable<AppSettingsData> =
        StorageNameWithType.AppSettings.createImmutableStorageLayer(app) { AppSettingsData() },

    override val localAppSettingsStorageLayer: StorageLayerForImmutable<LocalAppSettingsData> =
        StorageNameWithType.LocalAppSettings.createImmutableStorageLayer(app) { LocalAppSettingsData() },

    override val appTransferStorageLayer: StorageLayerForImmutable<AppTransferData> =
        StorageNameWithType.AppTransfer.createImmutableStorageLayer(app) { AppTransferData() },

    override val centralStorageLayer: StorageLayerForImmutable<CentralCacheData> =
        StorageNameWithType.CentralCache.createImmutableStorageLayer(app) { CentralCacheData() },

    override val bookingQueueStorageLayer: StorageLayerForImmutable<BookingQueueData> =
        StorageNameWithType.BookingQueue.createImmutableStorageLayer(app) { BookingQueueData() },

    override val finishedTripStorageLayer: MapStorageLayer<FinishedTripV1> =
        MapStorageLayer.create(app, StorageNameWithType.FinishedTrips),

    override val logoVersionStorage: StorageLayerForImmutable<LogoVersionData> =
        StorageNameWithType.LogoVersionMap.createImmutableStorageLayer(app) { LogoVersionData() },

    override val profileActiveBookingStorageLayer: StorageLayerForImmutable<ActiveBookingStorageData> =
        StorageNameWithType.ProfileActiveBookings.createImmutableStorageLayer(app) { ActiveBookingStorageData() },

    override val profileDataStorageLayer: StorageLayerForImmutable<ProfileData> =
        StorageNameWithType.Profile.createImmutableStorageLayer(app) { ProfileData() },

    override val profileCivicDataStorageLayer: StorageLayerForImmutable<ProfileCivicData> =
        StorageNameWithType.ProfileCivic.createImmutableStorageLayer(app) { ProfileCivicData() },

    override val profileTokenDataStorageLayer: StorageLayerForImmutable<ProfileTokenData> =
        StorageNameWithType.ProfileToken.createImmutableStorageLayer(app) { ProfileTokenData() },

    override val profileTripsStorageLayer: StorageLayerForSingleton<ProfileTripsData> =
        StorageNameWithType.ProfileTrips.createStorageLayerForSingleton(app) { ProfileTripsData() },

    override val savedAddressStorageLayer: StorageLayerForImmutable<SavedAddressData> =
        StorageNameWithType.SavedAddresses.createImmutableStorageLayer(app) { SavedAddressData() },

    override val securityDataStorageLayer: StorageLayerForImmutable<SecurityData> =
        StorageNameWithType.Security.createImmutableStorageLayer(app) { SecurityData() },

    override val userDataStorageLayer: StorageLayerForImmutable<UserData> =
        StorageNameWithType.User.createImmutableStorageLayer(app) { UserData() },

    ) : StorageComponentBase {

    // Holds the factory for the one layer that has no default, so it can be built before the
    // assembly exists and then passed in as appLogByVersionStorage.
    companion object {
        /**
         * Takes an AppRootComponent rather than the AppLogComponent the constructor uses. Unlike
         * finishedTripStorageLayer, which hands MapStorageLayer.create the StorageNameWithType
         * directly, this passes a serializer made by newSerializerWithLifeCycle for the AppLog
         * name, with app as both receiver and first argument.
         */
        fun createAppLogStorage(app: AppRootComponent): MapStorageLayer<AppLogEntryData> =
            MapStorageLayer.create(app, app.newSerializerWithLifeCycle(app, StorageNameWithType.AppLog))
    }
}
