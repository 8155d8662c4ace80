/*
 * Moves stored app data from older storage formats into newer ones, with one public method for
 * each target app version. Collaborators come from the app component through default constructor
 * arguments, and user data, saved addresses, trips and payment data are handed to helper
 * migrators. The profile and settings steps read an old storage layer once, write its fields into
 * new layers, and then delete the old layer on a background IO coroutine. That deletion is
 * launched but not awaited, so each of these methods returns before the old data is gone.
 */
package dk.pelvezo.androidbooking.storage.legacy

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.AppLegacyComponent
import dk.pelvezo.androidbooking.configuration.ServerDomain
import dk.pelvezo.androidbooking.managers.ManagerForMigrationComponentBase
import dk.pelvezo.androidbooking.managers.StorageLegacyComponentBase
import dk.pelvezo.androidbooking.managers.appSettings.model.AppSettingsData
import dk.pelvezo.androidbooking.managers.appSettings.model.LocalAppSettingsData
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripManager
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripStorage
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.ProfileStorage
import dk.pelvezo.androidbooking.managers.profile.model.ProfileData
import dk.pelvezo.androidbooking.managers.savedAddress.SavedAddressManager
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingStorage
import dk.pelvezo.androidbooking.managers.user.UserDataManager
import dk.pelvezo.androidbooking.managers.user.UserManager
import dk.pelvezo.androidbooking.managers.user.UserManagerForDebug
import dk.pelvezo.androidbooking.storage.legacy.model.appSettings.LegacyAppSettingsData2
import dk.pelvezo.androidbooking.storage.legacy.model.profile.Legacy67ProfileData
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import uk.co.senab.bitmapcache.BitmapLruCache

/**
 * The defaults require app to also be a ManagerForMigrationComponentBase, its userDataManager to
 * be a UserDataManager and its userManager to be a UserManagerForDebug; otherwise construction
 * throws ClassCastException.
 */
