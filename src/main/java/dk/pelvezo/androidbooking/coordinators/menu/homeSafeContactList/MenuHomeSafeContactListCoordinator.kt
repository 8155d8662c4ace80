/*
 * Coordinator for the menu screen that lists a profile's Home Safe contacts. It builds a view
 * model seeded with the profile phone and the manager's current contacts, binds it to the layout,
 * and sends the view model's click callbacks through a single-action job guard. Adding opens the
 * phone-update modal and reloads the list once it closes. Deleting removes the contact through the
 * manager under a busy marker, announces it for TalkBack and reloads. The list is also reloaded
 * each time the screen is presented.
 */
package dk.pelvezo.androidbooking.coordinators.menu.homeSafeContactList

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MenuProfileHomeSafeContactsListBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListActions
import dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.PhoneType
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarker
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profileHomeSafe.ProfileHomeSafeContactManager
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.JobGuardIf
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed

/**
 * For Menu System -> List of Profile/Home Safe Contacts
 */
class MenuHomeSafeContactListCoordinator(
    private val app: MapComponent,
    private val profile: Profile,
    private val profileHomeSafeContactManager: ProfileHomeSafeContactManager = app.profileHomeSafeContactManager,
): DefaultMenuScreenCoordinator(
    app = app,
    screenKey = MenuScreen.MenuHomeSafeContacts,
    layoutId = R.layout.menu_profile_home_safe_contacts_list,
) {
    /**
     * Contacts are a snapshot taken at construction, so later changes show only after
     * updateContent; the method references route the view model's button events back into this
     * coordinator.
     */
    private val viewModel: MenuHomeSafeContactListViewModel = app.newMenuHomeSafeContactListViewModel(
        app = app,
        phone = profile.phone,
        contacts = profileHomeSafeContactManager.getContacts(),
        onClickCommonButtonAction = ::onClickCommonButton,
        onClickAction = ::onClick,
    )
    private val binding: MenuProfileHomeSafeContactsListBinding = bindWithLifeCycle(app, menuView)
    /**
     * Clicks run under a SingleAction guard, and the guard is registered for cleanup when the
     * coordinator is destroyed.
     */
    private val jobGuard: JobGuardIf = autoCleanupOnDestroy(app.jobGuardWhenResumed(guardType = GuardType.SingleAction))

    /**
     * Property initializers run before this block, so both binding and viewModel already exist
     * when the layout receives the view model.
     */
    init { binding.viewModel = viewModel }

    /** Called on user interaction with a UI component */
    private fun onClick(action: MenuHomeSafeContactListActions) {
        // Each click is logged with the back stack name before it is handed to the guard.
        appLog.debug(LogTag.Navigation, "$TAG: Click button: $action", logClick(backStack.name, action))

        jobGuard.launchOnResumeGuarded {

            when(action) {

                is MenuHomeSafeContactListActions.AddContact ->
                    jobGuard.launchOnResumeGuarded {
                        // Go to Change Home Safe Contact and wait until it is closed
                        app.newModalUpdatePhoneCoordinator(
                            app = app,
                            phoneType = PhoneType.HOME_SAFE_CONTACT,
                            screenType = MainScreenType.Menu,
                            profile = profile
                        ).navigateToWithPushAndAwait()
                        // The modal may have saved a new contact, so the list is reloaded from the
                        // manager only after the awaited modal has closed.
                        updateContent()
                    }

                is MenuHomeSafeContactListActions.DeleteContact ->
                    jobGuard.launchOnResumeGuarded {
                        // The busy marker is set on the view model carried by the action, not on
                        // the screen's view model.
                        action.busyViewModel.withBusyMarker {
                            // Remove driver's Home Safe Contact from our Driver Profile
                            profileHomeSafeContactManager.removeHomeSafeContact(action.contact)
                            announceForAccessibilityWithTalkBack(messageId = R.string.VoiceOver_contactDeleted)
                            // Reloads from the manager so the removed contact disappears from the
                            // list.
                            updateContent()
                        }
                    }
            }
        }
    }

    /** User is going to see this screen now */
    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // Runs after the base presentation logic and picks up contacts changed while this screen
        // was hidden.
        updateContent()
    }

    /** Update Contact List content (e.g. this coordinator is back on Screen after a new Contact was added) */
    private fun updateContent() { viewModel.update(profileHomeSafeContactManager.getContacts()) }
}
