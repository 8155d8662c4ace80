/*
 * Fetches the business accounts for the current central while the given view model shows its busy
 * marker, so progress is visible during the lookup.
 */
package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

import dk.pelvezo.androidbooking.gui.viewmodel.BusyMarkerViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarker
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow

internal suspend fun DefaultBookingBuildingCoordinator.obtainBusinessChoiceWithBusyMarker(
    busyViewModel: BusyMarkerViewModel
): List<TaxifixBusinessForBookingFlow> {
    return busyViewModel.withBusyMarker {
        businessAccountsForCentral()
    }
}
