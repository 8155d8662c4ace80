/*
 * Passes queue number states from the flow on to the info bar view model.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState

import kotlinx.coroutines.flow.FlowCollector

class QueueNumberUpdatesCollector(
    private val mainCoordinator: DefaultMainCoordinator,
) : FlowCollector<QueueNumberState> {
    override suspend fun emit(value: QueueNumberState) {
        // An Enqueued state leads to no call at all, so the info bar keeps the state it last
        // received.
        if (value !is QueueNumberState.Enqueued) {
            // Enqueued states are not passed on to the info bar.
            mainCoordinator.viewModel.infoBarViewModel.onQueueNumberUpdated(value)
        }
    }
}
