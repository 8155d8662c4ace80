/*
 * Builds the home-safe contact list screen: a header, an observable list of row view models bound
 * through ItemBinding, and an accessibility description of the list. Contacts arrive through the
 * constructor and later through update. Both go through updateContent, which makes a fresh row
 * view model for each contact. The add button and every row report to the same onClickHandler,
 * with AddContact and DeleteContact actions. Header buttons go to onClickCommonButtonAction, which
 * is shared with MenuCommonViewModel.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.updateAll
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel
import dk.pelvezo.androidbooking.managers.profile.model.ProfilePhone
import dk.pelvezo.androidbooking.managers.profileHomeSafe.model.HomeSafeContact

import me.tatarka.bindingcollectionadapter2.ItemBinding

class MenuHomeSafeContactListViewModel(
        val app: ViewModelComponent,
        phone: ProfilePhone?,

        contacts: List<HomeSafeContact>,

        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        private val onClickHandler: (MenuHomeSafeContactListActions) -> Unit,

): MenuCommonViewModel(
        app = app,
        onClickCommonButtonAction = onClickCommonButtonAction
) {
    /**
     * This is null when no phone is given. It is handed to every row for formatting numbers.
     */
    private val userPhoneCountryCode = phone?.countryCodeInt

    val header = MenuHeaderViewModel(title = resToString(R.string.global_homeSafe), onClickCommonButtonAction = onClickCommonButtonAction)
    val items: ObservableList<MenuHomeSafeContactListEntryViewModel> = ObservableArrayList()

    /**
     * Set from the row count on each update.
     */
    val listContentDescription = ObservableString()

    // 6 is the data binding variable id of the entry view model
    val itemBinding = ItemBinding.of<MenuHomeSafeContactListEntryViewModel>(
            6,
            R.layout.menu_profile_home_safe_contacts_list_entry
    )

    /**
     * This must come after items and the other property initializers, because updateContent writes
     * to items and listContentDescription. If it were placed above them, it would run while they
     * are not yet set.
     */
    init {
        updateContent(contacts)
    }

    fun onClickAdd() {
        onClickHandler(MenuHomeSafeContactListActions.AddContact)
    }

    fun update(contacts: List<HomeSafeContact>) {
        updateContent(contacts)
    }

    private fun updateContent(contacts: List<HomeSafeContact>) {
        // Each update builds new row view models for all contacts, instead of calling update on
        // the existing rows. So every row also gets a new busy view model.
        items.updateAll(contacts.map {
            MenuHomeSafeContactListEntryViewModel(
                    app,
                    userPhoneCountryCode,
                    it,
                    onClickHandler,
            )
        })

        // The count is read from items after they are replaced. For example, three contacts put
        // "3" into the string.
        listContentDescription.set(resToString(R.string.VoiceOver_listOfHomeSafeContacts, items.size.toString()))
    }
}
