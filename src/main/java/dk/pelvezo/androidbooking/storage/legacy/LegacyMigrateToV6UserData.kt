/*
 * Moves user data saved in the legacy V5 or V6 formats into the current user, profile and
 * app-settings storage layers. Each public entry point opens the legacy singleton storage and
 * pretty-encodes the old data for the log. It then writes the converted values into the target
 * layers and logs a summary of the result. Finally it deletes the legacy storage on an IO
 * coroutine once the target layers have flushed their pending writes.
 */
package dk.pelvezo.androidbooking.storage.legacy

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppUpdate
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.application.injection.AppModelComponentBase
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.AppRootComponentBase
import dk.pelvezo.androidbooking.managers.ManagerForMigrationComponentBase
import dk.pelvezo.androidbooking.managers.StorageLegacyComponentBase
import dk.pelvezo.androidbooking.managers.profile.model.LastUserLogin
import dk.pelvezo.androidbooking.managers.profile.model.ProfileToken
import dk.pelvezo.androidbooking.managers.user.model.UserData
import dk.pelvezo.androidbooking.mapper.toNewModel
import dk.pelvezo.androidbooking.storage.legacy.model.appSettings.LegacyAppSettingsData2
import dk.pelvezo.androidbooking.storage.legacy.model.profile.Legacy67ProfileData
import dk.pelvezo.androidbooking.storage.legacy.model.user.LegacyUserData5
import dk.pelvezo.androidbooking.storage.legacy.model.user.LegacyUserData6
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType
import dk.pelvezo.androidbooking.storage.model.encodePretty
import dk.pelvezo.androidbooking.storage.model.serializerWithoutLifeCycle
import dk.pelvezo.androidbooking.storage.storageLayer.DefaultStorageLayerForSingleton
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The default for storageLegacy casts app to ManagerForMigrationComponentBase, so any other
 * AppLogComponent fails at construction unless storageLegacy is passed in explicitly.
 */
