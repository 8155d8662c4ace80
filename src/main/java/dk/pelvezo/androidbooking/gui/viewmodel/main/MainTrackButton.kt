/*
 * Names the tracking card buttons, plus None and a debug state step.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

enum class MainTrackButton {
    None,
    AddToCalendar,
    HomeAlertToggle,
    Cancel,
    CallCab,
    BookReturn,
    SendReceipt,
    Close,
    DebugSetNextTripState
}
