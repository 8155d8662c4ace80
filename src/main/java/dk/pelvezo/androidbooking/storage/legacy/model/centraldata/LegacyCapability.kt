/*
 * Serializable category and name pair, and both default when missing from decoded data.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.centraldata

import kotlinx.serialization.Serializable

@Serializable
data class LegacyCapability(
    val category: String = "",
    val name: String = "",
)
