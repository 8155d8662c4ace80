/*
 * Lists each modal window as a ScreenKey. These cover errors, info and questions, account and
 * business linking, one-time codes, bonus program screens, order choice selectors and a debug
 * view. The name property comes from the enum constant's name, so renaming an entry changes its
 * key string.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

enum class ModalScreenKey: ScreenKey {
    /**
     * Shares its name with MainHeaderScreen.DeliveryAddressSelector, so comparing keys by name
     * alone cannot tell the two apart.
     */
    DeliveryAddressSelector,

    GenericError,
    TierDeepLinkWhenInQueueError,

    InfoMigrateToExistingAccount,
    InfoCreateAccount,
    InfoLogin,
    InfoRateLimitEmail,
    InfoRateLimitSms,
    InfoDeleteProfileNotAllowedDueToPreBooking,
    InfoDeleteProfileNotAllowedDueToActiveBooking,
    InfoDeleteProfileNotAllowedDueToPreAndActiveBooking,

    QuestionDeleteTaxiCard,
    QuestionDeleteProfile,

    ErrorBusinessBadLink,
    InfoTaxifixAssociateCancelled,
    ErrorBusinessAddEmailUnknownEmail,
    BusinessAddEmailSuccess,

    WarnPaymentByBusinessUnavailable,
    GeneralError,

    AccountSuccess,
    GenericSuccess,

    AssociateAccountByOtcManually,
    AssociateTaxifixBusinessAddEmail,
    EuroBonusEdit,

    EuroBonusShowCentrals,
    ObosShowInfo,
    ObosEdit,

    NewFeatureEuroBonus,
    NewFeatureHomeSafe,
    NewFeatureObos,

    UpdatePhone,

    OneTimeCode,
    OneTimeCodeDeleteProfile,

    BusinessAddTaxiCard3UserNumberInput,

    TaxifixBusinessAddAccountSuccess,
    TaxifixBusinessShowTaxiCardCentrals,

    TaxifixCivicAddAccountSuccess,

    OrderAccountChoice,
    ProductCategorySelector,
    PaymentSelector,

    RidesharingInfoMessage,

    DebugInfo
}
