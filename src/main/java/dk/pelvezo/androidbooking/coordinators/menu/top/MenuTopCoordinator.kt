/*
 * Drives the main menu screen. It builds a view model with click callbacks, binds it to the menu
 * layout, and refreshes it whenever the profile, sign-in, import, trips or civic bookings change.
 * Every change goes through updateContent, which pushes the current state into the view model.
 * Clicks come back through onClick and onClickAccount; most push a new coordinator, and others
 * open a dialog or change stored data. The field order matters: viewModel must exist before the
 * binding assigns it, and both must exist before init calls updateContent.
 */
package dk.pelvezo.androidbooking.coordinators.menu.top

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagDevelopment
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.LoginFlowType
import dk.pelvezo.androidbooking.databinding.MenuTopBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.dialogs.TermsAndConditionsDialog
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopAccountButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profileCivic.ProfileCivicManager
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.managers.user.UserManagerForDebug
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.managers.user.model.UserPhone
import dk.pelvezo.androidbooking.testdata.TestDataForDebugCards
import dk.pelvezo.androidbooking.util.rxjava.SingleActionGuard

import kotlinx.coroutines.launch

/**
 * The main menu, opened from the header's top-left button. Each entry opens the menu screen for it;
 * the account button signs in or out.
 */
class MenuTopCoordinator(
    private val app: MapComponent,
    private val profileManager: ProfileManager = app.profileManager,
    private val profileCivicManager: ProfileCivicManager = app.profileCivicManager,
    private val activeBookingManager: ActiveBookingManager = app.activeBookingManager,
) : DefaultMenuScreenCoordinator(app, MenuScreen.Top, R.layout.menu_top) {

    /**
     * Menu entries and the account button report back through the ::onClick and ::onClickAccount
     * references.
     */
    private val viewModel: MenuTopViewModel = app.newMenuTopViewModel(
        app, ::onClickCommonButton, ::onClick, ::onClickAccount
    )

    /**
     * Declared after viewModel, because property initializers run top to bottom and this
     * assignment reads it.
     */
    private val binding: MenuTopBinding = app.bindWithLifeCycle<MenuTopBinding>(menuView).apply {
        viewModel = this@MenuTopCoordinator.viewModel
    }

    private val termsAndConditionsDialog = TermsAndConditionsDialog(app)

    /** Lets only one logout dialog be open at a time. */
    private val logoutDialogGuard = SingleActionGuard()

    init {
        // Fills the menu once at creation, before any update flow has emitted.
        updateContent()
        // The collectors run under launchWhenResumed, and the returned job goes to
        // autoCleanupOnDestroy together with this coordinator's destruction.
        autoCleanupOnDestroy(activityLifecycleScope.launchWhenResumed {
            // Each flow gets its own child coroutine, since collect suspends while its flow runs.
            launch { profileManager.signInUpdates.collect { updateContent() } }
            launch { profileManager.signOutUpdates.collect { updateContent() } }
            launch { profileManager.profileUpdates.collect { updateContent() } }
            launch { profileManager.importInProgressPublisher.collect { updateContent() } }
            launch { activeBookingManager.tripUpdates.collect { updateContent() } }
            launch { profileCivicManager.civicPlannedBookingUpdates.collect { updateContent() } }
        })
    }

    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // A screen above may have changed the profile or the bookings.
        updateContent()
    }

    private fun updateContent() {
        // tripsBooked adds the pre-booked trips to the civic planned bookings; for example, 2
        // pre-booked trips and 1 civic booking show 3.
        viewModel.updateContent(
            isLoggedIn = profileManager.isLoggedIn,
            profile = profileManager.profile,
            hasTaxifixCivic = profileCivicManager.customers.isNotEmpty(),
            isImportInProgress = profileManager.isImportInProgress,
            tripsBooked = activeBookingManager.prebookedTrips.size + profileCivicManager.civicPlannedBookings.size
        )
    }

    private fun onClick(button: MenuTopWithProfileButton) {
        // Logged before the action runs, so this entry comes ahead of anything the action itself
        // logs.
        appLog.debug(LogTag.Navigation, "$TAG: Click button: $button", logClick(backStack.name, button))
        when (button) {
            MenuTopWithProfileButton.PreBookings -> app.newMenuPreBookingListCoordinator(app).navigateToWithPush()
            MenuTopWithProfileButton.Receipts -> app.newMenuReceiptListCoordinator(app).navigateToWithPush()
            MenuTopWithProfileButton.PaymentCard -> app.newMenuPaymentCardListCoordinator(app).navigateToWithPush()
            MenuTopWithProfileButton.TermsAndConditions -> termsAndConditionsDialog.showTermsAndConditions()

            // These entries need a profile, so they go through openProfileScreen, which checks
            // that one exists.
            MenuTopWithProfileButton.Profile,
            MenuTopWithProfileButton.Discounts,
            MenuTopWithProfileButton.HomeSafe,
            MenuTopWithProfileButton.TaxifixBusiness,
            MenuTopWithProfileButton.TaxifixCivic -> openProfileScreen(button)

            // Debug entries go to onClickDebug, which ignores them unless debug is enabled.
            MenuTopWithProfileButton.DebugSetLegacyPhoneWithoutProfile,
            MenuTopWithProfileButton.DebugSetLegacyPhoneWithoutTokenWithoutProfile,
            MenuTopWithProfileButton.DebugSetLegacyPhoneAndEmailWithoutProfile,
            MenuTopWithProfileButton.DebugSetLegacyPhoneWithProfileWithoutPhone,
            MenuTopWithProfileButton.DebugAddLegacyCreditCards,
            MenuTopWithProfileButton.DebugChangeServer -> onClickDebug(button)
        }
    }

    /** The entries shown only to a signed-in user; each opens a screen for the current profile. */
    private fun openProfileScreen(button: MenuTopWithProfileButton) {
        // Read once, so the null check and the coordinator that is created use the same profile.
        val profile = profileManager.profile
        if (profile == null) {
            appLog.warn(LogTag.Navigation, "$TAG: Click button: $button, but no profile")
            return
        }
        // The when yields the coordinator that receives navigateToWithPush; any other button takes
        // the else branch, which returns before anything is pushed.
        when (button) {
            MenuTopWithProfileButton.Profile -> app.newMenuProfileCoordinator(app, profile)
            MenuTopWithProfileButton.Discounts -> app.newMenuDiscountsCoordinator(app, profile)
            MenuTopWithProfileButton.HomeSafe -> app.newMenuHomeSafeContactListCoordinator(app, profile)
            // A null organization list is passed on as an empty list.
            MenuTopWithProfileButton.TaxifixBusiness -> app.newMenuTaxifixBusinessOrganizationListCoordinator(
                app, profile, profileManager.taxifixBusinessOrganizations ?: emptyList()
            )
            MenuTopWithProfileButton.TaxifixCivic -> app.newMenuTaxifixCivicCustomersListCoordinator(
                app, profile, profileCivicManager.customers
            )
            else -> return
        }.navigateToWithPush()
    }

    private fun onClickAccount(button: MenuTopAccountButton) {
        appLog.debug(LogTag.Navigation, "$TAG: Click button: $button", logClick(backStack.name, button))
        when (button) {
            MenuTopAccountButton.LoginOrSignUp ->
                app.newMenuProfileRegistrationCoordinator(app, LoginFlowType.Menu).navigateToWithPush()

            // The guard is handed to the dialog, so a second tap does not open another logout
            // dialog; sign-out starts only when the user confirms.
            MenuTopAccountButton.Logout ->
                dialogCreator.showPublicProfileLogOut(logoutDialogGuard, profileManager.isImportFinished) {
                    // signOut suspends, so the confirm callback starts a coroutine that runs once
                    // the activity is resumed.
                    activityLifecycleScope.launchWhenResumed {
                        profileManager.signOut()
                    }
                }
        }
    }

    /** Debug entries, shown only in debug builds; they prepare legacy data for migration tests. */
    private fun onClickDebug(button: MenuTopWithProfileButton) {
        // Guards against a debug entry clicked while debug is disabled; the click is logged and
        // nothing changes.
        if (!debug.enabled) {
            appLog.warn(LogSubTagDevelopment.DebugData, "$TAG: debug button $button clicked while debug is disabled")
            return
        }
        // Precondition: userManager must be a UserManagerForDebug, or this cast throws
        // ClassCastException.
        val userDataManager = (app.userManager as UserManagerForDebug).userDataManager
        // One phone value serves every entry; the variant without a token copies it with
        // phoneAccessToken set to null.
        val phone = UserPhone(countryCode = "45", phoneNumberShort = "12345678", phoneAccessToken = "debug-phone-token")
        when (button) {
            MenuTopWithProfileButton.DebugSetLegacyPhoneWithoutProfile -> {
                // The first three entries sign out before setting legacy user info, while the
                // WithProfileWithoutPhone entry leaves the current sign-in in place.
                profileManager.signOutLegacyWithoutSettingsForDebug()
                userDataManager.debugSetLegacyUserInfo(UserInfo(name = "Debug", phone = phone))
            }
            MenuTopWithProfileButton.DebugSetLegacyPhoneWithoutTokenWithoutProfile -> {
                profileManager.signOutLegacyWithoutSettingsForDebug()
                userDataManager.debugSetLegacyUserInfo(UserInfo(name = "Debug", phone = phone.copy(phoneAccessToken = null)))
            }
            MenuTopWithProfileButton.DebugSetLegacyPhoneAndEmailWithoutProfile -> {
                profileManager.signOutLegacyWithoutSettingsForDebug()
                userDataManager.debugSetLegacyUserInfo(UserInfo(name = "Debug", email = "debug@example.com", phone = phone))
            }
            MenuTopWithProfileButton.DebugSetLegacyPhoneWithProfileWithoutPhone ->
                userDataManager.debugSetLegacyUserInfo(UserInfo(name = "Debug", phone = phone))
            MenuTopWithProfileButton.DebugAddLegacyCreditCards -> TestDataForDebugCards(app).addDebugTestCards()
            // Only logs a warning, since this build has no other profile server to change to.
            MenuTopWithProfileButton.DebugChangeServer ->
                appLog.warn(LogSubTagDevelopment.DebugData, "$TAG: no other profile server to change to in this build")
            else -> return
        }
        // Reached only by handled buttons, because else returns early. It refreshes the debug part
        // and then the menu content, since the legacy data or the sign-in may have changed.
        viewModel.updateDebug()
        updateContent()
    }
}
