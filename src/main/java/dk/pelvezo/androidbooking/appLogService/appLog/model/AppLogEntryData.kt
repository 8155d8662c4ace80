/*
 * Serializable snapshot of one app version's log entries, with the version key and name and a flag
 * for a crash since the last ship.
 */
package dk.pelvezo.androidbooking.appLogService.appLog.model

import dk.pelvezo.androidbooking.serializers.PersistentListSerializer
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable

/**
 * The persistent list needs its own serializer, and a missing list or crash flag falls back to
 * empty and false.
 */
@Serializable
data class AppLogEntryData(
    val versionKey: Long,
    val appVerName: String,
    @Serializable(with = PersistentListSerializer::class)
    val list: PersistentList<AppLogEntry> = persistentListOf(),
    val isCrashedSinceLastShip: Boolean = false,
)
