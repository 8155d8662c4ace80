package dk.pelvezo.androidbooking.storage.legacy.model.user

import kotlinx.serialization.Serializable

// Old legacy version of user info model
@Serializable
data class LegacyLastUserLogin(
    val email: String? = null
)
