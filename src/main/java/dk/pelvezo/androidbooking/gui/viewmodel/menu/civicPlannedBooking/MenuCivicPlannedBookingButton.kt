/*
 * Lists the actions the planned civic booking menu passes to its click handler.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.civicPlannedBooking

enum class MenuCivicPlannedBookingButton {
    AddToCalendar,
    CancelBooking
}
