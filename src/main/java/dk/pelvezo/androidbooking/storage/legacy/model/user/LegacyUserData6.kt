/*
 * Holds stored user data decoded with kotlinx.serialization, keeping deprecated fields only so
 * that old records still decode. The getters at the end read contact details through the nullable
 * userInfo and its phone.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.user

import dk.pelvezo.androidbooking.managers.profile.model.ProfileToken
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LegacyUserData6 {

    /**
     * The stored key is "paymentCards", so renaming this property leaves the serialized format
     * unchanged. If the key is absent, the list starts empty.
     */
    @SerialName("paymentCards")
    val nonUserSyncPaymentCards: MutableList<LegacyPaymentCard> = arrayListOf()

    var userInfo: UserInfo? = null

    var bnrToken: ProfileToken? = null

    var bnrAccessToken: String? = null

    var bnrRefreshToken: String? = null

    var lastUserLogin: LegacyLastUserLogin? = null

    @Deprecated("Unused, included for completeness of decode")
    var lastTaxiLogin: LegacyLastUserLogin? = null

    @Deprecated("Unused, included for completeness of decode")
    var cardIdGen: Int = 0

    @Deprecated("Unused, included for completeness of decode")
    var profile: LegacyProfile? = null

    @Deprecated("Unused, included for completeness of decode")
    @SerialName("userSyncUpgradeFlowCompleted")
    var isUserSyncUpgradeFlowCompletedOrSkipped: Boolean = false

    @Deprecated("Unused, included for completeness of decode")
    var centralFavorites: MutableList<String> = arrayListOf()

    // -- Convenience accessors --
    val name: String?
        get() = userInfo?.name
    val email: String?
        get() = userInfo?.email
    val countryCode: String?
        get() = userInfo?.phone?.countryCode
    val phoneNumberShort: String?
        get() = userInfo?.phone?.phoneNumberShort
    /**
     * Like the getters above, this returns null when userInfo or its phone is null.
     */
    val phoneWithCountryCode: String?
        get() = userInfo?.phone?.phoneWithCountryCode
}
