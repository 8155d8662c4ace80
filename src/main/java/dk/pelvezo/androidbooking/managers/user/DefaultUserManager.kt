/*
 * Gives the app a user-facing view of stored user data by delegating reads and writes to
 * userDataManager. profileManager is consulted only to decide whether legacy user info still needs
 * migrating, which is the case only while no profile is logged in.
 */
package dk.pelvezo.androidbooking.managers.user

import dk.pelvezo.androidbooking.api.CrashlyticsService
import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.managers.profile.ProfileManagerExtended
import dk.pelvezo.androidbooking.managers.user.model.UnconfirmedUserInfo
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.managers.user.model.UserPhone

class DefaultUserManager(
    val app: ServiceComponent,
    override val userDataManager: UserDataManagerExtended,
    private val profileManager: ProfileManagerExtended,
    private val crashlytics: CrashlyticsService = app.crashlytics
) : UserManagerForDebug {

    override val phoneOrDefaultToken: String
        get() = userDataManager.phoneOrDefaultToken

    override val legacyUserInfo : UserInfo? get() = userDataManager.legacyUserInfo

    /**Will return userInfo if profileManager is not logged in. Otherwise null*/
    override val legacyUserInfoToMigrate: UserInfo? get() = if (!profileManager.isLoggedIn) userDataManager.legacyUserInfo else null

    override val unconfirmedUserInfo : UnconfirmedUserInfo? get() = userDataManager.unconfirmedUserInfo

    /**
     * Merges into the existing unconfirmed info, or into a fresh UnconfirmedUserInfo if there is
     * none. Each non-null argument replaces its field and each null keeps the old value. Example:
     * name "Ann" and email null replace the name and keep the stored email. The data manager may
     * still drop an invalid email.
     */
    override fun updateUnconfirmedUserInfo(name: String?, email: String?, phone: UserPhone?) {
        (userDataManager.unconfirmedUserInfo ?: UnconfirmedUserInfo()).let { info -> info.copy(
            name = (name ?: info.name),
            email = (email ?: info.email),
            phone = (phone ?: info.phone)
        ) }.let { userDataManager.updateUnconfirmedUserInfo(it) }
    }
}
