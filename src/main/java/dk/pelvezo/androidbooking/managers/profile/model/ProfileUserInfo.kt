/*
 * Profile user's name, email and phone.
 */
package dk.pelvezo.androidbooking.managers.profile.model

data class ProfileUserInfo(
    val name: String,
    val email: String,
    val phone: ProfilePhone
) {

    /**
     * Read from phone on every access rather than stored.
     */
    val phoneWithCountryCode: String
        get() = phone.phoneWithCountryCode

}
