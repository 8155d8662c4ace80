/*
 * Lists the actions the profile registration screen can raise: clearing focus, checking if an
 * email is free, registering, or switching between the create and sign-in flows. The companion
 * factories wrap a MenuRegisterAccountAction in Register, so callers pass plain strings.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration

import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.MenuRegisterAccountAction

sealed class MenuProfileRegisterActions {

    data object HideKeyboardAndClearFocus : MenuProfileRegisterActions()

    data class CheckCreateIsEmailAvailable(val email: String) : MenuProfileRegisterActions()

    data class Register(val type: MenuRegisterAccountAction) : MenuProfileRegisterActions()

    data class SwitchToProfile(val actionType: AccountActionType) : MenuProfileRegisterActions()

    companion object {
        /**
         * Sign-in carries only the email.
         */
        fun signIn(email: String) = Register(
            MenuRegisterAccountAction.SignIn(email)
        )

        /**
         * Arguments go to MenuRegisterAccountAction.Create in the same email, name, phone order.
         */
        fun create(
            email: String,
            name: String,
            phone: String
        ) = Register(
            MenuRegisterAccountAction.Create(email, name, phone)
        )
    }
}
