/*
 * Serializable holder of optional name, email and phone, each defaulting to null.
 */
package dk.pelvezo.androidbooking.managers.user.model

import kotlinx.serialization.Serializable

@Serializable
data class UnconfirmedUserInfo(
    val name: String? = null,
    val email: String? = null,
    val phone: UserPhone? = null
)
