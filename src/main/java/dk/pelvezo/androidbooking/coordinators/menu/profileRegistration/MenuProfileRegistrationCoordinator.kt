/*
 * Runs the menu screen where a user either creates an account or signs in, and hands the resulting
 * Profile back to whoever awaited it. The view model is built with a name, phone and email
 * prefilled from several sources in priority order, and it reports user input back through
 * onAction. An email availability check runs in one job guard and the create or sign-in request in
 * another; starting a request cancels any pending check. On success a modal is shown, the upgrade
 * coordinator is told, the profile is sent as the result and the screen is popped. On destroy,
 * unfinished input is saved as unconfirmed user info when nobody is logged in.
 */
package dk.pelvezo.androidbooking.coordinators.menu.profileRegistration

import android.animation.LayoutTransition
import android.view.View
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.DefaultResultCoordinator
import dk.pelvezo.androidbooking.coordinators.api.ResultCoordinator
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.common.upgrade.UpgradeCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.MenuProfileRegistrationBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.extensions.emptyToNull
import dk.pelvezo.androidbooking.extensions.requestAccessibilityFocus
import dk.pelvezo.androidbooking.extensions.setKeyboardEnterActionHandled
import dk.pelvezo.androidbooking.gui.view.menuCountryPicker.CountryPickerViewController
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration.AccountActionType
import dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration.MenuProfileRegisterActions
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogDefinition
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarker
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.managers.model.handleErrorSilently
import dk.pelvezo.androidbooking.managers.model.isErrorConfiguration
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.user.UserManager
import dk.pelvezo.androidbooking.managers.user.model.UnconfirmedUserInfo
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.server.ErrorConfiguration
import dk.pelvezo.androidbooking.service.phone.PhoneService
import dk.pelvezo.androidbooking.util.AndroidUtil
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.coroutines.guard.JobGuardIf
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed

