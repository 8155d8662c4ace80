/*
 * Contract for reading and changing the user data stored on the device: confirmed and unconfirmed
 * user info, phone numbers validated on this device, and locally kept payment cards.
 */
package dk.pelvezo.androidbooking.managers.user

import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.profile.model.ProfilePhone
import dk.pelvezo.androidbooking.managers.user.model.UnconfirmedUserInfo
import dk.pelvezo.androidbooking.managers.user.model.UserInfo

interface UserDataManager {
    val phoneOrDefaultToken: String
    val legacyUserInfo : UserInfo?
    val unconfirmedUserInfo: UnconfirmedUserInfo?
    fun updateUserInfo(userInfo: UserInfo) : UserInfo
    fun updateUnconfirmedUserInfo(userInfo: UnconfirmedUserInfo)
    val registeredPhones : Set<String>
    fun addRegisteredPhone(phone: ProfilePhone)
    fun isPhoneValidatedOnDevice(phone: ProfilePhone): Boolean

    val localPaymentCards : List<CreditCard>
    /**
     * Returns the card as stored, carrying its generated id.
     */
    fun addCreditCard(card: CreditCard): CreditCard
    fun removePaymentCards(cardsToRemove: List<CreditCard>)
    fun removePaymentCard(cardToRemove: CreditCard)

    fun clearLegacyUserInfo()
}
