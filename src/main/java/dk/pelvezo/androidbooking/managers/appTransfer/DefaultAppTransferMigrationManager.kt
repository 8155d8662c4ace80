/*
 * Merges data exported from an earlier app installation into this installation's storage, one
 * named data set at a time. importData decodes the JSON string for the given AppTransferDataName
 * and merges it with what is already stored, mostly keeping existing values, filling empty fields
 * and combining collections. decodeData pulls a single data set out of a name-to-JSON map, and
 * importReceipts writes each finished trip into the legacy finished-trip storage. All decoding
 * goes through the private decodeWithWarning extensions, which pass this manager's app and the
 * AppTransfer decode log tag.
 */
package dk.pelvezo.androidbooking.managers.appTransfer

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppTransfer
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ManagerComponent
import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.managers.StorageComponentBase
import dk.pelvezo.androidbooking.managers.StorageLegacyComponentBase
import dk.pelvezo.androidbooking.managers.appSettings.model.AppSettingsData
import dk.pelvezo.androidbooking.managers.finishedTrip.DefaultFinishedTripLocalLegacyStorage
import dk.pelvezo.androidbooking.managers.profile.ProfileStorage
import dk.pelvezo.androidbooking.managers.savedAddress.SavedAddressManager
import dk.pelvezo.androidbooking.managers.savedAddress.model.SavedAddressData
import dk.pelvezo.androidbooking.managers.security.model.SecurityData
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBookingStorageData
import dk.pelvezo.androidbooking.managers.user.UserDataManagerExtended
import dk.pelvezo.androidbooking.managers.user.model.UserData
import dk.pelvezo.androidbooking.managers.user.model.UserPhone
import dk.pelvezo.androidbooking.managers.user.model.toProfilePhone
import dk.pelvezo.androidbooking.model.legacy.trip.TripStorageDataV1
import dk.pelvezo.androidbooking.model.legacy.trip.mapper.toNewModel
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsData
import dk.pelvezo.androidbooking.storage.legacy.model.appSettings.AppSettingsDataLegacy1
import dk.pelvezo.androidbooking.storage.legacy.model.user.Legacy6ProfileData
import dk.pelvezo.androidbooking.storage.legacy.model.user.toProfileData
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType
import dk.pelvezo.androidbooking.storage.model.decodeWithWarning
import kotlin.math.max

/**
 * Takes both current and legacy storage components because active trips are merged into the V1
 * legacy layer while the other data sets go to current layers.
 */
