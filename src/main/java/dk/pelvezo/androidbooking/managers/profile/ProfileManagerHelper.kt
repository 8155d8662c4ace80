/*
 * Splits a full name into first and last parts at the final space.
 */
package dk.pelvezo.androidbooking.managers.profile

object ProfileManagerHelper {

    /**
     * Everything before the last space is the first name, after it the last name. For example
     * "Anna Marie Jensen" gives ("Anna Marie", "Jensen") and "Anna" gives ("Anna", "").
     */
    fun splitName(fullName: String): Pair<String, String?> {
        // Null as last name happens only for blank input. A single word yields an empty string
        // instead.
        if (fullName.isBlank()) {
            return Pair("", null)
        }

        var firstName = ""
        var lastName = ""
        // Trimming first keeps a trailing space from producing an empty last name.
        val trimmedName = fullName.trim()
        val lastNameSplit = trimmedName.lastIndexOf(" ")
        // no last name found
        if (lastNameSplit < 0) {
            firstName = trimmedName
        } else {
            firstName = trimmedName.substring(0, lastNameSplit)
            lastName = trimmedName.substring(lastNameSplit + 1)
        }
        return Pair(firstName, lastName)
    }
}
