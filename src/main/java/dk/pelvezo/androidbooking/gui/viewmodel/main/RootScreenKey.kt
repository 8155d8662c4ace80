/*
 * Top-level screens. All five entries pass false, so none of them blocks Android back.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

enum class RootScreenKey(val isAndroidBackDisabled: Boolean): ScreenKey {
    Loading(false),
    MainBooking(false),
    AppTransferTaxifixApp(false),
    AppTransferDeprecatedApp(false),
    AppTransferDeprecatedAppTransferring(false),
}
