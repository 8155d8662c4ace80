/*
 * Lists the menu's screens as MenuScreenKey entries, covering the top level, pre-bookings,
 * receipts, payment cards, profile and discounts, business and civic accounts, home safe contacts
 * and profile migration.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

enum class MenuScreen: MenuScreenKey {
    Top,
    MenuPreBookingList,
    MenuPreBookingShow,
    MenuCivicPlannedBookingShow,
    MenuReceiptList,
    MenuReceiptShow,
    MenuPaymentCardList,
    MenuPaymentCardShow,
    MenuProfile, // Changing input of profile information
    MenuDiscounts,
    MenuProfileRegistration,
    MenuBusinessAddAgreementChoice, // Ask what kind of business to add
    MenuBusinessOrganizationList,
    MenuBusinessGroupList,
    MenuBusinessAddTaxiCard1AccountNumber,
    MenuBusinessAddTaxiCard2UserNumber,
    MenuCivicCustomersList,
    MenuCivicShowCustomer,
    MenuHomeSafeContacts,

    MigrateToPublicProfile,
}
