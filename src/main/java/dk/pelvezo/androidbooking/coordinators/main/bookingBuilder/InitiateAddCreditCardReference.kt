/*
 * Callable wrapper that starts adding a credit card through the coordinator.
 */
package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

internal class InitiateAddCreditCardReference(private val receiver: DefaultBookingBuildingCoordinator) {
    suspend operator fun invoke() = receiver.initiateAddCreditCard()
}
