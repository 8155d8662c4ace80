/*
 * Serializable record of the email from the last login; its toString wraps the email in quotes.
 */
package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable

import kotlinx.serialization.Serializable

@Serializable
data class LastUserLogin(
    val email: String) : ToStringCodeable
{
    override fun toString() = "LastUserLogin(email=\"$email\")"
}
