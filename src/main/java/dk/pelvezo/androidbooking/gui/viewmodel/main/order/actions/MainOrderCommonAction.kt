/*
 * Defines every user action the shared order screen can emit as a sealed set of data classes, each
 * wrapping the value it carries, with toString giving short log text. isLoggable decides which
 * actions may be logged: free-text edits are excluded, and campaign-code actions defer to their
 * wrapped action.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions

import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.actions.MainCampaignCodeAction
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.actions.MainPaymentMethodButton
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtras

sealed class MainOrderCommonAction {

    /**
     * Campaign-code actions use the wrapped action's own rule; every other subtype is loggable
     * unless it carries typed reference or comment text.
     */
    fun isLoggable(): Boolean =
        if (this is CampaignCodeAction) {
            inner.isLoggable()
        } else {
            this !is ReferenceChanged
                    && this !is CommentChanged
        }


    enum class CommonOrderActionType {

        AddDeliveryAddress,

        Call,

        Book,
    }

    data class Button(val inner: CommonOrderActionType) : MainOrderCommonAction() {
        override fun toString(): String = "Button: $inner"
    }

    data class PaymentMethod(val inner: MainPaymentMethodButton) : MainOrderCommonAction() {
        override fun toString(): String = "PaymentMethod: $inner"
    }

    data class ReferenceChanged(val reference: String?) : MainOrderCommonAction() {
        override fun toString(): String = "ReferenceChanged: $reference"
    }

    data class CommentChanged(val comment: String?) : MainOrderCommonAction() {
        override fun toString(): String = "CommentChanged: $comment"
    }

    data class CategoriesOpened(val product: Product, val extras: ProductExtras) : MainOrderCommonAction() {
        /**
         * Prints only the product type; the extras are left out of the text.
         */
        override fun toString(): String = "CategoriesOpened: ${product.type}"
    }

    data class CampaignCodeAction(val inner: MainCampaignCodeAction) : MainOrderCommonAction() {
        override fun toString(): String = "CampaignCodeAction: $inner"
    }

    data class ProductSelected(val product: Product) : MainOrderCommonAction() {
        override fun toString(): String = "ProductSelected: ${product.type}"
    }
}
