/*
 * Bundles the profile, business organizations, last login and sync state into one serializable
 * value whose fields all default, so ProfileData() is an empty state.
 */
package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.managers.syncState.model.SyncState
import kotlinx.serialization.Serializable
import kotlin.text.trimMargin

@Serializable
data class ProfileData(
    val profile: Profile? = null,
    val taxifixBusinessOrganizations: List<TaxifixBusinessOrganization> = emptyList(),
    val lastUserLogin: LastUserLogin? = null,
    val syncState: SyncState = SyncState()
): ToStringCodeable {

    /**
     * Builds constructor-like text from each part's toStringCode: a null profile or login prints
     * as null, and list entries are joined with a comma and a newline.
     */
    override fun toString() = """
        |ProfileData(
        |  profile=${profile?.toStringCode() ?: null},
        |  taxifixBusinessOrganizations=listOf(${taxifixBusinessOrganizations.joinToString(",\n") { it.toStringCode() }}),
        |  lastUserLogin=${lastUserLogin?.toStringCode() ?: null},
        |  syncState=${syncState.toStringCode()},
        |)""".trimMargin()

}
