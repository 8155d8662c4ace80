/*
 * Serializable record that pairs a list of category names with a limit caption and maximum limit.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import kotlinx.serialization.Serializable

@Serializable
data class ProductExtraRuleDto(
    val affectedCategories: List<String>,
    val limitCaption: String,
    val maxLimit: Int
)
