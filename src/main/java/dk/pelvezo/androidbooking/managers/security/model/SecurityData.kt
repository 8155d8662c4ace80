/*
 * Serializable model carrying an optional deviceAttestToken string, null when absent.
 */
package dk.pelvezo.androidbooking.managers.security.model

import kotlinx.serialization.Serializable

@Serializable
data class SecurityData(
    val deviceAttestToken: String? = null,
)
