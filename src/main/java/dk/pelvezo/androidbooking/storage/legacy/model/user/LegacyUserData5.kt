/*
 * Holds one decoded version 5 user record and spreads it into three newer stores: user data,
 * profile data and app settings. The SerialName annotations keep the stored JSON keys while the
 * Kotlin names differ. migrateToV6 runs three separate updates in a fixed order: user info and
 * cards, then profile token and profile (only when a refresh token exists), then the last used
 * card and terms flag.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.user

import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.extensions.emptyToNull
import dk.pelvezo.androidbooking.managers.profile.model.LastUserLogin
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfileToken
import dk.pelvezo.androidbooking.managers.user.model.UserData
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.managers.user.model.UserPhone
import dk.pelvezo.androidbooking.mapper.toNewModel
import dk.pelvezo.androidbooking.model.trip.PaymentProviderType
import dk.pelvezo.androidbooking.storage.legacy.model.appSettings.LegacyAppSettingsData2
import dk.pelvezo.androidbooking.storage.legacy.model.profile.Legacy67ProfileData
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every constructor parameter has a default, so a stored record that lacks any of these keys still
 * decodes.
 */
@Serializable
class LegacyUserData5(
    // Moved to user storage 6
    @SerialName("paymentCards")
    val nonUserSyncPaymentCards: List<LegacyPaymentCard> = listOf(),
    @SerialName("usrName")
    var name: String = "",
    @SerialName("usrEmail")
    var oldNonUserSyncEmail: String? = "",
    @SerialName("usrPhoneCntryCode")
    var countryCode: String? = "",
    @SerialName("usrPhoneShort")
    var phoneNumberShort: String? = "",
    // Old, apparently unused
    @Suppress("SpellCheckingInspection")
    val usrPhone: String? = null,
    val usrPhoneLong: String? = null,
    // Moved to app settings
    @SerialName("cardIdGen")
    var cardIdGenerator: Int = 0,
    @SerialName("lastUsedCard")
    var lastUsedCardId: Long? = null,
    @Suppress("DEPRECATION")
    @Deprecated("Moved AppSettingsData in new app")
    @SerialName("lastUsedPspName")
    var lastUsedPaymentProvider: PaymentProviderType? = null,
    var bnrAccessToken: String? = null,
    var bnrRefreshToken: String? = null,
    // Moved
    var profile: LegacyProfile? = null,
    val lastUserLogin: LegacyLastUserLogin? = null,
    @SerialName("userSyncUpgradeFlowCompleted")
    var isUserSyncUpgradeFlowCompletedOrSkipped: Boolean = false,
    var centralFavorites: List<String> = mutableListOf(),
    // Moved to app settings
    @SerialName("acceptedTerms")
    var isTermsAccepted: Boolean = false,
    var phone: UserPhone? = null,
    @Deprecated("Unused, included for completeness of decode") val tripTs: Long? = null,
    @Deprecated("Unused, included for completeness of decode") val tripFullFetchTs: Long? = null,
    @Deprecated("Unused, included for completeness of decode")
    val trips: List<Legacy5ProfileTrip>? = null
) {
    // Joins the two parts with no separator, so "45" and "12345678" give "4512345678". The result
    // is null if either part is null.
    val phoneWithCountryCode: String? get() {
        return if (countryCode == null || phoneNumberShort == null) {
            null
        } else {
            countryCode + phoneNumberShort
        }
    }

    fun migrateToV6(
        appVersionInfo: AppVersionInfo,
        profileStorage: StorageLayerForImmutable<Legacy67ProfileData>,
        userStorage: StorageLayerForImmutable<UserData>,
        appSettingsData: StorageLayerForImmutable<LegacyAppSettingsData2>
    ) {
        // The profile's email wins over the old email. It is null only when both are null, and it
        // is shared by the user info and the last login below.
        val emailToUse: String? = profile?.email ?: oldNonUserSyncEmail
        userStorage.update { userData ->
            val digitsReg = "\\d+".toRegex()
            // User info and cards are migrated only when no UserPhone is set and both phone parts
            // are all digits. The pattern needs at least one digit, so "+45" or an empty part
            // fails this check.
            if (
                phone == null &&
                countryCode != null &&
                phoneNumberShort != null &&
                digitsReg.matches(countryCode!!) &&
                digitsReg.matches(phoneNumberShort!!)
            ) {
                // Name falls back to "Missing" when emptyToNull yields null. Each legacy card is
                // converted with the given appVersionInfo.
                userData.copy(
                    userInfo = UserInfo(
                        name = name.emptyToNull() ?: "Missing",
                        email = emailToUse,
                        phone = UserPhone(countryCode!!, phoneNumberShort!!, null)
                    ),
                    localPaymentCards = nonUserSyncPaymentCards.map { legacyCard ->
                        legacyCard.toNewModel(appVersionInfo)
                    }
                )
            } else {
                // When the check fails, the stored user data is returned unchanged, so name, email
                // and cards are not carried over either.
                userData
            }
        }

        // Profile storage is touched only when a refresh token exists. The access token may still
        // be null inside the ProfileToken.
        bnrRefreshToken?.let { refreshToken ->
            profileStorage.update {
                it.copy(
                    profileToken = ProfileToken(bnrAccessToken, refreshToken),
                    profile = profile?.let { legacy67Profile ->
                        val email = profile?.email
                        val uuid = profile?.uuid
                        // A Profile is built only when both email and uuid are non-null. Otherwise
                        // the profile field is set to null, replacing whatever profile storage
                        // held.
                        if (email != null && uuid != null) {
                            Profile(
                                legacy67Profile.userId,
                                legacy67Profile.firstName,
                                lastName = legacy67Profile.lastName,
                                email = email,
                                uuid = uuid
                            )
                        } else {
                            null
                        }
                    },
                    lastUserLogin = (lastUserLogin?.email ?: emailToUse)?.let {
                        LastUserLogin(email = it)
                    }
                )
            }
        }

        // This update always runs and copies only these two fields, so a null card id or false
        // terms flag overwrites the settings' current values.
        appSettingsData.update {
            it.copy(
                lastUsedCardId = lastUsedCardId,
                isTermsAccepted = isTermsAccepted
            )
        }
    }
}
