package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.model.OtcAction
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfileData
import dk.pelvezo.androidbooking.managers.profile.model.ProfileToken
import dk.pelvezo.androidbooking.managers.user.UserDataManager
import dk.pelvezo.androidbooking.managers.user.model.UserData
import dk.pelvezo.androidbooking.server.error.RetryOnErrorEvaluator
import dk.pelvezo.androidbooking.server.profile.apimodel.AuthTokensWithProfileDto
import dk.pelvezo.androidbooking.server.profile.apimodel.OtcVerificationTypeDto
import dk.pelvezo.androidbooking.service.analytics.AnalyticsApiService
import dk.pelvezo.androidbooking.util.AssertThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

@Suppress("EXPERIMENTAL_API_USAGE")
class DefaultProfileManager(
    private val userDataManager: UserDataManager,
    private val analyticsApiService: AnalyticsApiService,
    private val appLog: AppLog,
    private val profileVerifyOtcRetryEvaluator: RetryOnErrorEvaluator,
) : ProfileManagerExtended {

    private var otcTypeInProgress: OtcAction? = null
    override val importInProgressPublisher: MutableStateFlow<Boolean> = MutableStateFlow(false)
    // -------- FETCH API RESPONSES -------

    private suspend fun verifyOneTimeCodeForSignIn(email: String, key: String, isCreateAccount: Boolean): AppResult<Profile> {
        AssertThread.ui()
        // uses network
        val result: AppResult<AuthTokensWithProfileDto> = withContext(Dispatchers.IO) {
            // Retries run on the IO dispatcher; the caller stays on the UI thread.
            profileVerifyOtcRetryEvaluator.executeWithRetries {
                verifyOneTimeCodeForSignInAttempt(email, key)
            }
        }
        return when (result) {
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            is AppResult.Success -> {
                val responseProfileData: AuthTokensWithProfileDto = result.value
                val tokensWithProfile: AuthTokensWithProfileDto = responseProfileData
                // The phone is registered only for SMS verification, and before onLoginActions, so
                // it is stored before the login result is returned.
                if (tokensWithProfile.verification == OtcVerificationTypeDto.OTC_VERIFIED_BY_SMS) {
                    // add registered phone
                    addRegisteredPhone(toModel(tokensWithProfile.profileSettings.profile))
                }
                val profile: Profile = onLoginActions(tokensWithProfile, isCreateAccount)
                AppResult.Success(profile)
            }
        }
    }

    override suspend fun appTransferProfile(
        deprecatedAppProfileToken: ProfileToken,
        incomingProfileData: ProfileData,
        incomingUserData: UserData?,
    ): AppResult<Profile> {
        AssertThread.ui()
        // Read before the wait and before any sign-out below, so the old tokens sent to the server
        // are the ones held when this call started.
        val existingProfileToken: ProfileToken? = this.profileToken

        // Returns at once if no import is running, because first() checks the current value;
        // otherwise it suspends until the flag turns false.
        importInProgressPublisher.first { importInProgress ->
            // Wait for any import/refresh actions to not be in progress
            !importInProgress
        }

        // Missing user data or a missing name splits an empty string, so both name parts come from
        // the same helper either way.
        val (firstName, lastName) = (incomingUserData?.userInfo?.name ?: "").splitName()
        val result = withContext(Dispatchers.IO) {
            profileAuthServer.appTransfer(
                email = incomingProfileData.profile?.email ?: incomingUserData?.email,
                oldRefreshToken = existingProfileToken?.refreshToken,
                oldAccessToken = existingProfileToken?.accessToken,
                incomingRefreshToken = deprecatedAppProfileToken.refreshToken,
                incomingAccessToken = deprecatedAppProfileToken.accessToken,
                phone = incomingUserData?.userInfo?.phone?.phoneWithCountryCode,
                phoneToken = incomingUserData?.userInfo?.phone?.phoneAccessToken,
                firstName = firstName,
                lastName = lastName,
            )
        }
        return when (result) {
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            is AppResult.Success -> {
                val profile = result.value
                // Sign-out happens only after the server transfer succeeds; on error the existing
                // login is left untouched.
                if (isLoggedIn) {
                    // Sign out (without API call)
                    onSignOutInnerRemoveProfileData()
                }
                // App transfer, this will make the new account login
                analyticsApiService.sendEvent("AccountTransferred")
                val loggedInProfileManagerState = saveProfileTokenFromLogin(profile)

                AppResult.Success(loggedInProfileManagerState)
            }
        }
    }

    override suspend fun appTransferFinishStartImport() {
        // Profile is read once, so the null check and the import use the same value.
        profile.let { profileManagerState ->
            if (profileManagerState != null) {
                onSignInImportAndRefreshActionsAndNetaxeptMigration(
                    profile = profileManagerState,
                    isAccountCreateOrSignIn = true
                )
            } else {
                appLog.error(
                    LogTag.ApiError,
                    AppLogReportException("appTransferFinishStartImport: LoggedInState: Not logged in, no profile")
                )
            }
        }
    }


    private fun addRegisteredPhone(newProfile: Profile) {
        val profilePhone = newProfile.phone
        if (profilePhone != null) {
            userDataManager.addRegisteredPhone(profilePhone)
        } else {
            // A missing phone is logged, not thrown, so the login or update still completes.
            appLog.error(
                LogTag.ApiError,
                AppLogReportException("Missing phone in profile after SMS login")
            )
        }
    }

    private suspend fun verifyOneTimeCodeForPhoneUpdate(otc: String): AppResult<Profile> {
        AssertThread.ui()
        // Throws IllegalStateException when not logged in; a phone update needs an existing
        // session.
        check(isLoggedIn)
        // uses network
        val result: AppResult<AuthTokensWithProfileDto> = withContext(Dispatchers.IO) {
            profileVerifyOtcRetryEvaluator.executeWithRetries {
                verifyOneTimeCodePhoneUpdateAttempt(otc)
            }
        }
        return when (result) {
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            is AppResult.Success -> {
                val responseProfileData: AuthTokensWithProfileDto = result.value
                val updatedProfile: Profile = toModel(responseProfileData.profileSettings.profile)
                addRegisteredPhone(updatedProfile)
                // Cleared only on success; an error result leaves the OTC action in progress.
                otcTypeInProgress = null
                val profileManagerState = saveProfileWithBroadcastUpdate(updatedProfile)
                AppResult.Success(profileManagerState)
            }
        }
    }

    companion object {
        private fun String.splitName(): Pair<String, String> =
            ProfileManagerHelper.splitName(this)
    }
}
