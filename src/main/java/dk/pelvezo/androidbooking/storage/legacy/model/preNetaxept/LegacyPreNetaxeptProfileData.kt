/*
 * Gives kotlinx.serialization the stored shape of legacy profile data, so that it can be decoded
 * into a profile token, a profile and login records.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.preNetaxept

import dk.pelvezo.androidbooking.managers.profile.model.LastUserLogin
import dk.pelvezo.androidbooking.managers.profile.model.ProfileToken
import dk.pelvezo.androidbooking.storage.legacy.model.user.LegacyProfile
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding still works when a stored object lacks any of these
 * keys. The token is read from the serial key bnrToken, not from its property name.
 */
@Serializable
data class LegacyPreNetaxeptProfileData(
  @SerialName("bnrToken")
  val profileToken: ProfileToken? = null,
  val profile: LegacyProfile? = null,
  val lastUserLogin: LastUserLogin? = null,
  @Deprecated("Unused, included for completeness of decode")
  val lastTaxiLogin: LastUserLogin? = null,
)
