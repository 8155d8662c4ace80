/*
 * Lists by name the main screen's header, active trips and info banner buttons.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

enum class MainButton {
    TopLeftHeaderButton,
    MenuHeaderCreateNewBookingButton,
    MenuHeaderCloseButton,
    CentralSelectorHeaderButton,
    ActiveTrips,
    InfoBareBannerCloseExpired
}
