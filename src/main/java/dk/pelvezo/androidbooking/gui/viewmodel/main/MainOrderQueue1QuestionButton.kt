package dk.pelvezo.androidbooking.gui.viewmodel.main

/**
 * Button events of the OrderQueue1Question card.
 */
internal enum class MainOrderQueue1QuestionButton {
    Cancel,
    Enqueue
}
