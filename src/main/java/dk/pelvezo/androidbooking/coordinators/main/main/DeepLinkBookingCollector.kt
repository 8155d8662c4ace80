package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.activity.activityService.deepLink.model.DynamicLinkBookingData
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagDeepLink
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogDefinition
import kotlinx.coroutines.flow.FlowCollector

internal class DeepLinkBookingCollector(private val coordinator: DefaultMainCoordinator
) : FlowCollector<DynamicLinkBookingData> {

    override suspend fun emit(value: DynamicLinkBookingData) {
        coordinator.appLog.debug(LogSubTagDeepLink.Book, "MainCoordinator: Received deepLink data: " + value) { toast() }
        // While the booking queue is enqueued or ready, the deep link is dropped rather than kept
        // for later, and only an info modal is shown.
        if (coordinator.bookingQueueManager.isEnqueuedOrReady()) {
            // a queue token is waiting, so the deeplink is ignored and the user is informed
            coordinator.appLog.debug(LogSubTagDeepLink.Book, "MainCoordinator: DeepLink received in a state where we have a queueToken waiting, thus ignoring this deeplink with toast to user")
            // Pushed on top, so the current screen stays beneath the modal.
            coordinator.app.newModalInfoScreenCoordinator(
                coordinator.app,
                ModalInfoDialogDefinition.TierDeepLinkWhenInQueueError.createSpec()
            ).navigateToWithPush()
        } else {
            // if the menu stack does not contain the migrate screen, remove all screens from the menu stack
            if (!coordinator.menuBackstack.containsKey(MenuScreen.MigrateToPublicProfile)) {
                // Clears the menus before the booking flow replaces all screens, but keeps them
                // when the migrate screen is present.
                coordinator.menuBackstack.popAll()
            }

            // start the main booking flow with the deep link data
            coordinator.app.newMainOrderStartCoordinator(coordinator.app, coordinator, value)
                .navigateToWithReplaceAll()
        }
    }

}