internal class DefaultAppTransferMigrationManager(
        private val app: ServiceComponent,
        private val storage: StorageComponentBase,
        private val storageLegacy: StorageLegacyComponentBase,
        private val savedAddressManager: SavedAddressManager,
        private val userDataManager: UserDataManagerExtended,
        private val profileStorage: ProfileStorage,
        private val appLog: AppLog = app.appLog,
):
        AppTransferMigrationManager {

    /**
     * Branches on storageName and decodes data with that name's serializer. Each branch merges
     * through an update lambda on the matching storage layer or manager, and the CentralCache
     * branch does nothing with its data.
     */
    override fun importData(storageName: AppTransferDataName<*>, data: String) {
        if (DEBUG.LOG) {
            appLog.trace(LogTag.AppTransfer, "$storageName to import json: $data")
        }
        when(storageName) {
            AppTransferDataName.Analytics -> {
                val decodedData: AnalyticsData = AppTransferDataName.Analytics.decodeWithWarning(data)
                // The trip maps are joined with +, so when a key is in both maps the imported
                // entry replaces the stored one: stored {a:1} plus imported {a:2,b:3} gives
                // {a:2,b:3}. The first-drive flag is ORed, so once it is true it stays true.
                storage.analyticsStorageLayer.update { analyticsData ->
                    analyticsData.copy(
                            analyticsData.tripMap + decodedData.tripMap,
                            analyticsData.isFirstDriveCompletedAndPaid || decodedData.isFirstDriveCompletedAndPaid)
                }
            }
            AppTransferDataName.ActiveTrips -> {
                val decodedData: TripStorageDataV1 = AppTransferDataName.ActiveTrips.decodeWithWarning(data)
                val activeTripStorageV1 = storageLegacy.activeTripStorageLayerV1
                // preSize counts the imported trips and preSizeAfter counts the stored trips
                // before the merge. With 3 imported, 2 stored and one id shared, the log reads "(2
                // -> 4)".
                val preSize = decodedData.activeTripMap.size
                val preSizeAfter = activeTripStorageV1.getInstance().activeTripMap.size
                // putAll changes the stored map in place, and an imported trip replaces a stored
                // trip with the same key.
                activeTripStorageV1.update { tripStorageData ->
                    tripStorageData.activeTripMap.putAll(decodedData.activeTripMap)
                }
                val recentFinishedTrip = decodedData.recentFinishedTrip
                val importedRecentFinishedTrip = recentFinishedTrip != null
                // A recent finished trip, when present, always replaces the current recentFinishedTrip.
                if (recentFinishedTrip != null) {
                    // The legacy trip is converted with toNewModel because the active booking
                    // layer holds the current model.
                    storage.profileActiveBookingStorageLayer.update { activeBookingStorageData: ActiveBookingStorageData ->
                        activeBookingStorageData.copy(
                                recentFinishedTrip = recentFinishedTrip.toNewModel(),
                        )
                    }
                }
                val postSize = activeTripStorageV1.getInstance().activeTripMap.size
                appLog.info(LogTag.AppTransfer, "Imported $preSize active booking ($preSizeAfter -> $postSize), ${if (importedRecentFinishedTrip) "with recent finished  trip" else "no recent finished trip"}") {
                    // The imported count goes into the log entry as its first extra number.
                    withExtraNumber1(preSize)
                }
            }
            AppTransferDataName.AppSettings -> {
                val decodedData: AppSettingsDataLegacy1 = AppTransferDataName.AppSettings.decodeWithWarning(data)
                // Stored values win here. Central priorities come from the import only when the
                // stored list is empty, and each nullable last-used field is filled only when it
                // is null. The shown message id takes the larger value (stored 4, imported 7 gives
                // 7), ridesharing is ORed, and hasSeenEuroBonus is never taken from the import.
                storage.appSettingsStorageLayer.update { appSettingsData ->
                    AppSettingsData(
                        centralPriorities = if (appSettingsData.centralPriorities.isEmpty()) decodedData.centralPriorities else appSettingsData.centralPriorities,
                        lastUsedCentralKey = appSettingsData.lastUsedCentralKey ?: decodedData.lastUsedCentralKey,
                        lastUsedPaymentType = appSettingsData.lastUsedPaymentType ?: decodedData.lastUsedPaymentType,
                        lastUsedCardId = appSettingsData.lastUsedCardId ?: decodedData.lastUsedCardId,
                        messageOfTheDayShownId = max(appSettingsData.messageOfTheDayShownId, decodedData.messageOfTheDayShownId),
                        hasBookedRidesharing = appSettingsData.hasBookedRidesharing || decodedData.hasBookedRidesharing,
                        hasSeenEuroBonus = appSettingsData.hasSeenEuroBonus,
                    )
                }
                // Local settings follow the same max rule for the message id. If the imported
                // terms flag is true, termsAcceptedId is raised to at least 1. If it is false,
                // only a negative id is raised to 0.
                storage.localAppSettingsStorageLayer.update { localAppSettingsData ->
                    localAppSettingsData.copy(
                        messageOfTheDayShownId = max(localAppSettingsData.messageOfTheDayShownId, decodedData.messageOfTheDayShownId),
                        termsAcceptedId = localAppSettingsData.termsAcceptedId.coerceAtLeast(if (decodedData.isTermsAccepted) 1 else 0),
                    )
                }
            }
            AppTransferDataName.CentralCache -> {
                // skipped
            }
            AppTransferDataName.SavedAddresses -> {
                val decodedData: SavedAddressData = AppTransferDataName.SavedAddresses.decodeWithWarning(data)
                savedAddressManager.addAll(decodedData.recent)
                appLog.info(LogTag.AppTransfer, "Imported ${decodedData.recent.size} Saved addresses")
            }
            AppTransferDataName.Security -> {
                val decodedData: SecurityData = AppTransferDataName.Security.decodeWithWarning(data)
                // An imported attest token is used only when no token is stored.
                storage.securityDataStorageLayer.update { securityData: SecurityData ->
                    securityData.copy(
                        deviceAttestToken = securityData.deviceAttestToken ?: decodedData.deviceAttestToken
                    )
                }
            }
            AppTransferDataName.User -> {

                if (DEBUG.LOG) {
                    appLog.trace(LogTag.AppTransfer, "UserData to import json: $data")
                }

                val decodedData: UserData = AppTransferDataName.User.decodeWithWarning(data)
                // Each imported card gets an id from generatePaymentCardId on the stored user data
                // in place of its exported id, before the cards are appended below.
                val importedPaymentData_newPaymentCardIds =
                        decodedData.localPaymentCards.map { creditCard ->
                            creditCard.copy(id = storage.userDataStorageLayer.getInstance().generatePaymentCardId())
                        }
                appLog.info(LogTag.AppTransfer, "UserInfo to import: ${decodedData.userInfo}")
                appLog.info(LogTag.AppTransfer, "UserInfo before import: ${storage.userDataStorageLayer.getInstance().userInfo}")

                // The imported phone is registered through userDataManager before the stored
                // userInfo is compared. So the phone is still added when the existing userInfo is
                // kept.
                decodedData.userInfo?.let {
                    val userPhone: UserPhone? = it.phone
                    val contactProfilePhone = userPhone?.toProfilePhone()
                    // add phone directly to registered
                    if (contactProfilePhone != null) {
                        userDataManager.addRegisteredPhone(contactProfilePhone)
                    }
                }
                // Stored cards are kept and the imported cards are added after them.
                storage.userDataStorageLayer.update { userData ->
                    userData.copy(
                            // if already registered-user-info found skip overriding from imported data
                            userInfo = userData.userInfo ?: decodedData.userInfo,
                            localPaymentCards = userData.localPaymentCards + importedPaymentData_newPaymentCardIds)
                }
                // The before and after logs show whether the imported userInfo was taken or the
                // stored one was kept.
                appLog.info(LogTag.AppTransfer, "UserInfo after import: ${storage.userDataStorageLayer.getInstance().userInfo}")
                appLog.info(LogTag.AppTransfer, "Imported ${importedPaymentData_newPaymentCardIds.size} credit cards")
            }
            AppTransferDataName.Profile -> {
                val decodedData: Legacy6ProfileData = AppTransferDataName.Profile.decodeWithWarning(data)
                // If a token is already stored, the whole Profile data set is left unused.
                val storageToken = profileStorage.profileToken
                // only import profile-token if not already logged in (aka null)
                if(storageToken == null && decodedData.profileToken != null) {
                    // The current profile and profile trips are cleared before the imported token
                    // is saved.
                    profileStorage.onSignOut() //clear
                    storage.profileTripsStorageLayer.update {
                        it.clearDataOnSignOut()
                    }
                    // first field of the token is cleared, the rest is kept
                    profileStorage.saveProfileToken(decodedData.profileToken.copy(null))
                    // Profile fields are applied only when the converted legacy data has a
                    // profile.
                    decodedData.toProfileData().profile?.let { profile ->
                        profileStorage.updateFromProfile(profile)
                    }
                }
            }
        }
    }

    /**
     * Returns null when the map has no entry for dataName. Otherwise the decoded value is typed by
     * dataName's T.
     */
    override fun <T : Any> decodeData(app: ManagerComponent, dataName: AppTransferDataName<T>, map: Map<AppTransferDataName<*>, String>): T? {
        val json = map[dataName]
        return if(json != null) {
            dataName.decodeWithWarning(json)
        }
        else null
    }

    /**
     * Decodes with this manager's app and the AppTransfer decode log tag.
     */
    private fun <T : Any> AppTransferDataName<T>.decodeWithWarning(value: String): T {
        return this.kSerializer.decodeWithWarning(
                app = app,
                logTag = LogSubTagAppTransfer.Decode,
                storageName = this.storageName,
                data = value,
        )
    }

    /**
     * This overload is for StorageNameWithType values such as FinishedTrips, which importReceipts
     * uses.
     */
    private fun <T : Any> StorageNameWithType<T>.decodeWithWarning(value: String): T {
        return this.decodeWithWarning(app, LogSubTagAppTransfer.Decode, value)
    }

    override fun importReceipts(trips: List<String>) {
        // Each call wraps finishedTripStorageLayer in a new legacy storage object. Each JSON
        // string is decoded as a finished trip and put on its own, so an empty list writes
        // nothing.
        val finishedTripStorage = DefaultFinishedTripLocalLegacyStorage(finishedTripStorageLayer = storage.finishedTripStorageLayer)
        trips.forEach { json ->
            finishedTripStorage.put(StorageNameWithType.FinishedTrips.decodeWithWarning(json))
        }
    }
}
