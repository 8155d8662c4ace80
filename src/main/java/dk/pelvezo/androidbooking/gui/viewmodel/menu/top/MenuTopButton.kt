/*
 * Lists every entry the top menu can offer, from the user actions down to the debug entries after
 * Logout and LoginOrSignUp.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.top

enum class MenuTopButton {
    PreBookings,
    Receipts,
    Profile,
    PaymentCard,
    TaxifixBusiness,
    TaxifixCivic,
    TermsAndConditions,
    Logout,
    LoginOrSignUp,

    DebugSetLegacyPhoneWithoutProfile,
    DebugSetLegacyPhoneWithoutTokenWithoutProfile,
    DebugSetLegacyPhoneAndEmailWithoutProfile,
    DebugSetLegacyPhoneWithProfileWithoutPhone,

    DebugAddLegacyCreditCards,

    DebugChangeServer,
}
