/*
 * Serializable pair of local edit version and last uploaded version; syncedVersion below version
 * means unsynced data.
 */
package dk.pelvezo.androidbooking.managers.syncState.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class SyncState(
    val version: Long = 0L,
    val syncedVersion: Long = 0L,
) : ToStringCodeable {

    /**
     * Returns a copy; callers must store it, since the fields are immutable.
     */
    fun incrementLocalVersion() = copy(version = version + 1L)

    /**
     * Prints constructor-style text with L suffixes on both numbers.
     */
    override fun toString() = """dk.pelvezo.androidbooking.managers.syncState.model.SyncState(
            |  version=${version}L,
            |  syncedVersion=${syncedVersion}L,
            |)""".trimMargin()
}
