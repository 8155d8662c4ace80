/*
 * Lists the two button actions that MenuPaymentCardViewModel forwards to its click callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCard

enum class MenuPaymentCardButton { DeletePaymentCard, SaveCard }
