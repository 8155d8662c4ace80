/*
 * Holds the state of the profile menu screen: an editable name field, read-only email and phone
 * fields, a collapsible debug panel and the current profile. Keyboard enter and the phone field's
 * button become MenuProfileButton values passed to the caller's callback. The constructor stores
 * the profile without writing it into the fields, so update must be called before they show its
 * values.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.profile

import androidx.databinding.ObservableBoolean

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.common.AppInputFieldRegistry
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLine
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.service.phone.PhoneService

class MenuProfileViewModel(
    val app: ViewModelComponent,
    profile: Profile,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    private val onClickAction: (MenuProfileButton) -> Unit,
    private val phoneService: PhoneService = app.phoneService,
    commonAppFieldRegistry: AppInputFieldRegistry = AppInputFieldRegistry(app)
) : MenuCommonViewModel(app, onClickCommonButtonAction) {

    // Common
    val header = MenuHeaderViewModel(title = "", onClickCommonButtonAction = onClickCommonButtonAction)

    /**
     * Replaced on each update; outside code can read but not assign it.
     */
    var profile = profile
        private set

    // Controls
    val name: MenuCommonEditTextViewModel = commonAppFieldRegistry.createNameWithKeyListener(null) { onClick(MenuProfileButton.OnKeyboardEnter) }
    val email: MenuCommonEditTextViewModel = commonAppFieldRegistry.createEmailReadOnly()
    /**
     * Its button starts labelled change and triggers ChangePhone; updateContent relabels it to add
     * when the profile has no phone.
     */
    val phone: MenuCommonEditTextViewModel = commonAppFieldRegistry.createPhoneReadOnly { withButton(R.string.change) { onClick(MenuProfileButton.ChangePhone) } }

    // Expandable debug panel
    val debugNumberOfTrips = ObservableString()
    /**
     * Starts collapsed; onShowDebugPanel only ever sets it to true.
     */
    val expandDebugPanel = ObservableBoolean(false)

    /**
     * Covers name and email but not phone.
     */
    val isUserProfileUpdated: Boolean
        get() = name.isUpdated() || email.isUpdated()

    fun onClick(button: MenuProfileButton) {
        onClickAction(button)
    }

    fun onShowDebugPanel() {
        expandDebugPanel.set(true)
    }

    fun update(profile: Profile) {
        updateContent(profile)
    }

    private fun updateContent(profile: Profile) {
        this.profile = profile

        // A missing name or phone becomes an empty field; the phone is formatted for display
        // through phoneService.
        name.set(profile.fullName ?:"")
        email.set(profile.email)
        phone.set(profile.phone?.toDisplayLine(phoneService) ?: "")
        this.phone.buttonLabel.set((if (profile.phone != null) R.string.change else R.string.add).resToString())
    }
}
