/*
 * Runs the one-time-code (OTC) flows for sign-in, phone update and profile deletion. The request
 * methods ask the server to send a code on Dispatchers.IO and turn its reply into an
 * OtcResponseInfo tagged with an OtcAction. The phone-update request also records that action in
 * otcTypeInProgress, and verifyOneTimeCode later uses this pending action to pick how the typed
 * code is checked. cancelOtcFlow and a successful verification clear the pending action. Profile
 * deletion is checked through its own deleteProfileVerifyOtc call instead.
 */
package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.activity.AndroidBookingServices
import dk.pelvezo.androidbooking.activityServices.sms.AppSignatureSmsVerificationHelper
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ServiceLegacyComponent
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.managers.model.AppInternalErrorException
import dk.pelvezo.androidbooking.managers.model.AppInternalSilentException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.model.OtcAction
import dk.pelvezo.androidbooking.managers.profile.model.OtcResponseInfo
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.server.profile.apimodel.OneTimeCodeResponse
import dk.pelvezo.androidbooking.service.oneTimeCode.OneTimeCodeService
import dk.pelvezo.androidbooking.service.phone.PhoneService
import dk.pelvezo.androidbooking.util.AssertThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Members used here but not declared in this class, such as profileServer, profileAuthServer,
 * isLoggedIn and appLog, are reached through the inherited UseComponent and ProfileManagerExtended
 * interfaces.
 */
