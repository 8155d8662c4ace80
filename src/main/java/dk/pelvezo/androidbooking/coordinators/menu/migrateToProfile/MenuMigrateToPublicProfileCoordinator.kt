/*
 * Runs a menu screen where the user enters an email to move onto a public profile, then signs in
 * to or creates that account. A submit from the view model goes to onClickSubmit, which checks
 * whether the email is taken. A taken email leads to a confirmation modal and then a one-time-code
 * sign-in through the account helper. A free email creates the account directly with the phone
 * token. On success a modal is shown, the Profile is handed to the caller suspended in await(),
 * and the screen is removed. The caller must push the screen before calling await().
 */
package dk.pelvezo.androidbooking.coordinators.menu.migrateToProfile

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.MenuRegisterAccountAction
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.MigrateToPublicProfileBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarker
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.migrateToPublicProfile.MenuMigrateToPublicProfileViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogDefinition
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.user.UserManager
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.util.ToastManager
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed
import dk.pelvezo.androidbooking.util.coroutines.resultCallback.CoroutineOnResultCallback

/**
 * Back navigation is disabled, so the screen only leaves the stack through the popToIncluding call
 * after a successful submit. Each manager defaults to the one held by app unless one is passed in.
 */
class MenuMigrateToPublicProfileCoordinator(
    private val app: MapComponent,
    val userInfo: UserInfo,
    val userManager: UserManager = app.userManager,
    val profileManager: ProfileManager = app.profileManager,
    val appVersionInfo: AppVersionInfo = app.appVersionInfo,
    val toastManager: ToastManager = app.toastManager,
) : DefaultMenuScreenCoordinator(
    app,
    MenuScreen.MigrateToPublicProfile,
    R.layout.migrate_to_public_profile,
    isBackAllowed = false
) {
    /**
     * The email field is prefilled from userInfo, else from the last login, and may stay null; the
     * submit action is bound to onClickSubmit.
     */
    private val viewModel: MenuMigrateToPublicProfileViewModel = app.newMenuMigrateToPublicProfileViewModel(
        app,
        email = userInfo.email ?: profileManager.lastUserLogin?.email,
        onSubmitAction = ::onClickSubmit
    )
    /**
     * The layout binding gets the view model, so field input and the submit button reach the
     * coordinator.
     */
    private val binding = bindWithLifeCycle<MigrateToPublicProfileBinding>(app, menuView).apply {
        this.viewModel = this@MenuMigrateToPublicProfileCoordinator.viewModel
    }
    /**
     * Jobs launched through this guard run only while the screen is resumed and are cleaned up
     * when it is destroyed.
     */
    private val jobGuard = autoCleanupOnDestroy(jobGuardWhenResumed(app))

    private val accountCoordinatorHelper = autoCleanupOnDestroy(
        app.newMenuAccountCoordinatorHelper(
            app,
            screenType,
            isMigration = true,
            debugTag = TAG
        )
    )

    /**
     * Carries the resulting Profile from onClickSubmit to whoever is suspended in await().
     */
    private val resultCallback = autoCleanupOnDestroy(CoroutineOnResultCallback<Profile>())

    init {
        // Resize the screen on opening and closing of the keyboard
        withWindowResizeAboveKeyboard()
    }

    /**
     * The keyboard is hidden and the busy marker is held while the availability check, any modal
     * and the account call run.
     */
    fun onClickSubmit(email: String) {
        jobGuard.launchOnResumeGuarded {
            keyboardService.hideKeyboard(binding.menuProfileEmail.menuEditText)
            viewModel.busyViewModel.withBusyMarker {

                // A successful check yields a Boolean, where false means the email already belongs
                // to an account. A failed check is rewrapped with the same error type and cause,
                // so both branches produce the same result type.
                val result = when (val existsResult = profileManager.checkUserAvailable(email)) {
                    is AppResult.Success -> {
                        val emailAvailable = existsResult.value
                        // Legacy phone token, falling back to the default token
                        val phoneAccessToken = userInfo.phone.phoneAccessToken ?: userManager.phoneOrDefaultToken
                        if (!emailAvailable) {
                            // navigateToWithPushAndAwaitAccept suspends until the user accepts,
                            // and only then is the one-time-code sign-in started.
                            if (!emailAvailable) {
                                // Ask if the existing account should be reused (SignIn)
                                app.newModalInfoScreenCoordinator(app, ModalInfoDialogDefinition.MigrateToExistingAccount.createSpec())
                                    .navigateToWithPushAndAwaitAccept()

                                // Reuse existing public account
                                accountCoordinatorHelper.createOrSignInByOtc(MenuRegisterAccountAction.SignIn(email))
                            } else {
                                if (appVersionInfo.isInternalBnrTest) {
                                    toastManager.toast("CreateAccount")
                                }
                                accountCoordinatorHelper.createOrSignInByOtc(
                                    MenuRegisterAccountAction.Create(email, userInfo.name, userInfo.getPhoneWithCountryCode())
                                )
                            }

                        } else {
                            // On builds with isInternalBnrTest set, a toast shows whether a legacy
                            // phone token was present.
                            if (appVersionInfo.isInternalBnrTest) {
                                toastManager.toast("CreateAccount ${if (userInfo.phone.phoneAccessToken != null) "with" else "WITHOUT"} Legacy Phone Token")
                            }
                            // The free email is registered at once with the user's name,
                            // country-coded phone and the chosen phone token, with no
                            // one-time-code step.
                            profileManager.createAccountWithPhoneToken(
                                email = email,
                                name = userInfo.name,
                                phone = userInfo.getPhoneWithCountryCode(),
                                phoneToken = phoneAccessToken
                            )
                        }
                    }
                    is AppResult.Error -> AppResult.Error(existsResult.errorType, existsResult.cause)
                }
                // Only a success leads to the success modal and to the result being sent; an error
                // leaves the screen open so the user can retry.
                if (result is AppResult.Success) {
                    val profile = result.value

                    // Open Success modal window and await its close
                    app.newModalAccountSuccessScreenCoordinator(app, true, ModalScreenType.WithoutMap, false)
                        .navigateToWithPushAndAwaitClose()

                    // Sets continuations and then removes current screen
                    resultCallback.sendResult(profile)
                    // This removes this screen together with every screen pushed above it.
                    backStack.popToIncluding(screenKey)
                }

                // Show message errors in a modal window, otherwise hand them to the error service
                if (result is AppResult.Error) {
                    // Message errors carry user-facing text for the error modal; any other type
                    // goes to the error service without a view.
                    if (result.errorType is ErrorType.Message) {
                        app.newModalErrorScreenCoordinator(app, result.errorType)
                            .navigateToWithPush()

                    } else errorService.handleError(result, null)
                }
            }
        }
    }

    /**
     * Throws IllegalStateException unless this coordinator is on top of the back stack. It then
     * suspends until a successful submit sends a Profile.
     */
    suspend fun await(): Profile {
        if (backStack.top() != this) error("Call navigateToWithPush()")
        return resultCallback.await()
    }

    /**
     * The keyboard is opened only once the entry animation has finished.
     */
    override fun onPresentOnScreenAnimationComplete() {
        super.onPresentOnScreenAnimationComplete()
        // Open keyboard
        keyboardService.showKeyboard(binding.menuProfileEmail.menuEditText)
    }

}
