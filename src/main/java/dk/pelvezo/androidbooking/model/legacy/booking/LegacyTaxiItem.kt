/*
 * Holds one legacy taxi entry decoded by kotlinx.serialization, mapping the keys "cat" and
 * "fixed_price" onto clearer property names.
 */
package dk.pelvezo.androidbooking.model.legacy.booking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take the defaults, so input without "seats" decodes with four seats.
 */
@Serializable
class LegacyTaxiItem(
    val capabilities: List<LegacyCapability> = emptyList(),
    @SerialName("cat")
    val category: String = "",
    val type: String = "",
    val seats: Int = 4,
    @SuppressWarnings("unused")
    @SerialName("fixed_price")
    val fixedPriceAvailable: Boolean = false,
    @SuppressWarnings("unused")
    val auto: Boolean = true,
)
