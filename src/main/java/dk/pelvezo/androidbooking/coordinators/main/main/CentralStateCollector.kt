/*
 * Handles each central state in two steps: it first hands the state to the view model, then
 * re-applies the activity theme using the app's central colors.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.managers.booking.BookingManagingState

import kotlinx.coroutines.flow.FlowCollector

class CentralStateCollector(
    private val mainCoordinator: DefaultMainCoordinator,
) : FlowCollector<BookingManagingState> {
    override suspend fun emit(value: BookingManagingState) {
        mainCoordinator.viewModel.onCentralUpdated(value)

        // Re-apply the theme with the colors of the current central.
        mainCoordinator.activityServices.applyTheme(mainCoordinator.app.centralColors())
    }
}
