/*
 * Serializable contact with a name and phone number; id defaults to 0.
 */
package dk.pelvezo.androidbooking.managers.profileHomeSafe.model

import kotlinx.serialization.Serializable

@Serializable
data class HomeSafeContact(
    val id: Long = 0,
    val name: String,
    val phone: String
)
