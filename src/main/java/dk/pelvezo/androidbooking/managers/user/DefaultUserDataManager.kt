/*
 * Keeps the user's stored data as an immutable UserData in a storage layer: confirmed and
 * unconfirmed user info, phone numbers registered on this device, and local payment cards. Every
 * read goes through data, which fetches the current instance from storage. Every change is a
 * lambda passed to update that returns a changed copy. Phones are matched by their number with
 * country code. A debug flag can wipe user info and registered phones when storage loads.
 */
package dk.pelvezo.androidbooking.managers.user

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagDeepLink
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagProfile
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.extensions.plusIfNotPresent
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.profile.model.ProfilePhone
import dk.pelvezo.androidbooking.managers.user.model.UnconfirmedUserInfo
import dk.pelvezo.androidbooking.managers.user.model.UserData
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.util.StringValidatorUtil

class DefaultUserDataManager(
    val app: ServiceComponent,
    private val storage: StorageLayerForImmutable<UserData>,
    private val debugConfig: DebugConfig = app.debugConfig,
    private val appLog: AppLog = app.appLog
) : UserDataManagerExtended {

    //region - Data
    override val data: UserData get() = storage.getInstance()
    /**
     * The action gets the current UserData as receiver and returns its replacement, which
     * storage.update applies.
     */
    override fun update(action: (UserData.() -> UserData)) {
        storage.update(action)
    }
    //endregion

    //region - Init
    init {
        // Runs once storage has loaded, so the debug wipe acts on the loaded data rather than an
        // empty default.
        storage.onLoad {
            if (debugConfig.deleteUserInfoRegisteredPhones) update {
                copy(userInfo = null, registeredPhones = emptySet())
            }
        }
        // Reads the stored data once during construction through storage.getInstance; the value
        // itself is not used.
        data.userInfo
    }
    //endregion

    //region -  Properties
    override val phoneOrDefaultToken: String
        get() {
            // Falls back to the app's default token when there is no user info or no phone token.
            return data.userInfo?.phone?.phoneAccessToken ?: app.defaultAccessToken
        }

    override val legacyUserInfo: UserInfo? get()  = data.userInfo

    override val unconfirmedUserInfo get()  = data.unconfirmedUserInfo

    override val registeredPhones: Set<String> get()  = data.registeredPhones

    override val localPaymentCards: List<CreditCard> get()  = data.localPaymentCards
    //endregion

    //region -  Operations
    override fun addRegisteredPhone(phone: ProfilePhone) {
        val phoneId = phone.getRegisteredPhoneIdString()
        appLog.info(LogTag.ProfileUpdate, "Adding Registered phone: $phone\nPhoneId: $phoneId")
        // Skips the update when the id is already registered, so a repeat call does not write
        // again.
        if (!registeredPhones.contains(phoneId)) {
            update { copy(registeredPhones = this@DefaultUserDataManager.registeredPhones + phoneId) }
        }
    }

    override fun isPhoneValidatedOnDevice(phone: ProfilePhone) : Boolean {
        // Matches on phoneWithCountryCode, so the same number with different formatting elsewhere
        // in ProfilePhone still matches.
        val res = data.registeredPhones.contains(phone.getRegisteredPhoneIdString())
        if (!res)appLog.trace(LogSubTagProfile.ValidateProfile, """Current phone-number  has not been validated on this device
                      |Phone: $phone
                      |PhoneId: ${phone.getRegisteredPhoneIdString()}
                      |Validated numbers on this device:
                      |${data.registeredPhones}""".trimMargin()
        )
        return res
    }

    private fun ProfilePhone.getRegisteredPhoneIdString() = phoneWithCountryCode
    //endregion

    //region -  UserInfoTemporaryManager
    override fun updateUserInfo(userInfo: UserInfo) : UserInfo {
        val userInfoToSet =  unconfirmedUserInfo?.email?.let { email ->
            if (userInfo.email == null) userInfo.copy(email = email)
            else null
        } ?: userInfo

        // In one update the info is confirmed, the unconfirmed info is dropped and the phone is
        // added to the registered set. Here registeredPhones is the receiver's field.
        update { copy(
            userInfo = userInfoToSet,
            unconfirmedUserInfo = null,
            registeredPhones = registeredPhones.plusIfNotPresent(userInfo.phone.phoneWithCountryCode)
        ) }
        return userInfoToSet
    }

    override fun updateUnconfirmedUserInfo(userInfo: UnconfirmedUserInfo) {
        // A null email or one matching emailRegExp keeps the info as given. Any other email is
        // removed, and logged only if non-empty, so an empty invalid email is dropped silently.
        val userInfoToSet = userInfo.let { info ->
            info.email?.let { e->
                if((e).matches(StringValidatorUtil.emailRegExp)) null
                else {
                    if (userInfo.email!!.isNotEmpty()){
                        appLog.info(LogSubTagDeepLink.OtcEmail,"Email from tier/lastEnterredRegistrationData vas invalid so has been ignored: ${userInfo.email?.let {"\"" + it + "\""} ?: "null"}")
                    }
                    userInfo.copy(email = null)
                }
            } ?: userInfo
        }
        update { copy(unconfirmedUserInfo = userInfoToSet) }
    }

    //endregion

    //region -  Credit Cards
    override fun addCreditCard(card: CreditCard) : CreditCard {
        // Checked with AssertThread.ui before touching cards.
        AssertThread.ui()
        // The id is generated from the current data and passed as the first parameter of copy. The
        // returned card is the stored one with that id, not the argument.
        val cardToAdd = card.copy(data.generatePaymentCardId())
        update { plusLocalPaymentCard(cardToAdd) }
        return cardToAdd
    }

    override fun addCreditCardForTest(cards: List<CreditCard>) {
        AssertThread.ui()
        // Each test card gets an id from the receiver's generatePaymentCardId. The test cards are
        // placed before the existing cards.
        update {
            copy(
                localPaymentCards = cards.map { card -> card.copy(generatePaymentCardId()) } +
                        localPaymentCards
            )
        }
    }

    override fun removePaymentCards(cardsToRemove: List<CreditCard>) {
        update { minusLocalPaymentCards(cardsToRemove) }
    }

    override fun removePaymentCard(cardToRemove: CreditCard) {
        update { minusLocalPaymentCard(cardToRemove) }
    }
    //endregion

    //region -  Debug
    override fun debugClearUserInfo() {
        // Unlike clearLegacyUserInfo, this also empties the registered phones; payment cards are
        // kept.
        update { copy(
            userInfo = null,
            unconfirmedUserInfo = null,
            registeredPhones = emptySet()) }
    }

    override fun debugClearCreditCards() {
        update { copy(
            localPaymentCards = emptyList()) }
    }

    /**
     * Keeps registered phones and payment cards and clears only the confirmed and unconfirmed
     * info.
     */
    override fun clearLegacyUserInfo() {
        update { copy(
            userInfo = null,
            unconfirmedUserInfo = null) }
    }

    /**
     * Setting confirmed info also drops any unconfirmed info.
     */
    override fun debugSetLegacyUserInfo(userInfo: UserInfo) {
        update { copy(
            userInfo = userInfo,
            unconfirmedUserInfo = null) }
    }
    //endregion
}
