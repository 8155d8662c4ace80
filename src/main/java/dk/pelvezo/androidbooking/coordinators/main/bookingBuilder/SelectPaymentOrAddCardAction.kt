/*
 * Runs the coordinator's payment-method handling for one chosen payment method button, returning
 * whatever that suspending call returns.
 */
package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.actions.MainPaymentMethodButton

internal class SelectPaymentOrAddCardAction(
    private val coordinator: DefaultBookingBuildingCoordinator,
    private val button: MainPaymentMethodButton,
) {
    suspend fun execute() = coordinator.onPaymentMethodAction(button)

}
