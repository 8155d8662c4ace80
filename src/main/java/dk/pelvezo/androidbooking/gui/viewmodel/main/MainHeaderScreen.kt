/*
 * Declares the central and address selector screens as MainScreenKeys with their header setup.
 * showHeaderNewBookingButton has no default here, so each entry passes it explicitly.
 * CentralSelector is the only one that blocks Android back.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

enum class MainHeaderScreen(
    override val headerNavigationType: MainHeaderNavigationType,
    override val showHeaderNewBookingButton: Boolean,
    override val showHeaderCloseButton: Boolean = false,
    override val isAndroidBackDisabled: Boolean = false
): MainScreenKey {
    CentralSelector(MainHeaderNavigationType.Menu, false, isAndroidBackDisabled = true),
    PickupAddressSelector(MainHeaderNavigationType.Back, false),
    DeliveryAddressSelector(MainHeaderNavigationType.Back, false, showHeaderCloseButton = true),
}
