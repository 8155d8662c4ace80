/*
 * Lists the profile-menu destinations that MenuTopViewModel.onClick forwards to its onClickAction
 * callback; entries prefixed Debug go through the same callback as the regular items.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.top

enum class MenuTopWithProfileButton {
    PreBookings,
    Receipts,
    Profile,
    PaymentCard,
    Discounts,
    HomeSafe,
    TaxifixBusiness,
    TaxifixCivic,
    TermsAndConditions,
    DebugSetLegacyPhoneWithoutProfile,
    DebugSetLegacyPhoneWithoutTokenWithoutProfile,
    DebugSetLegacyPhoneAndEmailWithoutProfile,
    DebugSetLegacyPhoneWithProfileWithoutPhone,
    DebugAddLegacyCreditCards,
    DebugChangeServer;
}
