/*
 * A screen key that also carries the header setup shared by MainCard and MainHeaderScreen entries.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

interface MainScreenKey: ScreenKey {
    val headerNavigationType: MainHeaderNavigationType
    val showHeaderCloseButton: Boolean
    val showHeaderNewBookingButton: Boolean
    val isAndroidBackDisabled: Boolean
}