class LegacyMigrateToV6(
    private val app: AppLegacyComponent,
    val appLog: AppLog = app.appLog,
    val appVersionInfo: AppVersionInfo = app.appVersionInfo,
    appMigration: ManagerForMigrationComponentBase = app as ManagerForMigrationComponentBase,
    val storageLegacy: StorageLegacyComponentBase = appMigration.storageLegacy,

    val googleMapBitmapCache: BitmapLruCache = app.googleMapBitmapCache,
    activeTripStorage: ActiveBookingStorage = appMigration.activeBookingStorage,
    val finishedTripStorage: FinishedTripStorage = appMigration.finishedTripStorage,
    val finishedTripManager: FinishedTripManager = app.finishedTripManager,
    val profileManager: ProfileManager = app.profileManager,
    val profileStorage: ProfileStorage = app.profileStorage,
    val userDataManager: UserDataManager = appMigration.userDataManager as UserDataManager,
    val userManager: UserManager = app.userManager as UserManagerForDebug,
    private val savedAddressManager: SavedAddressManager = app.savedAddressManager,
    private val legacy67ProfileStorageLayer: StorageLayerForImmutable<Legacy67ProfileData> = storageLegacy.legacyProfile67,
) {
    /**
     * The helpers are built when this object is constructed, so every migration method shares the
     * same instances and storage references.
     */
    private val legacyMigrationDrives = LegacyMigrateToV6Drives(app, activeTripStorage, finishedTripStorage)
    private val legacyMigrateToV6UserData = LegacyMigrateToV6UserData(app, storageLegacy)
    private val legacyMigrateToV61Netaxept = LegacyMigrateToV61Netaxept(app, storageLegacy)

    /**
     * Steps run in order: V5 user data, then saved addresses, then trips; the trip step blocks the
     * caller until active trips are migrated.
     */
    fun migrateToVersion_6_0() {
        legacyMigrateToV6UserData.migrateV5()
        LegacyMigrateToV6SavedAddresses(app, savedAddressManager).migrate()
        migrateTripsAsync()
    }

    fun migrateToVersion_6_0_21() {
        legacyMigrateToV6UserData.migrateV6()
    }

    fun migrateFromVersion6PreNetaxept() {
        legacyMigrateToV61Netaxept.migrateV6PreNetaxept()
    }



    /**
     * Runs only for the Aarhus or Horsens flavors and only when a legacy token exists. Afterwards
     * the refresh token survives only in tempMigrationStorage.
     */
    fun migrateToVersion_270_AppTransferProfileFromAarhusServer() {
        if(appVersionInfo.isFlavorAarhusOrHorsens()) {
            val legacyProfileStorage = legacy67ProfileStorageLayer.getInstance()
            val profileToken = legacyProfileStorage.profileToken
            if(profileToken != null) {
                val tempMigrationStorage = storageLegacy.tempMigrationStorage
                // The refresh token is passed positionally as the first parameter of the temp
                // storage's copy.
                tempMigrationStorage.update { it.copy(profileToken.refreshToken) }
                legacy67ProfileStorageLayer.update {
                    // Only the token and the profile are cleared. The other legacy fields are kept.
                    it.copy(
                        profileToken = null,
                        profile = null,
                    )
                }
                appLog.info(LogTag.AppUpdate, "Prepare for Profile AppTransfer by moving to temMigrationStorage")
            }
        }
    }

    /**
     * The legacy profile is read once here. The token is routed either to temp storage or to
     * profileStorage, and the profile fields are copied to the V291 layer even when there is no
     * token.
     */
    fun migrateToVersion_291_ProfileTokenInSeparateFile_AndFixAarhusServerProfileTokenByAppTransferring(){
        val profileData = legacy67ProfileStorageLayer.getInstance()

        profileData.profileToken?.let { profileToken ->
            val profileTokenClaims = app.profileTokenDecoder.decodeTokenClaims(profileToken.refreshToken)
            // If decodeTokenClaims returns null, this is false, so the token falls through to
            // profileStorage.saveProfileToken.
            val isAarhusDomain = profileTokenClaims?.domain == ServerDomain.Aarhus.domain

            if(isAarhusDomain && appVersionInfo.isFlavorAarhusOrHorsens()) {
                val tempMigrationStorage = storageLegacy.tempMigrationStorage
                tempMigrationStorage.update { it.copy(profileToken.refreshToken) }
                appLog.info(LogTag.AppUpdate, "Prepare for Profile AppTransfer by moving to temMigrationStorage as domain type Aarhus detected")
            } else {
                // The access token is dropped, and only the rest of the token is kept in its own
                // storage.
                profileStorage.saveProfileToken(profileToken.copy(accessToken = null))
            }
        }

        // The update lambda ignores the current value and overwrites the layer with the legacy
        // fields; the token is left out because it is now stored elsewhere.
        storageLegacy.profileDataStorageLayerV291
            .update {
                ProfileData(
                    profile = profileData.profile,
                    lastUserLogin = profileData.lastUserLogin,
                    syncState = profileData.syncState,
                )
            }
        // Deletion can run after this method returns, because every legacy value needed was
        // already read into profileData.
        CoroutineScope(Dispatchers.IO).launch {
            legacy67ProfileStorageLayer.delete()
        }
    }


    fun migrateToVersion_322_AppSettingsDataWithLocalInInSeparateFile(){
        val legacyAppSettingsStorageLayerV291 = storageLegacy.legacyAppSettingsStorageLayerV291
        // The cast throws ClassCastException if the stored instance is not a
        // LegacyAppSettingsData2.
        val appSettings = legacyAppSettingsStorageLayerV291.getInstance().let { it as LegacyAppSettingsData2 }
        // messageOfTheDayShownId is written both here and to the synced settings, so both new
        // layers carry it.
        storageLegacy.localAppSettingsStorageLayerV322.update {
            LocalAppSettingsData(
                termsAcceptedId = appSettings.termsAcceptedId,
                messageOfTheDayShownId = appSettings.messageOfTheDayShownId,
            )
        }
        storageLegacy.appSettingsStorageLayerV322.update {
            AppSettingsData(
                centralPriorities = appSettings.centralPriorities,
                lastUsedCentralKey = appSettings.lastUsedCentralKey,
                lastUsedPaymentType = appSettings.lastUsedPaymentType,
                lastUsedCardId = appSettings.lastUsedCardId ?: appSettings.lastUsedCard,
                messageOfTheDayShownId = appSettings.messageOfTheDayShownId,
                isTermsAccepted = appSettings.isTermsAccepted,
                hasBookedRidesharing = appSettings.hasBookedRidesharing,
                hasSeenEuroBonus = appSettings.hasSeenEuroBonus,
                syncState = appSettings.syncState,
            )
        }
        // As with the profile layer, deletion is not awaited; appSettings already holds everything
        // copied above.
        CoroutineScope(Dispatchers.IO).launch {
            legacyAppSettingsStorageLayerV291.delete()
        }
    }
    

    /**
     * runBlocking holds the calling thread until active trips are migrated. Receipt migration is
     * then launched on IO and not awaited, so migrateToVersion_6_0 can return while receipts are
     * still being processed.
     */
    private fun migrateTripsAsync() = run {
        // Active trips are migrated blocking before continuing
        runBlocking {
            legacyMigrationDrives.migrateActiveTripsBlocking()
        }

        // Finished trip receipts are migrated in the background
        CoroutineScope(Dispatchers.IO).launch {
            legacyMigrationDrives.startMigrateFinishedTripReceipts()
        }
    }

    /**
     * Delegates directly to finishedTripManager.hasReceipt and adds no migration logic of its own.
     */
    fun hasFinishedTrip() = finishedTripManager.hasReceipt

}
