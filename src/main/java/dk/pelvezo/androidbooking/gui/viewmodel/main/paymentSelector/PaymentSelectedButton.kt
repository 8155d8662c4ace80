/*
 * Two kinds of result the payment selector reports through its click callback: a chosen payment,
 * or a request to add a card.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment

sealed class PaymentSelectedButton {
    override fun toString(): String {
        return "PaymentType.${this::class.simpleName}"
    }

    data class PaymentSelected(val selectedPayment: SelectedPayment) : PaymentSelectedButton()

    data object AddCard : PaymentSelectedButton()

}
