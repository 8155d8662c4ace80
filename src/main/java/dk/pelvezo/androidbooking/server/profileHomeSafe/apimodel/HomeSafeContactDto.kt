/*
 * Holds one contact's name and phone for serialization; id falls back to 0 when input omits it.
 */
package dk.pelvezo.androidbooking.server.profileHomeSafe.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class HomeSafeContactDto(
    val id: Long = 0,
    val name: String,
    val phone: String
)
