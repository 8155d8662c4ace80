/*
 * Declares the full set of storage layers on the legacy side, as one read-only property per stored
 * data type, each typed with the layer kind that data is kept in. StorageLegacyComponentAssembly
 * implements it, and consumers depend on this interface rather than on how the layers were built.
 */
package dk.pelvezo.androidbooking.managers

import dk.pelvezo.androidbooking.appLogService.appLog.model.AppLogEntryData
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
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForSingleton
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForSingletonLegacyMigration
import dk.pelvezo.androidbooking.storage.storageProviderMap.MapStorageLayer

/**
 * Nothing here has a default, so an implementer must supply all twenty layers and decides which
 * are dedicated and which are shared.
 */
interface StorageLegacyComponentBase {

    /**
     * This is the only property typed StorageLayerForSingletonLegacyMigration; the assembly
     * creates it under the LegacyActiveTrips1 key.
     */
    val activeTripStorageLayerV1 : StorageLayerForSingletonLegacyMigration<TripStorageDataV1>
    val analyticsStorageLayerV290 : StorageLayerForImmutable<AnalyticsData>
    /**
     * This is one of two MapStorageLayer properties; the other is finishedTripStorageLayerV291.
     */
    val appLogByVersionStorageV290 : MapStorageLayer<AppLogEntryData>
    val appSettingsStorageLayerV322 : StorageLayerForImmutable<AppSettingsData>
    val appTransferStorageLayerV291 : StorageLayerForImmutable<AppTransferData>
    val centralStorageLayerV291 : StorageLayerForImmutable<CentralCacheData>
    val finishedTripStorageLayerV291 : MapStorageLayer<FinishedTripV1>
    val gpsStateStorageLayerV290 : StorageLayerForImmutable<GpsStateData>
    val legacyAppSettingsStorageLayerV291 : StorageLayerForImmutable<LegacyAppSettingsData2>
    /**
     * The assembly overrides this with the narrower DefaultStorageLayerForImmutable, but callers
     * going through this interface see only StorageLayerForImmutable.
     */
    val legacyProfile67 : StorageLayerForImmutable<Legacy67ProfileData>
    val localAppSettingsStorageLayerV322 : StorageLayerForImmutable<LocalAppSettingsData>
    val logoVersionStorageV291 : StorageLayerForImmutable<LogoVersionData>
    val profileActiveBookingStorageLayerV291 : StorageLayerForImmutable<ActiveBookingStorageData>
    val profileDataStorageLayerV291 : StorageLayerForImmutable<ProfileData>
    val profileTokenDataStorageLayerV291 : StorageLayerForImmutable<ProfileTokenData>
    /**
     * Unlike most layers here, this one is typed StorageLayerForSingleton; the assembly passes
     * through the base component's profileTripsStorageLayer.
     */
    val profileTripsStorageLayerV291 : StorageLayerForSingleton<ProfileTripsData>
    val savedAddressStorageLayerV291 : StorageLayerForImmutable<SavedAddressData>
    val securityDataStorageLayerV291 : StorageLayerForImmutable<SecurityData>
    /**
     * This is also narrowed in the assembly, which creates it under the TempMigration key with an
     * empty TempMigrationData default.
     */
    val tempMigrationStorage : StorageLayerForImmutable<TempMigrationData>
    val userDataStorageLayerV291 : StorageLayerForImmutable<UserData>

}
