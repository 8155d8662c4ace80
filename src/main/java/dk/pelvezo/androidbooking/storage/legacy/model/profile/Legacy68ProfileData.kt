/*
 * Holds a legacy stored profile snapshot that kotlinx.serialization decodes and prints as
 * constructor-style text built from each nested value's toStringCode.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.profile

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.managers.profile.model.LastUserLogin
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.syncState.model.SyncState
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that lacks any of them.
 */
@Serializable
data class Legacy68ProfileData(
    val profile: Profile? = null,
    val taxifixBusinessAccounts: List<LegacyTaxifixBusinessGroup> = emptyList(),
    val lastUserLogin: LastUserLogin? = null,
    val syncState: SyncState = SyncState(),
): ToStringCodeable {
    /**
     * Business accounts are joined with their own toString, one per line, inside listOf(...); null
     * values print as the word null, and trimMargin strips each line up to its bar.
     */
    override fun toString(): String =
        """Legacy68ProfileData(
            |  profile=${ profile?.toStringCode() ?: "null" },
            |  taxifixBusinessAccounts=${ "listOf(${ taxifixBusinessAccounts.joinToString(separator = ",\n") { it.toString() } })" },
            |  lastUserLogin=${ lastUserLogin?.toStringCode() ?: "null" },
            |  syncState=${ syncState.toStringCode() },
            |)""".trimMargin()
}
