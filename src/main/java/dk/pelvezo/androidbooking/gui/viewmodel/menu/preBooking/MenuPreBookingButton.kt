/*
 * Identifies the buttons on the pre-booking menu screen for click handling.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking

enum class MenuPreBookingButton {
    AddToCalendar,
    CancelBooking,
    ShowFullscreenMap,
}
