/*
 * Serializable record of a caption, category, limit and a string-keyed price map; generated
 * equality suffices.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import kotlinx.serialization.Serializable

@Serializable
data class ExtrasServiceDto(val caption: String, val category: String, val limitCaption: String, val maxLimit: Int, val priceMap: Map<String, Int>)
