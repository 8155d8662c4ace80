/*
 * Names the five buttons of the order start card.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

enum class MainOrderStartButton {
    MoveMapToGpsLocation,
    StartBookPickupNow,
    StartBookPickupLater,
    ChoosePickupLocation,
    CallCentralNoAutoBooking
}
