/*
 * Models the two account flows, creating an account or signing in.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration

enum class AccountActionType {
    CreateAccount,
    SignIn;

    val isCreateAccount get() = this == CreateAccount
}
