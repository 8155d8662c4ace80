package dk.pelvezo.androidbooking.storage.legacy.model.user

import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import kotlinx.serialization.Serializable

/**
 * The profile as stored by version 6; only the fields carried over to Profile are read, unknown
 * keys are left to the decoder.
 */
@Serializable
data class Legacy6Profile(
    val userId: Long = 0L,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val email: String,
    val uuid: String,
    val creditCards: List<CreditCard> = emptyList(),
)
