package dk.pelvezo.androidbooking.coordinators.menu.profileRegistration

/**
 * Sealed class describing where the login flow was started from.
 */
sealed class LoginFlowType {

    /** User is booking and logging in */
    data object Book: LoginFlowType()

    /** User is logging in from the Menu */
    data object Menu: LoginFlowType()

    /** User is logging in from the Menu for TaxiFix Business registration */
    data object TaxifixBusiness: LoginFlowType()

    /** User is logging in from the Menu for TaxiFix Civic registration */
    data object TaxifixCivic: LoginFlowType()

}
