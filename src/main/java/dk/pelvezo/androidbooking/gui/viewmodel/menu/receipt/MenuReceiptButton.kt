/*
 * Enumerates the receipt menu's buttons, whose clicks MenuReceiptViewModel forwards to
 * onClickAction.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt

enum class MenuReceiptButton {
    Delete,
    RatingWhenLocked,
    SendEmailReceipt,
    ShowFullscreenMap,
}
