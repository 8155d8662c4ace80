package dk.pelvezo.androidbooking.gui.viewmodel.main

/**
 * Button events from the Track cards, including a None value.
 */
internal enum class MainTrackButton {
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
