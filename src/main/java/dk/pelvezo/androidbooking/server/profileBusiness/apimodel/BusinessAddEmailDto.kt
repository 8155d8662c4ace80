/*
 * Serializable body carrying a single email string, whose toString prints that one field.
 */
package dk.pelvezo.androidbooking.server.profileBusiness.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class BusinessAddEmailDto(
    val email: String
) {
    override fun toString() =
        "BusinessAddEmailDto(email=$email)"
}
