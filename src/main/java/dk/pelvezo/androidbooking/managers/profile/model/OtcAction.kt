/*
 * Lists the actions a one-time code can confirm; phone update and profile deletion are singletons,
 * while login and account creation each carry an email.
 */
package dk.pelvezo.androidbooking.managers.profile.model

sealed class OtcAction {
    data object UpdatePhone      : OtcAction() { override fun toString() = "UpdatePhone" }
    data object DeleteProfile    : OtcAction() { override fun toString() = "DeleteProfile" }
    data class Login(val email: String)         : OtcAction() { override fun toString() = "Login(email=$email)" }
    data class CreateAccount(val email: String) : OtcAction() { override fun toString() = "CreateAccount(email=$email)" }

    val isUpdatePhone       get() = this == UpdatePhone
    val isDeleteProfile     get() = this == DeleteProfile
    /**
     * True for any Login whatever its email, and also for DeleteProfile, but not for
     * CreateAccount.
     */
    val isLoginOrDeleteProfile get() = this is Login || this == DeleteProfile
}
