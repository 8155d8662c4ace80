/*
 * Extends the data contract with debug and test operations and with direct access to the whole
 * UserData.
 */
package dk.pelvezo.androidbooking.managers.user

import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.user.model.UserData
import dk.pelvezo.androidbooking.managers.user.model.UserInfo

interface UserDataManagerExtended : UserDataManager {
    fun debugClearUserInfo()
    fun debugClearCreditCards()
    fun debugSetLegacyUserInfo(userInfo: UserInfo)
    fun addCreditCardForTest(cards: List<CreditCard>)
    /**
     * Takes a function from the current UserData to its replacement.
     */
    fun update(action: (UserData.() -> UserData))
    val data: UserData
}
