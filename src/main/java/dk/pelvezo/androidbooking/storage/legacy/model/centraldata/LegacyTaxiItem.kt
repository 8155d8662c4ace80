/*
 * Serializable taxi entry; missing fields take defaults, such as four seats, no capabilities and
 * auto true.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.centraldata

import kotlinx.serialization.Serializable

/**
 * Only type is nullable, so input may give it as null.
 */
@Serializable
data class LegacyTaxiItem(
    var capabilities: List<LegacyCapability> = mutableListOf<LegacyCapability>(),
    var category: String = "",
    var type: String? = "",
    var seats: Int = 4,
    var auto: Boolean = true,
    var fixed_price_available: Boolean = false,
)
