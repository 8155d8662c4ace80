/*
 * Defines three user roles; toString returns each role's lowercase value string.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel.token

enum class UserRole(private val value: String) {
    SUPER_USER("super_user"),
    ADMINISTRATOR("administrator"),
    USER("user");

    override fun toString() =
        value

    /**
     * True for SUPER_USER and ADMINISTRATOR, false for USER.
     */
    fun hasAdminRights() =
        this == ADMINISTRATOR || this == SUPER_USER
}
