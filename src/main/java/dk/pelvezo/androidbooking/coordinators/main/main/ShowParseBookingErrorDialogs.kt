/*
 * Waits in an endless loop for each booking parse error from the profile manager and shows the
 * refresh-bookings-failed dialog, gated by the given guard.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.util.rxjava.SingleActionGuard

internal suspend fun showParseBookingErrorDialogs(
    coordinator: DefaultMainCoordinator,
    singleDialogGuard: SingleActionGuard
) {
    while (true) {
        coordinator.profileManager.parseBookingErrorPublisher.receive() // wait for the next parse error
        coordinator.dialogCreator.showPublicProfileRefreshBookingsFailed(singleDialogGuard)
    }
}
