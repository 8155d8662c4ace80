/*
 * Presents one CreditCard as observable text and logo fields for data binding, filled once from
 * the card when the model is constructed. Clicks and the soft-keyboard enter key are not handled
 * here but passed on to the onClickAction callback, with enter turned into SaveCard. isModified is
 * a plain flag that turns true once cardAlias changes after setup, so a caller can tell whether
 * the alias was edited before saving or leaving.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCard

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.common.toLogoContentDescription
import dk.pelvezo.androidbooking.gui.viewmodel.common.toLogoDrawableResource
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard

class MenuPaymentCardViewModel(app: ViewModelComponent,
                               val creditCard: CreditCard,
                               onClickCommonButtonAction: (MenuCommonButton) -> (Unit),
                               private val onClickAction: (MenuPaymentCardButton) -> (Unit)) : ViewModel() {
    var isModified = false
    val header = MenuHeaderViewModel(creditCard.alias ?: "", onClickCommonButtonAction)

    val busyViewModel: MainBusyViewModel = app.newBusyViewModelOnWhiteBackgroundForMenu(app)
    val cardAlias = ObservableString()
    val cardNumber = ObservableString()
    val cardExpiration = ObservableString()
    val cardTypeLogo = ObservableInt()
    val cardTypeLogoContentDescription = ObservableString()

    /**
     * Holds a bound reference, so each call from the binding reaches this instance's
     * onClickAction.
     */
    val onEnterPressed = ObservableField<() -> Boolean>(this::onEnterInSoftKeyboard)

    init {
        updateContent()
    }

    fun onClick(button: MenuPaymentCardButton) = onClickAction(button)
    private fun onEnterInSoftKeyboard(): Boolean {
        onClickAction(MenuPaymentCardButton.SaveCard)
        return true
    }

    private fun updateContent() {
        cardAlias.set(creditCard.alias ?: "")
        cardNumber.set(creditCard.cardNumberWithSpaces)
        cardExpiration.set(creditCard.getCardExpDateWithSeparator("/"))
        // The listener is added only after cardAlias has been set, so the initial value does not
        // mark the model modified. It is added once because updateContent runs only from init.
        cardAlias.addOnChangeListener { isModified = true }
        cardTypeLogo.set(creditCard.toLogoDrawableResource())
        cardTypeLogoContentDescription.set(creditCard.toLogoContentDescription())
    }
}
