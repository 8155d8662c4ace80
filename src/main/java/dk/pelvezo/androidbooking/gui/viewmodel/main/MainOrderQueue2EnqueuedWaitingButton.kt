/*
 * Names the single button shown while waiting in the queue.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

enum class MainOrderQueue2EnqueuedWaitingButton {
    LeaveQueue
}
