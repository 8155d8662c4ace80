/*
 * Holds what one row of the home-safe contact list shows and what a click on it does. The
 * constructor runs updateContent, and later update calls run it again, so the four observable
 * strings always match the contact most recently given. That same stored contact is what a click
 * sends back to the list's handler as a delete action. The handler also gets the row's busy view
 * model, which is created once per row.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.phoneToDisplayLineHideGivenCountryCode
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.managers.profileHomeSafe.model.HomeSafeContact
import dk.pelvezo.androidbooking.service.phone.PhoneService

class MenuHomeSafeContactListEntryViewModel (
        private val app: ViewModelComponent,
        private val userPhoneCountryCode: Int?,

        private var homeSafeContact: HomeSafeContact,
        private val onClickAction: (MenuHomeSafeContactListActions) -> Unit,

        private val phoneService: PhoneService = app.phoneService,
) {
    /**
     * Made once per row and reused for every delete action the row sends.
     */
    val busyViewModel = app.newBusyViewModelOnWhiteBackgroundForMenu(app)

    val name = ObservableString()
    val phone = ObservableString()
    val contentDescription = ObservableString()
    val deleteContentDescription = ObservableString()

    init {
        updateContent(homeSafeContact)
    }

    /**
     * A click on a row only ever asks for deletion. It passes the contact last stored by
     * updateContent.
     */
    fun onItemClick() {
        onClickAction(MenuHomeSafeContactListActions.DeleteContact(homeSafeContact, busyViewModel))
    }

    fun update(homeSafeContact: HomeSafeContact) {
        updateContent(homeSafeContact)
    }

    private fun updateContent(homeSafeContact: HomeSafeContact) {
        // Stored so that onItemClick sends the contact given in the latest update, not the one
        // given to the constructor.
        this.homeSafeContact = homeSafeContact

        val safeContactName = homeSafeContact.name
        // userPhoneCountryCode may be null when the list has no user phone. It is passed on to
        // phoneToDisplayLineHideGivenCountryCode as it is.
        val safeContactPhone = homeSafeContact.phone.phoneToDisplayLineHideGivenCountryCode(phoneService, userPhoneCountryCode)

        // Name and formatted phone are joined by one space. For example, name "A" and phone "12
        // 34" give "A 12 34", and that text fills both accessibility strings below.
        val nameAndPhone = "${safeContactName} ${safeContactPhone}"
        val safeContactContentDescription = resToString(R.string.VoiceOver_HomeSafeContact_safeContact, nameAndPhone)
        val deleteSafeContactContentDescription = resToString(R.string.VoiceOver_HomeSafeContact_deleteSafeContact, nameAndPhone)

        name.set(safeContactName)
        phone.set(safeContactPhone)
        contentDescription.set(safeContactContentDescription)
        deleteContentDescription.set(deleteSafeContactContentDescription)
    }
}
