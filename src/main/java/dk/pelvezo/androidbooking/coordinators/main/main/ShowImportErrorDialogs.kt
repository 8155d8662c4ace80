/*
 * Suspends until the profile manager reports an import error, then shows the public-profile sync
 * failure dialog through the shared single-action guard, and repeats.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.util.rxjava.SingleActionGuard

internal suspend fun showImportErrorDialogs(
    coordinator: DefaultMainCoordinator,
    singleDialogGuard: SingleActionGuard
) {
    // Runs until the calling coroutine is cancelled or receive throws.
    while (true) {
        coordinator.profileManager.importErrorPublisher.receive() // wait for the next import error
        coordinator.dialogCreator.showPublicProfileSyncFailedOnLogin(
            singleDialogGuard,
            coordinator.menuBackstack,
            coordinator.profileManager
        )
    }
}