class MenuProfileRegistrationCoordinator(
    private val app: MapComponent,
    loginFlowType: LoginFlowType,
    private val phoneService: PhoneService = app.phoneService,
    private val profileManager: ProfileManager = app.profileManager,
    private val upgradeCoordinator: UpgradeCoordinator = app.upgradeCoordinator,
    private val userManager: UserManager = app.userManager,
    prefillUserInfo: UnconfirmedUserInfo? = null,
    legacyUserInfo: UserInfo? = userManager.legacyUserInfo,
) : DefaultMenuScreenCoordinator(
        app, MenuScreen.MenuProfileRegistration, R.layout.menu_profile_registration
    ), ResultCoordinator<Profile>
{
    /**
     * Each prefill takes the first non-null source: legacy info, then stored unconfirmed info,
     * then prefillUserInfo; the email also checks the last login's email second. For example, with
     * no legacy info and an unconfirmed name of "Ann", the name field starts as "Ann". The third
     * argument is true only when no last user login is recorded.
     */
    private val viewModel = app.newMenuProfileRegistrationViewModel(
        app,
        loginFlowType,
        profileManager.lastUserLogin == null,
        legacyUserInfo?.name ?: userManager.unconfirmedUserInfo?.name ?: prefillUserInfo?.name,
        (legacyUserInfo?.phone ?: userManager.unconfirmedUserInfo?.phone ?: prefillUserInfo?.phone)?.phoneWithCountryCode,
        legacyUserInfo?.email
            ?: profileManager.lastUserLogin?.email
            ?: userManager.unconfirmedUserInfo?.email
            ?: prefillUserInfo?.email,
        ::onClickCommonButton,
        ::onAction
    )
    /**
     * The check and the create/sign-in request use separate guards, so onClick can cancel a
     * pending email check without cancelling its own request.
     */
    private var jobGuardCheckAvailable: JobGuardIf = app.jobGuardWhenResumed().autoCleanupOnDestroy()
    private var jobGuardCreateSignIn: JobGuardIf = app.jobGuardWhenResumed().autoCleanupOnDestroy()
    val binding: MenuProfileRegistrationBinding = app.bindWithLifeCycle<MenuProfileRegistrationBinding>(menuView).apply {
        viewModel = this@MenuProfileRegistrationCoordinator.viewModel
    }
    internal val accountCoordinatorHelper: MenuAccountCoordinatorHelper
            = app.newMenuAccountCoordinatorHelper(app, screenType, false, this.TAG).autoCleanupOnDestroy()

    /**
     * Makes the phone number request to Android happen at most once per coordinator, even if the
     * email check succeeds several times.
     */
    private var hasRequestedPhoneNumber: Boolean = false

    init {
        // The keyboard is instead hidden explicitly in onDestroy.
        closeKeyboardOnLeave = false
        // Runs after viewModel is initialised, since applyWindowResize asks it whether login is
        // showing.
        applyWindowResize()
        // Pressing Enter in the name field submits the form, the same as the submit button.
        binding.menuCreateAccountName.menuEditText.setKeyboardEnterActionHandled() {
            viewModel.onClickSubmit()
        }

        // Constructed only for its effect on the country picker list; no reference is kept here.
        CountryPickerViewController(
            app.appContext,
            binding.root.findViewById(R.id.country_picker_list),
            viewModel.countryPickerViewModel
        )

        // Close the country code picker on keyboard open
        AndroidUtil.registerOnKeyboardOpenListener(binding.root, {
            viewModel.onClickCountryCodeClose()
        }, {})

        // CHANGING transitions animate these containers when their size changes as children appear
        // or disappear.
        binding.profileEmailLines.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.menuContentContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.menuButtonCountryCodeContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // Fields are made INVISIBLE rather than GONE, so they keep their space in the layout while
        // the create-account part is hidden.
        if(!viewModel.showCreateAccountGui.get()){
            binding.menuCreateAccountName.root.setVisibility(View.INVISIBLE)
            binding.menuCreateAccountPhone.root.setVisibility(View.INVISIBLE)
            binding.menuCreateAccountCountryCode.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Used by onClick to deliver the profile and by navigateToWithPushAndAwait to wait for it.
     */
    private val resultCoordinator = DefaultResultCoordinator<Profile>(this)

    private fun applyWindowResize() {
        // Resize the window above the keyboard only when it is tall enough
        val shouldBeResized = if (viewModel.isShowingLogin()) {
            // Login needs at least 600dp of window height to resize above the keyboard,
            // create-account needs 800dp; at 700dp the login view resizes but the create view does
            // not.
            displayMetrics.windowHeightDpByMax >= 600f
        } else {
            displayMetrics.windowHeightDpByMax >= 800f
        }
        setWindowResizeAboveKeyboard(shouldBeResized)
        // Applied immediately so a switch between login and profile mode takes effect at once;
        // SwitchToProfile calls this again.
        applyCurrentWindowKeyboardResizeMode()
    }

    // When the email is available, ask for the phone number in create account mode; otherwise switch to sign in
    private fun checkCreateIsEmailAvailable(email: String) {
        jobGuardCheckAvailable.launchOnResumeGuarded {
            AssertThread.ui()
            val checkEmailResult = profileManager.checkUserAvailable(email)
            // A failed check changes nothing on screen; the error is only passed on silently.
            if (checkEmailResult !is AppResult.Success) {
                checkEmailResult.handleErrorSilently(errorService)
                return@launchOnResumeGuarded
            }
            val isEmailAvailable = checkEmailResult.value
            if (isEmailAvailable) {
                requestPhoneNumberIfCreateAccount(viewModel.getCurrentAccountActionType())
                checkEmailResult.handleErrorSilently(errorService)
                return@launchOnResumeGuarded
            }

            // Person already has an account, switch to login-screen and auto-push the login button
            viewModel.waitForGuiSwitchAnimationToFinish()
            // Inform information and then start login-process
            val modalInfoSpec = ModalInfoDialogDefinition.Login.createSpec()
            // The email already has an account: the user must accept the info modal before the
            // screen switches to sign in.
            val modalInfoCoordinator = app.newModalInfoScreenCoordinator(app, modalInfoSpec)
            modalInfoCoordinator.navigateToWithPushAndAwaitAccept()
            // Runs in the activity scope, outside jobGuardCheckAvailable, so the cancel that
            // onClick issues on that guard cannot stop this switch to sign in.
            activityLifecycleScope.launchWhenResumed {
                viewModel.updateLoginCreateType(AccountActionType.SignIn)
                viewModel.waitForGuiSwitchAnimationToFinish()
                onClick(MenuRegisterAccountAction.SignIn(email))
            }
            checkEmailResult.handleErrorSilently(errorService)
        }
    }

    internal fun onAction(action: MenuProfileRegisterActions) {
        // Register actions are not logged here because onClick logs the button itself.
        if (action !is MenuProfileRegisterActions.Register) {
            logClick(action)
        }
        when(action) {
            MenuProfileRegisterActions.HideKeyboardAndClearFocus -> hideKeyboardAndClearFocus()
            is MenuProfileRegisterActions.CheckCreateIsEmailAvailable -> checkCreateIsEmailAvailable(action.email)
            is MenuProfileRegisterActions.Register -> onClick(action.type)
            is MenuProfileRegisterActions.SwitchToProfile -> {
                applyWindowResize()
            }
        }
    }

    private fun hideKeyboardAndClearFocus(){
        keyboardService.hideKeyboard()
        binding.menuCreateAccountName.menuEditText.clearFocus()
        binding.menuCreateAccountPhone.menuEditText.clearFocus()
    }

    private fun requestPhoneNumberIfCreateAccount(actionType: AccountActionType) {
        // Only create-account mode asks for the phone number, and only the first time.
        if (actionType == AccountActionType.CreateAccount && !hasRequestedPhoneNumber) {
            hasRequestedPhoneNumber = true
            activityLifecycleScope.launchWhenResumed {
                val result = phoneService.requestPhoneNumberFromAndroid(app.androidBookingServices)
                // A null result leaves the phone field as it is.
                result?.let {it ->
                    viewModel.setPhoneNumber(it.countryCode, it.national)
                }
            }.autoCleanupOnDestroy()
        }
    }

    internal fun onClick(button: MenuRegisterAccountAction) {
        logClick(button)
        // Starting a request cancels any email check still running, so its result cannot switch
        // modes mid-request.
        jobGuardCreateSignIn.launchOnResumeGuarded {
            jobGuardCheckAvailable.cancel()
            viewModel.busyViewModel.withBusyMarker {
                // Success carries the created or signed-in profile; Error is sorted by its error
                // configuration below.
                val createOrSignInByOtcResult = accountCoordinatorHelper.createOrSignInByOtc(button)
                if (createOrSignInByOtcResult is AppResult.Success) {
                    val profile = createOrSignInByOtcResult.value
                    val successCoordinator = app.newModalAccountSuccessScreenCoordinator(
                        app,
                        isMigrateToPublicProfile = false,
                        ModalScreenType.WithoutMap,
                        true
                    )
                    // Waits until the success modal is closed before the upgrade check, the result
                    // and leaving the screen.
                    successCoordinator.navigateToWithPushAndAwaitClose()
                    upgradeCoordinator.onLoginOrProfileRefresh(app, profile)
                    resultCoordinator.sendResult(profile)
                    // Pops this screen and everything above it once the awaiting caller has its
                    // profile.
                    backStack.popToIncluding(screenKey)
                } else if (createOrSignInByOtcResult is AppResult.Error) {
                    // The email is already registered: after the user accepts the info modal,
                    // switch to sign in and retry with the same email.
                    if (createOrSignInByOtcResult.isErrorConfiguration(ErrorConfiguration.USER_EMAIL_EXISTS)
                    ) {
                        val infoSpec = ModalInfoDialogDefinition.Login.createSpec()
                        val modalInfoScreenCoordinator =
                            app.newModalInfoScreenCoordinator(app, infoSpec)
                        modalInfoScreenCoordinator.navigateToWithPushAndAwaitAccept()
                        viewModel.updateLoginCreateType(AccountActionType.SignIn)
                        onClick(MenuRegisterAccountAction.SignIn(button.email))
                    } else if (createOrSignInByOtcResult.isErrorConfiguration(ErrorConfiguration.UNKNOWN_USER)
                    ) {
                        val infoSpec = ModalInfoDialogDefinition.CreateAccount.createSpec()
                        val modalInfoScreenCoordinator =
                            app.newModalInfoScreenCoordinator(app, infoSpec)
                        modalInfoScreenCoordinator.navigateToWithPushAndAwaitAccept()
                        viewModel.updateLoginCreateType(AccountActionType.CreateAccount)
                    } else {
                        val errorType = createOrSignInByOtcResult.errorType
                        // Errors that carry a message get their own error modal; all others go to
                        // the error service.
                        if (errorType is ErrorType.Message) {
                            app.newModalErrorScreenCoordinator(app, errorType).navigateToWithPush()
                        } else {
                            errorService.handleError(createOrSignInByOtcResult, null)
                        }
                        // ok stay on this screen
                    }
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // When closeCountryPicker returns true the back press is consumed there and the default
        // handling is skipped.
        return viewModel.countryPickerViewModel.closeCountryPicker() || super.onBackPressed()
    }

    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // Focuses the email field with the keyboard open as soon as the screen is presented.
        keyboardService.showKeyboard(binding.email.menuEditText)
    }

    override fun onPresentOnScreenAnimationComplete() {
        // Default GUI ContentDescription isn't focused, so manually initiate focus
        super.onPresentOnScreenAnimationComplete()
        binding.registrationHeaderMessage.requestAccessibilityFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardService.hideKeyboard()
        // Save current state to remember for later if not logged in and the email is valid
        if (!profileManager.isLoggedIn && viewModel.isEmailValid()) {
            // An empty name is stored as null via emptyToNull, while the email is stored as
            // entered, having passed isEmailValid.
            userManager.updateUnconfirmedUserInfo(viewModel.name.emptyToNull(), viewModel.email, viewModel.getUserPhone())
        }
    }

    override suspend fun navigateToWithPushAndAwait(): Profile {
        // Suspends until onClick calls sendResult with the profile after a successful create or
        // sign-in.
        return resultCoordinator.navigateToWithPushAndAwait()
    }
}
