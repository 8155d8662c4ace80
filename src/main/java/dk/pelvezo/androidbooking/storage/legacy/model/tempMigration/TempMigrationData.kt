/*
 * Carries one optional profile refresh token for serialization.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.tempMigration

import kotlinx.serialization.Serializable

/**
 * The null default lets input without this field still decode.
 */
@Serializable
data class TempMigrationData(
    val profileRefreshToken: String? = null,
)
