/*
 * Names the single button of the ride sharing approval step.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

enum class MainOrderLater5ApproveRideSharingButton {
    BookNow
}
