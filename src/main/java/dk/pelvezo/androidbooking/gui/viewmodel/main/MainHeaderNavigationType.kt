/*
 * Picks the header navigation control a screen shows: menu, back or none.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

enum class MainHeaderNavigationType {
    Menu,
    Back,
    None
}
