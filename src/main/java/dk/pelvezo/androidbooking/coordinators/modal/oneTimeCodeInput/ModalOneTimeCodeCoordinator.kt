/*
 * Shows a modal dialog for entering a one-time code and turns a successful verification into this
 * coordinator's awaited result. The caller supplies two suspend lambdas, one that asks for the
 * code by email and one that verifies a code; both return an AppResult. A code can come from the
 * pin view's listener, from the SMS auto-read event stream or from the DeleteProfile button, and
 * submitCode runs its verification under a job guard and a busy marker. The companion builds a
 * Profile-returning variant for sign-in or migration and a Unit-returning variant for profile
 * deletion. Destroying the coordinator hides the keyboard and cancels the profile manager's OTC
 * flow.
 */
package dk.pelvezo.androidbooking.coordinators.modal.oneTimeCodeInput

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activity.AndroidBookingServices
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNavigation
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.DefaultResultCoordinator
import dk.pelvezo.androidbooking.coordinators.api.ResultCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.ModalOneTimeCodeInputBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.extensions.shakeView
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarker
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.MenuValidateKeyButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.ModalOneTimeCodeViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.OneTypeCodeViewType
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.model.OneTimeCodeSignal
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.isErrorConfiguration
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.OtcResponseInfo
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.server.ErrorConfiguration
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.service.oneTimeCode.OneTimeCodeService
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed

/*
 * A coordinator that wraps a modal oneTimeCode input dialog.
 * Used for sign in / app migration and for confirming a profile deletion.
 */
