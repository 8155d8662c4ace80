/*
 * Names the actions on the product and payment step of booking now.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

enum class MainOrderNow3ChooseProductAndPaymentButton {
    ProductViewExpandStateChanged,
    Call,
    BookNow
}
