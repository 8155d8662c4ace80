/*
 * Backs the payment card list screen: holds the row view models in an observable list and rebuilds
 * them from the cards passed to updateList. Each row is built with onClickRow, so a row tap
 * becomes onCardSelected with that row's card, while button clicks go straight to onClickAction.
 * Common header buttons and the debug flag come from MenuCommonViewModel.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.updateAll
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonViewModel
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard

import me.tatarka.bindingcollectionadapter2.ItemBinding

class MenuPaymentCardListViewModel(private val app: ViewModelComponent,
                                   onClickCommonButtonAction: (MenuCommonButton) -> Unit,
                                   private val onClickAction: (MenuPaymentCardListButton) -> (Unit),
                                   private val onCardSelected: (CreditCard) -> Unit,
                                   profileManager: ProfileManager = app.profileManager) : MenuCommonViewModel(app, onClickCommonButtonAction) {

    val items: ObservableList<MenuPaymentCardListItemViewModel> = ObservableArrayList()
    val itemBinding: ItemBinding<MenuPaymentCardListItemViewModel> = ItemBinding.of(6, R.layout.menu_payment_card_list_entry)
    /**
     * Copies the inherited flag's value once at construction, so later changes to
     * showBnrDebugButtons are not reflected here.
     */
    val showCardDebugButtons = ObservableBoolean(showBnrDebugButtons.get())
    val busyAddCard: MainBusyViewModel = app.newBusyViewModelOnWhiteBackgroundForMenu(app)

    fun onClickRow(rowModel: MenuPaymentCardListItemViewModel) = onCardSelected(rowModel.creditCard)
    fun onClick(button: MenuPaymentCardListButton) = onClickAction(button)

    /**
     * Cards are sorted by alias before rows are made, and sortedBy puts null aliases first, so
     * cards with aliases "b", null and "a" give rows in the order null, "a", "b".
     */
    fun updateList(cards: List<CreditCard>) = items.updateAll(cards.sortedBy { creditCard -> creditCard.alias }, 
            {creditCard -> MenuPaymentCardListItemViewModel(app, this::onClickRow, creditCard)})
}
