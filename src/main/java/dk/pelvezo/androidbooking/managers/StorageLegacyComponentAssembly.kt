/*
 * Builds the set of storage layers that legacy migration code reads from, as one object
 * implementing StorageLegacyComponentBase. Four layers are created here. Each is bound to its own
 * StorageNameWithType key and given a factory that yields an empty data object. The other sixteen
 * reuse the layer instances already held by the given StorageComponentBase, so reads and writes
 * through them go to the same layer objects that current code uses. Every layer is a constructor
 * parameter with a default, so a caller can replace any one of them and the rest are still filled
 * in.
 */
package dk.pelvezo.androidbooking.managers

import dk.pelvezo.androidbooking.appLogService.appLog.model.AppLogEntryData
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.appSettings.model.AppSettingsData
import dk.pelvezo.androidbooking.managers.appSettings.model.LocalAppSettingsData
import dk.pelvezo.androidbooking.managers.appTransfer.model.AppTransferData
import dk.pelvezo.androidbooking.managers.centralData.model.CentralCacheData
import dk.pelvezo.androidbooking.managers.centralLogo.model.LogoVersionData
import dk.pelvezo.androidbooking.managers.profile.model.ProfileData
import dk.pelvezo.androidbooking.managers.profile.model.ProfileTokenData
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTripsData
import dk.pelvezo.androidbooking.managers.savedAddress.model.SavedAddressData
import dk.pelvezo.androidbooking.managers.security.model.SecurityData
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBookingStorageData
import dk.pelvezo.androidbooking.managers.user.model.UserData
import dk.pelvezo.androidbooking.model.legacy.trip.FinishedTripV1
import dk.pelvezo.androidbooking.model.legacy.trip.TripStorageDataV1
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsData
import dk.pelvezo.androidbooking.service.location.GpsStateData
import dk.pelvezo.androidbooking.storage.legacy.model.appSettings.LegacyAppSettingsData2
import dk.pelvezo.androidbooking.storage.legacy.model.profile.Legacy67ProfileData
import dk.pelvezo.androidbooking.storage.legacy.model.tempMigration.TempMigrationData
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType
import dk.pelvezo.androidbooking.storage.storageLayer.DefaultStorageLayerForImmutable
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable
import dk.pelvezo.androidbooking.storage.storageLayer.createImmutableStorageLayerWithoutLifeCycle
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForSingleton
import dk.pelvezo.androidbooking.storage.storageLayer.createStorageLayerForSingleton
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForSingletonLegacyMigration
import dk.pelvezo.androidbooking.storage.storageProviderMap.MapStorageLayer

/**
 * app and storageComponentBase are plain parameters, not properties; only the default expressions
 * read them. Kotlin evaluates those defaults in order, and only for the arguments a caller leaves
 * out. For example, passing a custom profileDataStorageLayerV291 skips
 * storageComponentBase.profileDataStorageLayer for that slot, but the four dedicated layers are
 * still created unless they are passed too. activeTripStorageLayerV1 comes from
 * createStorageLayerForSingleton, while the other three new layers come from
 * createImmutableStorageLayerWithoutLifeCycle. Two of them are declared as
 * DefaultStorageLayerForImmutable, which is narrower than the interface's type.
 */
open class StorageLegacyComponentAssembly(
    app : AppLogComponent,
    storageComponentBase : StorageComponentBase,

    override val activeTripStorageLayerV1 : StorageLayerForSingletonLegacyMigration<TripStorageDataV1> =
        StorageNameWithType.LegacyActiveTrips1.createStorageLayerForSingleton(
            defaultConstructor = { TripStorageDataV1() },
            app = app
        ),

    override val tempMigrationStorage : DefaultStorageLayerForImmutable<TempMigrationData> =
        StorageNameWithType.TempMigration.createImmutableStorageLayerWithoutLifeCycle(
            defaultConstructor = { TempMigrationData() },
            app = app
        ),

    override val legacyProfile67: DefaultStorageLayerForImmutable<Legacy67ProfileData> =
        StorageNameWithType.LegacyProfile1.createImmutableStorageLayerWithoutLifeCycle(
            app = app
        ) {
            // The trailing lambda is the factory's last argument and yields an empty
            // Legacy67ProfileData. It plays the part the named defaultConstructor plays in the
            // neighbouring calls. The key here is LegacyProfile1.
            Legacy67ProfileData()
        },

    override val legacyAppSettingsStorageLayerV291: StorageLayerForImmutable<LegacyAppSettingsData2> =
        StorageNameWithType.LegacyAppSettings2.createImmutableStorageLayerWithoutLifeCycle(
            defaultConstructor = { LegacyAppSettingsData2() },
            app = app
        ),

    // The remaining layers default to the current layers of the base storage component
    override val appLogByVersionStorageV290: MapStorageLayer<AppLogEntryData> = storageComponentBase.appLogByVersionStorage,
    override val analyticsStorageLayerV290: StorageLayerForImmutable<AnalyticsData> = storageComponentBase.analyticsStorageLayer,
    override val gpsStateStorageLayerV290: StorageLayerForImmutable<GpsStateData> = storageComponentBase.gpsStateStorageLayer,
    override val appSettingsStorageLayerV322: StorageLayerForImmutable<AppSettingsData> = storageComponentBase.appSettingsStorageLayer,
    override val localAppSettingsStorageLayerV322: StorageLayerForImmutable<LocalAppSettingsData> = storageComponentBase.localAppSettingsStorageLayer,
    override val appTransferStorageLayerV291: StorageLayerForImmutable<AppTransferData> = storageComponentBase.appTransferStorageLayer,
    override val centralStorageLayerV291: StorageLayerForImmutable<CentralCacheData> = storageComponentBase.centralStorageLayer,
    override val finishedTripStorageLayerV291: MapStorageLayer<FinishedTripV1> = storageComponentBase.finishedTripStorageLayer,
    override val logoVersionStorageV291: StorageLayerForImmutable<LogoVersionData> = storageComponentBase.logoVersionStorage,
    override val profileActiveBookingStorageLayerV291: StorageLayerForImmutable<ActiveBookingStorageData> = storageComponentBase.profileActiveBookingStorageLayer,
    override val profileDataStorageLayerV291: StorageLayerForImmutable<ProfileData> = storageComponentBase.profileDataStorageLayer,
    override val profileTokenDataStorageLayerV291: StorageLayerForImmutable<ProfileTokenData> = storageComponentBase.profileTokenDataStorageLayer,
    override val profileTripsStorageLayerV291: StorageLayerForSingleton<ProfileTripsData> = storageComponentBase.profileTripsStorageLayer,
    override val savedAddressStorageLayerV291: StorageLayerForImmutable<SavedAddressData> = storageComponentBase.savedAddressStorageLayer,
    override val securityDataStorageLayerV291: StorageLayerForImmutable<SecurityData> = storageComponentBase.securityDataStorageLayer,
    override val userDataStorageLayerV291: StorageLayerForImmutable<UserData> = storageComponentBase.userDataStorageLayer


) : StorageLegacyComponentBase
