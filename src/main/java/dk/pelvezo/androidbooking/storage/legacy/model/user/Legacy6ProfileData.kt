/*
 * Describes a stored profile record for kotlinx.serialization, with the token kept under the key
 * bnrToken; each field defaults to null, so missing keys decode as null.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.user

import dk.pelvezo.androidbooking.managers.profile.model.LastUserLogin
import dk.pelvezo.androidbooking.managers.profile.model.ProfileToken
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Legacy6ProfileData(
    @SerialName("bnrToken")
    val profileToken: ProfileToken? = null,
    val profile: Legacy6Profile? = null,
    val lastUserLogin: LastUserLogin? = null,
    private val lastTaxiLogin: LastUserLogin? = null,
)
