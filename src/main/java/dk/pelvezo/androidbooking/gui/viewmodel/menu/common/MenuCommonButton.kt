/*
 * Identifies which shared menu button, back or close, was clicked.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.common

enum class MenuCommonButton {
    Back,
    Close
}
