/*
 * Names the buttons on the choose-date step of booking for later.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

enum class MainOrderLater2ChooseDateButton {
    AddDestination,
    Next
}