internal class DefaultProfileManager(private val app: ServiceLegacyComponent,
                                     @InternalApi private val coroutineScope : CoroutineScope,
                                     private val deferredActiveProfileServer : DeferredActiveProfileServer,
                                     private val oneTimeCodeService: OneTimeCodeService,
                                     private val phoneService: PhoneService) :
        UseComponent by app,
        ProfileManagerExtended {

    /**
     * This flag is used to prevent concurrent running of verifyOneTimeCode()
     */
    private var isOtcVerifyRunning = false

    /**
     * Works only while the pending action is Login, whose email is reused here. Any other pending
     * action, including none, throws instead of returning an AppResult.Error.
     */
    override suspend fun requestEmailOtcForPresentSignInRequest(): AppResult<OtcResponseInfo> {
        val type = otcTypeInProgress
        if (type !is OtcAction.Login)
            throw AppInternalErrorException("Internal error: Not allowed to request email OTC (except for Login), current type is: $type")
        return withContext(Dispatchers.IO) {
            when (val result = profileAuthServer.requestLoginOtc(emailAddress = type.email,enableDeepLink =  true, oneTimeCodeService.emailOtcDeepLink, null)) {
                is AppResult.Success -> AppResult.Success(result.value.toModel(type))
                is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            }
        }
    }

    /**
     * Copies status and phoneMask from the server reply and pairs them with the action that asked
     * for the code.
     */
    private fun OneTimeCodeResponse.toModel(otcTypeInProgress: OtcAction) : OtcResponseInfo {
        return OtcResponseInfo(otcTypeInProgress, status, phoneMask)
    }

    /**
     * A null value means no flow is pending, so a code passed to verifyOneTimeCode is logged and
     * rejected.
     */
    private var otcTypeInProgress : OtcAction? = null

    override fun cancelOtcFlow() {
        otcTypeInProgress = null
    }

    override suspend fun requestUpdatePhone(androidBookingServices: AndroidBookingServices, countryCode: String, phoneNumber: String): AppResult<OtcResponseInfo> {
        check(isLoggedIn)
        // The signature is read before SMS listening starts and is sent along with the request.
        val appSignature = AppSignatureSmsVerificationHelper(app).appSignatureForSms // Ensure app signature is calculated
        androidBookingServices.startListeningForSms()
        // Validation runs after SMS listening has already started. An invalid number throws and
        // leaves the pending action unchanged.
        if (!phoneService.isValidPhoneNumber(countryCode, phoneNumber))
            throw IllegalStateException("Not valid")
        // Set before the server call, so the pending action stays UpdatePhone even when the
        // request returns an Error.
        otcTypeInProgress = OtcAction.UpdatePhone
        return withContext(Dispatchers.IO) {
            // Country code and number are joined as plain text, for example "+45" and "12345678"
            // give "+4512345678".
            when (val result = profileServer.requestUpdatePhoneViaOtc(countryCode + phoneNumber, appSignature)) {
                is AppResult.Success -> AppResult.Success(result.value.toModel(OtcAction.UpdatePhone))
                is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            }
        }
    }

    override suspend fun deleteProfile(androidBookingServices: AndroidBookingServices, sendOtcToEmail: Boolean) : AppResult<OtcResponseInfo> {
        // An import in progress blocks deletion, while an unfinished import only logs a warning.
        if (isImportInProgress)
            throw IllegalStateException("Delete Profile not allowed during import")
        if (!isImportFinished)
            appLog.warn(LogTag.ProfileDelete,"User deleted profile before all bookings + receipts where imported")

        AssertThread.ui()
        val appSignature = AppSignatureSmsVerificationHelper(app).appSignatureForSms // Ensure app signature is calculated
        androidBookingServices.startListeningForSms()
        return withContext(Dispatchers.IO) {
            // This method does not set otcTypeInProgress. The code sent for deletion must be
            // checked with deleteProfileVerifyOtc.
            when (val result = profileServer.deleteProfile(sendOtcToEmail, oneTimeCodeService.emailOtcDeepLink, appSignature = appSignature)) {
                is AppResult.Success -> AppResult.Success(result.value.toModel(OtcAction.DeleteProfile))
                is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            }
        }
    }

    override suspend fun deleteProfileVerifyOtc(key: String) : AppResult<Unit> {
        return withContext(Dispatchers.IO) { profileServer.deleteProfileVerify(otcValue = key)  }
                .also {
                    if (it is AppResult.Success) {
                        analyticsApiService.sendEvent("DeleteProfile")
                        onSignOutInnerRemoveProfileData() // we are logged out performs cleaning
                    }
                }
    }


    override suspend fun verifyOneTimeCode(key: String) : AppResult<Profile> {
        AssertThread.ui() // If not, fix the caller
        // The flag is a plain field, and the check and set rely on every caller being on the UI
        // thread. A second call made while the first is suspended sees true and throws.
        if (isOtcVerifyRunning)
            throw AppInternalSilentException("OTC verify already running")
        isOtcVerifyRunning = true

        try {
            val otcValue = key
            // Login and CreateAccount differ only in the final flag passed to
            // verifyOneTimeCodeForSignIn.
            val apiResult : AppResult<Profile> = when (val otcType = otcTypeInProgress)
            {
                is OtcAction.Login ->verifyOneTimeCodeForSignIn(otcType.email, otcValue, false)
                is OtcAction.CreateAccount -> verifyOneTimeCodeForSignIn(otcType.email, otcValue, true)
                OtcAction.UpdatePhone ->
                    if (isLoggedIn)
                        verifyOneTimeCodeForPhoneUpdate(otcValue)
                    else {
                        appLog.info(LogTag.OneTimeCodeValidation, AppLogReportException("No OTC in progress: Received an OTC. This naturally happens if requesting two keys at once by going back and forward"))
                        throw AppInternalSilentException("No otc")
                    }
                else -> {
                    appLog.info(LogTag.OneTimeCodeValidation, AppLogReportException("No OTC in progress: Received an OTC. This naturally happens if requesting two keys at once by going back and forward"))
                    throw AppInternalSilentException("No otc")
                }
            }
            // Only success clears the pending action, so a wrong code can be retried within the
            // same flow.
            if (apiResult is AppResult.Success)
                otcTypeInProgress = null
            return apiResult
        } finally {
            // The flag is reset even when a branch throws, so later calls are not locked out.
            isOtcVerifyRunning = false
        }
    }


}
