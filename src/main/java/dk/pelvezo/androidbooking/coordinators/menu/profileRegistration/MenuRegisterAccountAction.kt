/*
 * Carries the user's menu choice: SignIn with only an email, or Create with email, name and phone,
 * which MenuAccountCoordinatorHelper maps to the matching request.
 */
package dk.pelvezo.androidbooking.coordinators.menu.profileRegistration

/**
 * Profile registration: Model parameter passed to MenuAccountCoordinatorHelper.
 */
sealed class MenuRegisterAccountAction(open val email: String) {

    data class SignIn(override val email: String): MenuRegisterAccountAction(email)

    data class Create(
        override val email: String,
        val name:           String,
        val phone:          String
        ): MenuRegisterAccountAction(email
    )
}
