/*
 * Decodes a stored legacy user record with kotlinx.serialization, exposing its saved payment cards
 * and null-safe shortcuts into the optional user info.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.preNetaxept

import dk.pelvezo.androidbooking.managers.profile.model.LastUserLogin
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LegacyPreNetaxeptUserData7 {
    /**
     * The stored key is paymentCards, and a record without that key decodes to an empty list.
     */
    @SerialName("paymentCards")
    val localPaymentCards: List<LegacyPreNetaxeptCreditCard> = emptyList()
    var userInfo: UserInfo? = null

    /**
     * Kept so this stored key has a matching property; a missing key leaves null.
     */
    @Deprecated("Unused, included for completeness of decode")
    val cardIdGen: Int? = null

    @Deprecated("Unused, included for completeness of decode")
    val lastUserLogin: LastUserLogin? = null

    @Deprecated("Unused, included for completeness of decode")
    val lastTaxiLogin: LastUserLogin? = null

    @Deprecated("Unused, included for completeness of decode")
    val userSyncUpgradeFlowCompleted: Boolean? = null

    /**
     * Each accessor returns null when userInfo, or for phone fields its phone, is null.
     */
    fun getName(): String? { return userInfo?.name }
    fun getEmail(): String? { return userInfo?.email }
    fun getCountryCode(): String? { return userInfo?.phone?.countryCode }
    fun getPhoneNumberShort(): String? { return userInfo?.phone?.phoneNumberShort }
    fun getPhoneWithCountryCode(): String? { return userInfo?.phone?.phoneWithCountryCode }
}