class ModalOneTimeCodeCoordinator<T>(
        private val app: MapComponent,
        override val screenKey: ModalScreenKey,
        private val otcInfo: OtcResponseInfo,
        private val otcViewType: OneTypeCodeViewType,
        screenType: MainScreenType,
        modalScreenType: ModalScreenType,
        private val requestEmail: suspend () -> AppResult<OtcResponseInfo>,
        private val verifyOtc: suspend (String) -> AppResult<out T>,
        private val profileManager: ProfileManager = app.profileManager,
        private val errorService: ErrorService = app.newErrorService(screenType),
        private val oneTimeCodeService: OneTimeCodeService = app.oneTimeCodeService,
        activityLifecycleScope: LifecycleCoroutineScope2 = app.activityLifecycleScope
) : DefaultModalCoordinator(app, screenKey, R.layout.modal_one_time_code_input, modalScreenType), ResultCoordinator<T> {

    /**
     * The view model gets pinRequestFocus and onClick as callbacks, so it can refocus the pin
     * entry and pass button clicks back here.
     */
    val viewModel: ModalOneTimeCodeViewModel = app.newModalOneTimeCodeViewModel(app, screenType, otcInfo, otcViewType, ::pinRequestFocus, ::onClick)
    private val binding = app.bindWithLifeCycle<ModalOneTimeCodeInputBinding>(cardLayoutView).also { it.viewModel = viewModel }

    /**
     * Builds and configures the pin view once, then returns that same view through `this`.
     * minimumScale is the ratio of two dimensions: with a 12 minimum and a 24 normal size, text
     * never shrinks below 0.5 of its starting size.
     */
    private val pinView = with(binding.menuValidatePhoneKeyPinView) {
        val minimumScale = resources.getDimension(R.dimen.pinview_minimum_text_size) / resources.getDimension(R.dimen.pinview_text_size)
        val textSizePixels = textSize

        setPinViewEventListener { pinview, _ -> onCodeEntered(pinview.value, isManuallyEntered = true) }
        // Worked example: a new pin width of 30 against a current pinWidth of 40 gives scale 0.75,
        // so 48 px text becomes 36 px. If 0.75 were below minimumScale, minimumScale would be used
        // instead.
        setPinViewWidthUpdateListener { pinView, pinWidth ->
            // Scale the text with the pin width, but never below the minimum text size
            val scale = (pinWidth.toFloat() / pinView.pinWidth).coerceAtLeast(minimumScale)
            pinView.textSize = (textSizePixels * scale).toInt()
        }

        typeface = app.resourceService.getFont(R.font.poppins_semibold)

        val OTC_TEXT_PADDING_IN_DP = 6.5f
        // The top padding is scaled by the display's scaledDensity: at 2.0 this gives 6.5 × 2.0 =
        // 13 px.
        setTextPadding(0, (OTC_TEXT_PADDING_IN_DP * app.resources.displayMetrics.scaledDensity).toInt(), 0, 0)

        isAutoAdjustWidth = true
        this
    }

    /**
     * Code verification and email requests each have their own guard, created with
     * GuardType.SingleAction and cleaned up on destroy.
     */
    private val jobGuardOnCodeEntered = jobGuardWhenResumed(app, GuardType.SingleAction).autoCleanupOnDestroy()
    private val jobGuardSendEmail = jobGuardWhenResumed(app, GuardType.SingleAction).autoCleanupOnDestroy()


    init {
        withWindowResizeAboveKeyboard()
        // The following handles the autoread OTC (SMS feature)
        activityLifecycleScope.launchWhenResumed {
            // If the pin is still empty, an auto-read code is only written into the pin view.
            // Otherwise it is submitted at once and marked as not manually entered.
            oneTimeCodeService.events.collect { code ->
                if (pinView.value.isEmpty()) pinView.value = code
                else onCodeEntered(code, isManuallyEntered = false)
            }
        }.autoCleanupOnDestroy()
    }

    /**
     * Focus is requested only after the modal is on screen, so the keyboard opens for a visible
     * pin view.
     */
    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        pinRequestFocus()
    }

    private fun pinRequestFocus() {
        pinView.requestPinEntryFocus()
        pinView.openKeyboard()
    }

    private fun onClick(button: MenuValidateKeyButton) {
        // The back stack name is read before the when block so the debug log's extra can include
        // it.
        val backStackName = backStack.name
        appLog.debug(LogTag.Navigation, "$TAG: Click button: $button") { withExtra1("$backStackName: $button") }
        when (button) {
            // On success the view model switches to the SMS-and-email state with the phone mask,
            // and a dialog offers to open the email app. An Error result goes to errorService. All
            // of this runs under the busy marker.
            MenuValidateKeyButton.RequestEmailForLogin -> jobGuardSendEmail.launchOnResumeGuarded {
                keyboardService.hideKeyboard()
                viewModel.busyViewModel.withBusyMarker {
                    val result = requestEmail()
                    if (result is AppResult.Success) {
                        viewModel.updateType(OneTimeCodeSignal.OTC_SENT_BY_SMS_AND_EMAIL, otcInfo.phoneMask)
                        dialogCreator.showNavigateToEmail { activityServices.openEmailApp() }?.autoCleanupOnDestroy()
                    }
                    if (result is AppResult.Error) errorService.handleError(result, null)
                }
            }
            MenuValidateKeyButton.OpenEmail -> activityServices.openEmailApp()
            // Profile deletion submits only when every pin slot is filled. For example, 4 of 6
            // digits shakes the view and submits nothing.
            MenuValidateKeyButton.DeleteProfile -> if (pinView.pinLength == pinView.value.length) submitCode(pinView.value, isManuallyEntered = true) else pinView.shakeView()
        }
    }

    /**
     * The pin listener and the SMS stream both go through here.
     */
    private fun onCodeEntered(code: String, isManuallyEntered: Boolean) {
        // Delete profile submits the code from the DeleteProfile button instead
        if (otcViewType != OneTypeCodeViewType.ProfileDelete) submitCode(code, isManuallyEntered)
    }

    private fun submitCode(code: String, isManuallyEntered: Boolean) {
        val inputType = if (isManuallyEntered) "Manually entered" else "AutoRead SMS"
        appLog.debug(LogTag.Navigation, "ModalOneTimeCode.submitCode ($inputType)") {
            withSubTag(LogSubTagNavigation.Modal)
            withExtra1(inputType)
        }
        // Verification runs through jobGuardOnCodeEntered inside the busy marker. A Success result
        // completes the awaited result through finishWithResult.
        jobGuardOnCodeEntered.launchOnResumeGuarded {
            viewModel.busyViewModel.withBusyMarker {
                val result = verifyOtc(code)
                if (result is AppResult.Success) finishWithResult(result.value)
                if (result is AppResult.Error) {
                    // Handle "invalid code" separately: reset and shake the pin view
                    val cause = result.cause
                    val isInvalidCode = result.errorType.isErrorConfiguration(ErrorConfiguration.INVALID_CODE)
                    // Only manual entry clears and refocuses the pin, and only an invalid code
                    // shakes it. For an auto-read SMS code the pin view is left as it is.
                    if (isManuallyEntered) pinView.run { clearValue(); requestPinEntryFocus(); if (isInvalidCode) shakeView() }
                    // For errors other than an invalid code: if the throwable yields a message, a
                    // modal error screen is pushed. Otherwise errorService handles the cause.
                    if (!isInvalidCode) ErrorService.errorMessageOfThrowable(cause)
                            ?.let { message -> app.newModalErrorScreenCoordinator(app, message).navigateToWithPush() } // Show Modal Error screen
                            ?: errorService.handleError(cause)
                }
            }
        }
    }

    /**
     * Suspends until finishWithResult is called from a successful verification in submitCode.
     */
    override suspend fun navigateToWithPushAndAwait(): T = resultCoordinator.navigateToWithPushAndAwait()

    /**
     * Runs however the modal ends, so the keyboard is hidden and the OTC flow is cancelled on
     * success as well as on dismissal.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyboardService.hideKeyboard(pinView)
        profileManager.cancelOtcFlow() // cleanup
    }

    /**
     * Declared after the init block, but it is only used by methods that run later:
     * navigateToWithPushAndAwait and the successful verification in submitCode.
     */
    private val resultCoordinator = DefaultResultCoordinator<T>(this)
    private fun finishWithResult(result: T) = resultCoordinator.finishWithResult(result)


    companion object {
        // isMigration chooses the MigrateApp or Profile view type. Both lambdas call the profile
        // manager, and a verified code produces a Profile.
        fun createModalOneTimeCodeCoordinator(
                app: MapComponent,
                screenType: MainScreenType,
                modalScreenType: ModalScreenType,
                isMigration: Boolean,
                otcInfo: OtcResponseInfo,
                profileManager: ProfileManager = app.profileManager
        ): ModalOneTimeCodeCoordinator<Profile> = ModalOneTimeCodeCoordinator(
                app, ModalScreenKey.OneTimeCode, otcInfo,
                if (isMigration) OneTypeCodeViewType.MigrateApp else OneTypeCodeViewType.Profile,
                screenType, modalScreenType,
                { profileManager.requestEmailOtcForPresentSignInRequest() },
                { profileManager.verifyOneTimeCode(it) }
        )

        // The screen type is fixed to Menu and ModalScreenType.WithoutMap. The request lambda
        // calls deleteProfile and verification calls deleteProfileVerifyOtc, which completes with
        // Unit. Because the view type is ProfileDelete, a code is submitted only from the
        // DeleteProfile button.
        fun createModalOneTimeCodeDeleteProfileCoordinator(
                app: MapComponent,
                otcInfo: OtcResponseInfo,
                profileManager: ProfileManager = app.profileManager,
                androidBookingServices: AndroidBookingServices = app.androidBookingServices
        ): ModalOneTimeCodeCoordinator<Unit> = ModalOneTimeCodeCoordinator(
                app, ModalScreenKey.OneTimeCodeDeleteProfile, otcInfo, OneTypeCodeViewType.ProfileDelete,
                MainScreenType.Menu, ModalScreenType.WithoutMap,
                { profileManager.deleteProfile(androidBookingServices, true) },
                { profileManager.deleteProfileVerifyOtc(it) }
        )

    }
}
