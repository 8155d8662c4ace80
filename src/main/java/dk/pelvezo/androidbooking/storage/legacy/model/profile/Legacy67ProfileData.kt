/*
 * Holds a stored profile record decoded with kotlinx.serialization, grouping the token, profile,
 * business accounts, last login and sync state.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.profile

import dk.pelvezo.androidbooking.managers.profile.model.LastUserLogin
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfileToken
import dk.pelvezo.androidbooking.managers.syncState.model.SyncState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing any key still decodes. The stored keys bnrToken
 * and businessAccounts map to profileToken and taxifixBusinessAccounts, and lastTaxiLogin has no
 * public getter.
 */
@Serializable
data class Legacy67ProfileData(
    @SerialName("bnrToken") val profileToken: ProfileToken? = null,
    val profile: Profile? = null,
    @SerialName("businessAccounts") val taxifixBusinessAccounts: List<LegacyTaxifixBusinessGroup> = listOf(),
    val lastUserLogin: LastUserLogin? = null,
    val syncState: SyncState = SyncState(),

    @Deprecated("For parsing old data migrated from Goteborg")
    private val lastTaxiLogin: LastUserLogin? = null,
)
