package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard
import dk.pelvezo.androidbooking.server.error.errorConfiguration
import dk.pelvezo.androidbooking.util.AssertThread

internal class ProductQueryErrorSubscription(
    private val coordinator: DefaultBookingBuildingCoordinator,
) {
    suspend fun run() {
        coordinator.bookingBuilder.productQueryErrorSignal.collect { productQueryError ->
            AssertThread.ui()

            // Every product query error goes to errorService first, even one later handled as a
            // booking time in the past.
            coordinator.errorService.handleError(productQueryError)

            val errConfig = productQueryError.errorConfiguration

            // A null configuration skips the past-time check and counts as unhandled.
            if (errConfig == null || !coordinator.errorActionsBookingTimeInThePast(errConfig)) {
                // Errors not handled as a booking time in the past send the user back to the order start
                coordinator.cardBackStack.goBackTo(MainCard.OrderStart)
            }
        }
    }
}
