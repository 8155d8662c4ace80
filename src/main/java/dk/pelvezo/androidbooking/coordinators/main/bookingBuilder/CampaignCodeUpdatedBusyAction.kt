/*
 * Applies a campaign code for a profile through the booking coordinator, running the suspending
 * call inside the busy view model's withBusyMarker block.
 */
package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarker
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.managers.profile.model.Profile

internal class CampaignCodeUpdatedBusyAction(
    private val swipeBusyViewModel: MainBusyViewModel,
    private val coordinator: DefaultBookingBuildingCoordinator,
    private val code: String,
    private val profile: Profile
) {

    suspend fun execute() {
        swipeBusyViewModel.withBusyMarker {
            // Suspends until the coordinator has finished with the code.
            coordinator.applyCampaignCode(code, profile)
        }
    }
}
