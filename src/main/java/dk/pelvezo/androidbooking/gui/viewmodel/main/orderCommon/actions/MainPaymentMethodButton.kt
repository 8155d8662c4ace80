/*
 * Names the two payment method buttons: adding a card and selecting a payment.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.actions

enum class MainPaymentMethodButton { AddCard, SelectPayment }
