/*
 * User-facing contract over the stored user info, used by code that needs tokens, legacy info to
 * migrate, or unconfirmed registration details.
 */
package dk.pelvezo.androidbooking.managers.user

import dk.pelvezo.androidbooking.managers.user.model.UnconfirmedUserInfo
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.managers.user.model.UserPhone

interface UserManager{
    val phoneOrDefaultToken: String
    val legacyUserInfo : UserInfo?
    val legacyUserInfoToMigrate : UserInfo?
    val unconfirmedUserInfo : UnconfirmedUserInfo?
    fun updateUnconfirmedUserInfo(name: String? = null, email: String? = null, phone: UserPhone? = null)

}
