/*
 * Builds and maintains the list of payment choices shown in the payment selector card. refreshList
 * rebuilds the rows. A row click moves the highlight and reports the choice, and the add-card
 * button reports a separate request. Both go out through onClickAction as PaymentSelectedButton
 * values, and a top-level extension picks which stored cards can be offered.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import me.tatarka.bindingcollectionadapter2.ItemBinding
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard

class PaymentSelectorViewModel(
    private val app: ViewModelComponent,
    private val paymentOptions: List<PaymentType>,
    private val currentSelectedPayment: SelectedPayment?,
    private val onClickAction: (PaymentSelectedButton) -> Unit,
    private val profileManager: ProfileManager = app.profileManager,
) : CommonMainCardViewModel(app) {

    val busyViewModel = app.newBusyViewModelOnButton(app)
    val showAddPaymentCard = ObservableBoolean(false)

    val items: ObservableList<PaymentSelectorListItemViewModel> = ObservableArrayList()
    // 6 is the generated data binding variable id used by the list entry layout
    val itemBinding = ItemBinding.of<PaymentSelectorListItemViewModel>(6, R.layout.main_payment_selector_list_entry)

    /**
     * Always uses the constructor's selection, so calling it again after row clicks moves the
     * highlight back to that initial payment.
     */
    fun refreshList() {
        updateContent(paymentOptions, currentSelectedPayment)
    }

    fun onClickedAddCard() {
        onClickAction.invoke(PaymentSelectedButton.AddCard)
    }

    /**
     * Selection is decided by equality with each row's option: matching rows are highlighted and
     * all others are cleared before the choice is forwarded.
     */
    private fun onRowClicked(selectedPayment: SelectedPayment) {
        items.forEach {
            it.isSelected.set(it.paymentOption == selectedPayment)
        }
        onClickAction(PaymentSelectedButton.PaymentSelected(selectedPayment))
    }

    private fun updateContent(paymentOptions: List<PaymentType>, currentSelectedPayment: SelectedPayment?) {

        // The add-card button is offered only when Netaxept is among the available types.
        showAddPaymentCard.set(paymentOptions.any { it == PaymentType.Netaxept })

        // Clearing first makes repeated refreshes replace the rows rather than append duplicates.
        items.clear()

        fun add(paymentSelector: PaymentSelectorViewModel, payment: SelectedPayment) {
            items += PaymentSelectorListItemViewModel(paymentSelector.app, currentSelectedPayment == payment, payment) {
                onRowClicked(it)
            }
        }

        profileManager.paymentCards.toSelectPaymentOfAvailableType(
            paymentOptions = paymentOptions
        ).let { cards ->
            paymentOptions.filterNot { it.useCreditCard }.forEach { type ->
                add(this, SelectedPayment.from(type))
            }
            cards.forEach { card ->
                add(this, card)
            }
        }
    }
}

fun List<CreditCard>.toSelectPaymentOfAvailableType(paymentOptions: List<PaymentType>): List<SelectedPayment> {
	// Example: if the options contain no Netaxept entry, the result is empty whatever cards are
	// stored; otherwise each card whose provider type Netaxept accepts becomes one
	// SelectedPayment.
	return (paymentOptions.firstOrNull { it == PaymentType.Netaxept } ?: return emptyList())
		.let { type ->
			this
				.filter { type.canUseCreditCardType(it.paymentProviderType) }
				.map { SelectedPayment.from(type, it) }
	}
}
