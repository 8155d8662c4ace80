package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

/**
 * Wraps one exception. Each handle call passes it to errorService.
 */
internal class BookingErrorHandler(
    private val coordinator: DefaultBookingBuildingCoordinator,
    private val e: Exception,
) {
    fun handle() {
        // Booking time in the past errors get their own error actions
        coordinator.errorService.handleErrorWithPredicate(e) { errConfig ->
            coordinator.errorActionsBookingTimeInThePast(errConfig)
        }
    }
}
