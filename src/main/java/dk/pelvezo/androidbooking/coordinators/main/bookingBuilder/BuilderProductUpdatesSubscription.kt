/*
 * Watches the builder's product updates and warns once if the user's business account has credit
 * but the selected product offers no business payment option. An update is checked only while no
 * warning has been shown and a product is selected. A match logs the product and its payment
 * options, sets the coordinator's flag and pushes a modal info screen. run stays suspended for as
 * long as the flow keeps emitting.
 */
package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBookingBuilder
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogDefinition
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType

internal class BuilderProductUpdatesSubscription(
    private val coordinator: DefaultBookingBuildingCoordinator,
) {
    suspend fun run() {
        coordinator.bookingBuilder.builderProductUpdates.collect { update ->
            val builder = update
            val selectedProduct = builder.selectedProduct
            val paymentOptionsForSelectedProduct = builder.paymentOptionsForSelectedProduct
            if (!coordinator.shownTaxifixPaymentMissingWarning && selectedProduct != null) {
                val account = builder.taxifixBusinessAccount
                // A business account without credit never triggers the warning, even when the
                // product lacks the business payment option.
                if (account != null && account.isWithCredit && !paymentOptionsForSelectedProduct.contains(PaymentType.TaxifixBusiness)) {
                    coordinator.appLog.warn(LogSubTagBookingBuilder.Business, "Account is with credit but we cannot find payment option TaxifixBusiness on product ${selectedProduct.id}, paymentOptionsForSelectedProduct=${paymentOptionsForSelectedProduct}")

                    // Show warning only once
                    coordinator.shownTaxifixPaymentMissingWarning = true
                    coordinator.app.newModalInfoScreenCoordinator(coordinator.app, ModalInfoDialogDefinition.WarnPaymentByBusinessUnavailable.createSpec()).navigateToWithPush()
                }
            }
        }
    }
}
