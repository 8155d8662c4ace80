/*
 * Models a user profile read from legacy storage through kotlinx.serialization, with a default on
 * every field so records that lack some keys still decode.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.user

import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to their defaults: userId becomes 0, strings become null and lists become
 * empty.
 */
@Serializable
class LegacyProfile(
    val userId: Long = 0,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val uuid: String? = null,
    @Deprecated("Unused, included for completeness of decode")
    val creditCards: List<LegacyProfileCreditCard> = emptyList(),
    @Deprecated("Unused, included for completeness of decode")
    val middleName: String? = null,
    @Deprecated("Unused, included for completeness of decode")
    val taxinetAccounts: List<LegacyProfileTaxinetAccount> = emptyList(),
) {
}
