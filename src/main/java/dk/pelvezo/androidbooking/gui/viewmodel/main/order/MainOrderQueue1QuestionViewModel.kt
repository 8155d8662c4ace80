/*
 * Queue question card that forwards button clicks to the constructor callback and shows the queue
 * placement.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.order

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderQueue1QuestionButton
import dk.pelvezo.androidbooking.managers.bookingQueue.model.CurrentQueueState

class MainOrderQueue1QuestionViewModel(app: ViewModelComponent,
                                       private val onClickAction: (button: MainOrderQueue1QuestionButton) -> Unit
): MainOrderQueueParentViewModel(app) {

    fun onClick(button: MainOrderQueue1QuestionButton) {
        onClickAction(button)
    }

    /**
     * Only the count of bookings ahead is used; a null count clears the placement message.
     */
    fun updateQueueState(queueData: CurrentQueueState.Queue) {
        super.updateQueueState(queueData.numberOfBookingsAheadOfCurrent)
    }
}
