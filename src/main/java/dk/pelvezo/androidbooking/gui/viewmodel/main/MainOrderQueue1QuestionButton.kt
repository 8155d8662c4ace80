/*
 * Names the two answers of the queue question step.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

enum class MainOrderQueue1QuestionButton {
    Cancel,
    Enqueue
}
