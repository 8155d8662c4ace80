/*
 * Builds the display fields for one row of the card list from a CreditCard, once in init. A row
 * tap goes back to the owner through onClickRow with this model as the argument, so the owner can
 * read its creditCard.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.extensions.isNotNullOrEmpty
import dk.pelvezo.androidbooking.gui.viewmodel.common.toContentDescription
import dk.pelvezo.androidbooking.gui.viewmodel.common.toDisplayDebugType
import dk.pelvezo.androidbooking.gui.viewmodel.common.toDisplayLineForAlias
import dk.pelvezo.androidbooking.gui.viewmodel.common.toLogoDrawableResource
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard

class MenuPaymentCardListItemViewModel(app: ViewModelComponent,
                                       private val onClickRow: (MenuPaymentCardListItemViewModel) -> (Unit),
                                       val creditCard: CreditCard,
                                       val debug: DebugConfig = app.debugConfig) {
    val cardAlias = ObservableString()
    val isBlackAliasText = ObservableBoolean()
    val cardNumber = ObservableString()
    val cardTypeLogo = ObservableInt()
    val contentDescription = ObservableString()

    init {
        cardAlias.set(creditCard.toDisplayLineForAlias())
        // Alias text is shown black only when the card has a non-empty alias; a null alias gives
        // false.
        isBlackAliasText.set(creditCard.alias?.isNotNullOrEmpty() ?: false)
        // Parts are joined with commas, and listOfNotNull drops any null part, such as a null
        // debug type, so prefix 123456 and postfix 7890 appear as 123456…7890 between the other
        // parts.
        cardNumber.set(listOfNotNull(creditCard.toDisplayDebugType(debug),
                creditCard.prefixSix + "…" + creditCard.postfixFour,
                creditCard.getCardExpDateWithSeparator("/")).joinToString(", "))
        cardTypeLogo.set(creditCard.toLogoDrawableResource())
        contentDescription.set(creditCard.toContentDescription())
    }

    fun onItemClick() = onClickRow(this)
}
