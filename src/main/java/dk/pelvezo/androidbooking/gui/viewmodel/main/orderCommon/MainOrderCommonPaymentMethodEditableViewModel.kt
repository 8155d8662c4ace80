/*
 * Backs the payment row of an order screen with bound fields and a reference-text child view
 * model. updatePaymentOptions reads the offered payment types, the saved cards and the current
 * selection, then sets the row's visibility, whether the button adds a card or changes the
 * payment, the summary text and the reference field's visibility. onClickChangePayment reports the
 * button's current mode through the callback, so it depends on the latest update having set
 * buttonIsAddCard.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLine
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorSchemeViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.actions.MainPaymentMethodButton
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard

class MainOrderCommonPaymentMethodEditableViewModel(
        app: ViewModelComponent,
        reference: String?,
        private val onPaymentMethodAction: (MainPaymentMethodButton) -> Unit,
        onReferenceChanged: (String) -> Unit
) : ColorSchemeViewModel(app) {

    // Observable(bound) fields and properties
    val visible = ObservableBoolean()
    val label = ObservableField<String>(resToString(R.string.BookingPayment_paymentLabel))
    val selectedInfo = ObservableField<String>()
    val showChangeButton = ObservableBoolean(false)
    val buttonIsAddCard = ObservableBoolean(false)

    // Child view models
    val referenceViewModel = app.newMainOrderCommonLabelledEditableTextViewModel(app, MainOrderEditableTextType.Reference, false, reference, onReferenceChanged)


    fun onClickChangePayment() {
        // Until updatePaymentOptions has run, buttonIsAddCard is still false, so a click reports
        // SelectPayment.
        onPaymentMethodAction(if (buttonIsAddCard.get()) MainPaymentMethodButton.AddCard else MainPaymentMethodButton.SelectPayment)
    }

    private fun updateContent(selectedPayment: SelectedPayment?, taxifixBusinessAccount: TaxifixBusinessForBookingFlow?) {
        val newSelectedInfo = selectedPayment.toDisplayLine(taxifixBusinessAccount)
        selectedInfo.set(newSelectedInfo)
    }

    fun updatePaymentOptions(paymentOptions: List<PaymentType>, selectedPayment: SelectedPayment?, paymentCards: List<CreditCard>, taxifixBusinessAccount: TaxifixBusinessForBookingFlow?) {
        // The row is hidden only when PayInCar is the sole option. For example, [PayInCar] gives
        // false, [Netaxept] gives true, and an empty list also gives true, because firstOrNull
        // returns null.
        visible.set(paymentOptions.size > 1 || paymentOptions.firstOrNull() != PaymentType.PayInCar)
        val hasOtherType = paymentOptions.any { it != PaymentType.PayInCar && it != PaymentType.Netaxept }
        val hasNetaxept = paymentOptions.any { it == PaymentType.Netaxept }
        // Add-card mode needs three things: no saved cards, Netaxept on offer, and no options
        // other than PayInCar and Netaxept. For example, [PayInCar, Netaxept] with no cards gives
        // true, but adding any third type gives false.
        val showAddCard = paymentCards.isEmpty() && hasNetaxept && !hasOtherType
        buttonIsAddCard.set(showAddCard)
        showChangeButton.set(paymentOptions.size > 1)
        updateContent(selectedPayment, taxifixBusinessAccount)
        // A null selection or a null payment type compares unequal to true, so the reference field
        // is hidden in both cases.
        val referenceVisible = selectedPayment?.paymentType?.isBusinessOrTaxiCard == true
        referenceViewModel.updateVisible(referenceVisible)
    }

}