class LegacyMigrateToV6UserData(
    private val app: AppLogComponent,

    val storageLegacy: StorageLegacyComponentBase = (app as ManagerForMigrationComponentBase).storageLegacy,
    val appLog: AppLog = app.appLog,
    private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
) {
    /**
     * These three layers are the migration targets, and both entry points read them back
     * afterwards for the log.
     */
    private val profileStorage: StorageLayerForImmutable<Legacy67ProfileData> = storageLegacy.legacyProfile67
    private val userStorage: StorageLayerForImmutable<UserData> = storageLegacy.userDataStorageLayerV291
    private val appSettingsStorageLayer: StorageLayerForImmutable<LegacyAppSettingsData2> = storageLegacy.legacyAppSettingsStorageLayerV291


    /**
     * The V5 model migrates itself and writes directly into the three target layers it is given.
     */
    fun migrateV5() {
        val userDataV5Storage = DefaultStorageLayerForSingleton.create(
            app = this.app as AppRootComponentBase,
            serializer = StorageNameWithType.LegacyUser5.serializerWithoutLifeCycle(this.app as AppRootComponent),
        ) { LegacyUserData5() }

        // The factory passed to create builds LegacyUserData5, and the cast relies on the stored
        // instance having that type.
        val userDataV5 = userDataV5Storage.getInstance() as LegacyUserData5

        // This is encoded before the migration runs, so the log's Source section shows the data
        // exactly as it was read.
        val oldUserData = StorageNameWithType.LegacyUser5.encodePretty(this.app as AppModelComponentBase, userDataV5)

        userDataV5.migrateToV6(
            appVersionInfo = appVersionInfo,
            profileStorage = profileStorage,
            userStorage = userStorage,
            appSettingsData = appSettingsStorageLayer,
        )

        // The summary is read back from the target layer, so it reflects what was actually
        // written, not the legacy values.
        val newUserData = userStorage.getInstance()
        // The refresh token is never logged: let turns any non-null token into "***", and a
        // missing token prints as null.
        this.appLog.info(
            subTag = LogSubTagAppUpdate.MigrateV5User,
            message =
            """Migrated UserDataV5:
                 |  UserInfo: ${newUserData.userInfo}
                 |  Registered Phones: ${newUserData.registeredPhones}
                 |  Local-storage payment cards: ${newUserData.localPaymentCards.size}
                 |  ProfileToken: ${profileStorage.getInstance().profileToken?.refreshToken?.let { "***" }}
                 |Source:
                 |$oldUserData
                 """.trimMargin()
        )

        // V5 waits on all three layers because migrateToV6 receives all three. The scope is not
        // kept, so this method returns before the legacy storage is deleted.
        CoroutineScope(Dispatchers.IO).launch {
            // Wait for pending writes before deleting the legacy storage
            appSettingsStorageLayer.waitForCompletion()
            userStorage.waitForCompletion()
            profileStorage.waitForCompletion()

            userDataV5Storage.deleteUnderlyingStorageAndDestroy()
        }

    }


    /**
     * This follows the same sequence as migrateV5, but the conversion is done by migrateV6Data in
     * this class.
     */
    fun migrateV6() {
        val userDataV6Storage = DefaultStorageLayerForSingleton.create(
            app = this.app as AppRootComponentBase,
            serializer = StorageNameWithType.LegacyUser6.serializerWithoutLifeCycle(this.app as AppRootComponent),
        ) { LegacyUserData6() }

        val oldUserData = StorageNameWithType.LegacyUser6.encodePretty(this.app as AppModelComponentBase, userDataV6Storage.getInstance())

        migrateV6Data(userDataV6Storage.getInstance() as LegacyUserData6)

        val newUserData = userStorage.getInstance()
        this.appLog.info(
            subTag = LogSubTagAppUpdate.MigrateV6,
            message =
                """Migrated UserDataV6:
                 |  UserInfo: ${newUserData.userInfo}
                 |  Registered Phones: ${newUserData.registeredPhones}
                 |  Local-storage payment cards: ${newUserData.localPaymentCards.size}
                 |  ProfileToken: ${profileStorage.getInstance().profileToken?.refreshToken?.let { "***" }}
                 |Source:
                 |$oldUserData
                 """.trimMargin()
        )

        // Only the user and profile layers are awaited here, because migrateV6Data writes to
        // nothing else.
        CoroutineScope(Dispatchers.IO).launch {
            // Wait for pending writes before deleting the legacy storage
            userStorage.waitForCompletion()
            profileStorage.waitForCompletion()

            userDataV6Storage.deleteUnderlyingStorageAndDestroy()
        }
    }


    private fun migrateV6Data(userDataLegacy:LegacyUserData6) {
        // A stored bnrToken takes precedence. Otherwise a token is built from bnrRefreshToken plus
        // bnrAccessToken. With no refresh token the result is null, and the existing profile token
        // is kept below.
        val bnrToken: ProfileToken? = userDataLegacy.bnrToken
            ?: userDataLegacy.bnrRefreshToken?.let { refreshToken ->
                ProfileToken(
                    accessToken = userDataLegacy.bnrAccessToken,
                    refreshToken = refreshToken,
                )
            }


        // If userInfo is non-null and the card list is empty, localPaymentCards is still replaced,
        // here with an empty list. userInfo falls back to the current value when the legacy one is
        // null.
        if (userDataLegacy.nonUserSyncPaymentCards.isNotEmpty() || userDataLegacy.userInfo != null) {
            this.userStorage.update { userData ->
                userData.copy(
                    userInfo = userDataLegacy.userInfo ?: userData.userInfo,
                    localPaymentCards = userDataLegacy.nonUserSyncPaymentCards.map { it.toNewModel(this.app.appVersionInfo) },
                )
            }
        }

        // The existing instance is captured before update, so every field the legacy data lacks
        // keeps its prior value. lastUserLogin carries over only the email.
        this.profileStorage.getInstance().also { existingInstance ->
            this.profileStorage.update { instance ->
                instance.copy(
                    profileToken = bnrToken ?: existingInstance.profileToken,
                    lastUserLogin = userDataLegacy.lastUserLogin?.email?.let { LastUserLogin(email = it) }
                        ?: existingInstance.lastUserLogin,
                )
            }
        }
    }
}
