/*
 * Defines the two actions a home-safe contact list sends to its click handler.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe

import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.managers.profileHomeSafe.model.HomeSafeContact

sealed class MenuHomeSafeContactListActions {
    data object AddContact: MenuHomeSafeContactListActions()
    /**
     * Carries the row's own busy view model along with the contact to be deleted.
     */
    data class DeleteContact(val contact: HomeSafeContact, val busyViewModel: MainBusyViewModel): MenuHomeSafeContactListActions()
}
