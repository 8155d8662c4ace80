/*
 * Runs one-time-code sign-in or account creation. The button action chooses an OtcAction and the
 * matching ProfileManager request, and requestUserOtcInputForProfileServerAuthResult receives the
 * request result. When the request succeeds, the modal code-input screen opens and the call
 * suspends until it yields a Profile. When the server reports an email or SMS rate limit, an info
 * dialog is shown and accepted first, and then code input opens with an OtcResponseInfo built
 * locally. Code input must start on the UI thread, and each instance's sequential id appears only
 * in log lines.
 */
package dk.pelvezo.androidbooking.coordinators.menu.profileRegistration

import android.util.Log
import dk.pelvezo.androidbooking.activity.AndroidBookingServices
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogDefinition
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.toAppResult
import dk.pelvezo.androidbooking.managers.model.isErrorConfiguration
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.OtcAction
import dk.pelvezo.androidbooking.managers.profile.model.OtcResponseInfo
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.server.ErrorConfiguration
import dk.pelvezo.androidbooking.server.profile.apimodel.OneTimeCodeLoginType
import dk.pelvezo.androidbooking.util.AssertThread
import java.util.concurrent.atomic.AtomicInteger

/**
 * Helper for creating an account or signing in by one-time code.
 */
class MenuAccountCoordinatorHelper(
    private val app: MapComponent,
    private val screenType: MainScreenType,
    private val debugTag: String,
    private val isMigration: Boolean,
    private val appLog: AppLog = app.appLog,
    private val androidBookingServices: AndroidBookingServices = app.androidBookingServices,
    private val profileManager: ProfileManager                 = app.profileManager
): AutoDestroyable {

    companion object {
        /**
         * Shared by all instances, so ids count up across the process starting at 1, and the
         * atomic increment stops two concurrent constructions from getting the same id.
         */
        private var idGenerator = AtomicInteger(0)
    }

    /**
     * Taken once per construction, so the third helper created gets id 3.
     */
    val id = idGenerator.incrementAndGet()

    init {
        Log.i(this.TAG, "MenuAccountCoordinatorHelper id=" + id)
    }

    /** Request a one-time code for creating an account or signing in, then await the user's input */
    suspend fun createOrSignInByOtc(button: MenuRegisterAccountAction): AppResult<Profile> {
        // Kept apart from the request so the rate-limit branches can build their own
        // OtcResponseInfo with the same action.
        val otcAction = when (button) {
            is MenuRegisterAccountAction.SignIn ->
                OtcAction.Login(button.email)

            is MenuRegisterAccountAction.Create ->
                OtcAction.CreateAccount(button.email)
        }
        // Sign-in sends only the email, while creation also sends name and phone.
        val result = when (button) {
            is MenuRegisterAccountAction.SignIn ->
                profileManager.requestSignInOtc(
                    androidBookingServices = androidBookingServices,
                    email = button.email)

            is MenuRegisterAccountAction.Create ->
                profileManager.requestCreateAccountOtc(
                    androidBookingServices = androidBookingServices,
                    email = button.email,
                    name =  button.name,
                    phone = button.phone
                )
        }
        return requestUserOtcInputForProfileServerAuthResult(result, otcAction)
    }

    /**
     * Suspend until one time code passed:
     * Navigate to the modal one time code screen and await code
     * Suspend until one time code is entered into server: Return received profile
     * On an email or SMS rate limit, an info dialog is shown before the code input.
     */
    suspend fun requestUserOtcInputForProfileServerAuthResult(
        result: AppResult<OtcResponseInfo>,
        otcAction: OtcAction
    ): AppResult<Profile> {
        // A var because the email rate-limit branch replaces it with the outcome of its own code
        // input.
        var finalResult: AppResult<Profile> =
            when (result) {
                is AppResult.Success -> {
                    val profile = navigateToOneTimeCodeInput(result.value)
                    AppResult.Success(profile)
                }

                is AppResult.Error -> {
                    // Re-wrapped so the error's type changes from OtcResponseInfo to Profile.
                    AppResult.Error(result.errorType, result.cause)
                }
            }
        // After the dialog is accepted, code input opens as if the code had been sent by email,
        // with no phone mask.
        if (finalResult.isErrorConfiguration(ErrorConfiguration.EMAIL_RATE_LIMIT_REACHED)) {
            val coordinator = app.newModalInfoScreenCoordinator(
                app = app,
                spec = ModalInfoDialogDefinition.RateLimitEmail.createSpec()
            )
            coordinator.navigateToWithPushAndAwaitAccept()

            val otcInfo = OtcResponseInfo(
                otcAction = otcAction,
                otcType = OneTimeCodeLoginType.OTC_SENT_BY_EMAIL,
                phoneMask = null
            )
            val subProfile = navigateToOneTimeCodeInput(otcInfo)
            // The SMS check below still runs against this new result.
            finalResult = subProfile.toAppResult()
        }
        // This branch returns directly, so the SMS dialog appears at most once per call.
        if (finalResult.isErrorConfiguration(ErrorConfiguration.SMS_RATE_LIMIT_REACHED)) {
            val coordinator = app.newModalInfoScreenCoordinator(
                app = app,
                spec = ModalInfoDialogDefinition.RateLimitSms.createSpec()
            )
            coordinator.navigateToWithPushAndAwaitAccept()

            val otcInfo = OtcResponseInfo(
                otcAction = otcAction,
                otcType = OneTimeCodeLoginType.OTC_SENT_BY_SMS,
                phoneMask = null
            )
            val subProfile = navigateToOneTimeCodeInput(otcInfo)
            return subProfile.toAppResult()
        }

        return finalResult
    }

    /**
     * The call suspends until the modal screen delivers a profile, so each caller waits for the
     * user to enter a valid code.
     */
    private suspend fun navigateToOneTimeCodeInput(otcInfo: OtcResponseInfo): Profile {
        AssertThread.ui()
        val coordinator = app.newModalOneTimeCodeCoordinator(
            app = app,
            screenType = screenType,
            modalScreenType = ModalScreenType.WithoutMap,
            isMigration = isMigration,
            otcInfo = otcInfo
        )
        // This logs only after the awaited call returns normally.
        return coordinator.navigateToWithPushAndAwait().also {
            appLog.debug(LogTag.OneTimeCodeValidation, "$debugTag: OTC Listener (id=$id): OTC success, profile received")
        }
    }

    /**
     * Only logs here, because the helper holds nothing of its own to release.
     */
    override fun onDestroy() {
        appLog.debug(LogTag.OneTimeCodeValidation, "$debugTag: OTC Listener (id=$id): onDestroy()")
    }
}
