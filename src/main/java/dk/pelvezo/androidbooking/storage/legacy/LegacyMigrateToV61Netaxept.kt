/*
 * Moves user and profile data from two pre-Netaxept legacy storages into the newer user and
 * profile storage layers, then deletes the legacy storages. The public entry point opens both
 * legacy stores and passes their instances first to a user-data step, then to a profile step. The
 * old stores are removed afterwards, inside runBlocking. By default the new storages come from
 * casting the app component to ManagerForMigrationComponentBase, so the app must implement that
 * type.
 */
package dk.pelvezo.androidbooking.storage.legacy

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.AppRootComponentBase
import dk.pelvezo.androidbooking.managers.ManagerForMigrationComponentBase
import dk.pelvezo.androidbooking.managers.StorageLegacyComponentBase
import dk.pelvezo.androidbooking.managers.profile.model.CardPaymentProviderType
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.user.model.UserData
import dk.pelvezo.androidbooking.storage.legacy.model.preNetaxept.LegacyPreNetaxeptProfileData
import dk.pelvezo.androidbooking.storage.legacy.model.preNetaxept.LegacyPreNetaxeptUserData7
import dk.pelvezo.androidbooking.storage.legacy.model.profile.Legacy67ProfileData
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType
import dk.pelvezo.androidbooking.storage.model.serializerWithoutLifeCycle
import dk.pelvezo.androidbooking.storage.storageLayer.DefaultStorageLayerForImmutable
import dk.pelvezo.androidbooking.storage.storageLayer.DefaultStorageLayerForSingleton
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable

import kotlinx.coroutines.runBlocking

class LegacyMigrateToV61Netaxept(
    private val app: AppLogComponent,
    storageLegacy: StorageLegacyComponentBase = (app as ManagerForMigrationComponentBase).storageLegacy
) {

    private val newProfileStorage : StorageLayerForImmutable<Legacy67ProfileData> =
        storageLegacy.legacyProfile67
    private val newUserStorage : StorageLayerForImmutable<UserData> =
        storageLegacy.userDataStorageLayerV291

    /**
     * Both migrate steps must read the legacy instances before the deletions below run, or their
     * content would be gone. Any failing cast or update exits before the deletions.
     */
    fun migrateV6PreNetaxept() {
        val userDataLegacy = DefaultStorageLayerForSingleton.create(
            app as AppRootComponentBase,
            StorageNameWithType.LegacyUser7.serializerWithoutLifeCycle(app as AppRootComponent)
        ) { LegacyPreNetaxeptUserData7() }
        val profileDataLegacy = DefaultStorageLayerForImmutable.create(
            app as AppRootComponent,
            StorageNameWithType.LegacyProfile0.serializerWithoutLifeCycle(app as AppRootComponent)
        ) { LegacyPreNetaxeptProfileData() }

        // The stored instances are cast to the concrete legacy types, so a stored instance of any
        // other type throws ClassCastException.
        migrateV6PreNetaxeptUserData(userDataLegacy.getInstance() as LegacyPreNetaxeptUserData7)
        migrateV6PreNetaxeptProfileData(profileDataLegacy.getInstance() as LegacyPreNetaxeptProfileData)

        // The legacy storages are removed once their content has been moved
        runBlocking {
            userDataLegacy.deleteUnderlyingStorageAndDestroy()
            profileDataLegacy.delete()
        }

    }

    private fun migrateV6PreNetaxeptUserData(userDataLegacy: LegacyPreNetaxeptUserData7) {
        val isTest = app.appVersionInfo.isTest
        // Each legacy card is copied field by field. The provider is always set to DIBS, and
        // testCard comes from the running app's isTest flag, not from the card.
        val updatedCreditCards = userDataLegacy.localPaymentCards.map { creditCard ->
            CreditCard(
                id = creditCard.id,
                prefixSix = creditCard.prefixSix,
                postfixFour = creditCard.postfixFour,
                sixPlusFourMask = creditCard.sixPlusFourMask,
                expiryMonth = creditCard.expiryMonth,
                expiryYear = creditCard.expiryYear,
                cardholderName = creditCard.cardholderName,
                alias = creditCard.alias,
                rawType = creditCard.rawType,
                creditCardType = creditCard.creditCardType,
                paymentProviderType = CardPaymentProviderType.DIBS,
                ticketMerchant = creditCard.ticketMerchant,
                encryptedTicket = creditCard.encryptedTicket,
                testCard = isTest
            )
        }

        newUserStorage.update {
            val userData = UserData(
                userDataLegacy.userInfo ?: it.userInfo,
                localPaymentCards = it.localPaymentCards + updatedCreditCards
            )
            userData
        }
    }

    private fun migrateV6PreNetaxeptProfileData(profileDataLegacy: LegacyPreNetaxeptProfileData) {
        newProfileStorage.update {
            // copy leaves every other profile field unchanged. Each of these two fields takes the
            // legacy value only when it is non-null.
            it.copy(
                profileToken = profileDataLegacy.profileToken ?: it.profileToken,
                lastUserLogin = profileDataLegacy.lastUserLogin ?: it.lastUserLogin
            )
        }
    }

}
