/*
 * Builds the Bnr request headers from app version data, the current profile, legacy user info and
 * the security manager. The version, device info and device id headers are always produced. The
 * phone, UUID and attest token headers are null when their source value is missing.
 */
package dk.pelvezo.androidbooking.server.webOttInvocation.header

import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ManagerComponent
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.security.SecurityManager
import dk.pelvezo.androidbooking.managers.user.UserManager

class DefaultHeaderProvider(private val appVersionInfo: AppVersionInfo,
                            private val securityManager: SecurityManager,
                            private val profileManager: ProfileManager,
                            private val userManager: UserManager) : HeaderProvider {

    /**
     * Secondary constructor that pulls all four dependencies from the injection component.
     */
    constructor(app: ManagerComponent)
    : this(app.appVersionInfo,
           app.securityManager,
           app.profileManager,
           app.userManager)


    override fun getBnrAppVersion(): Header = Header("BnrAppVersion", appVersionInfo.bnrAppVersionForServer)

    /**
     * The profile phone takes precedence; the legacy user info phone is only used when the
     * profile, its phone or its formatted number is null.
     */
    override fun getBnrUserPhone(): Header? {
        val phone = profileManager.profile?.phone?.phoneWithCountryCode
                    ?: userManager.legacyUserInfo?.phone?.phoneWithCountryCode
        return phone?.let { Header("BnrUserPhone", it) }
    }

    /**
     * Null when there is no profile or the profile has no uuid; there is no legacy fallback here,
     * unlike the phone header.
     */
    override fun getBnrUuid(): Header? {
        val uuid = profileManager.profile?.uuid
        return uuid?.let { Header("BnrUuid", it) }
    }

    override fun getBnrDeviceInfo(): Header = Header("BnrDeviceInfo", appVersionInfo.deviceInfo)

    /**
     * Reads the token from the security manager on every call, so each header reflects whatever
     * the manager returns at that moment.
     */
    override fun getBnrDeviceAttestToken(): Header? {
        val deviceAttestToken = securityManager.getDeviceAttestToken()
        return deviceAttestToken?.let { Header("BnrDeviceAttestToken", it) }
    }

    override fun getBnrDeviceId(): Header = Header("BnrDeviceId", appVersionInfo.deviceId)

}
