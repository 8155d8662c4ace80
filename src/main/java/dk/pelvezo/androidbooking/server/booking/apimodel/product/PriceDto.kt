/*
 * Holds an integer price amount, its type, a currency string and an optional source that defaults
 * to null when omitted.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import kotlinx.serialization.Serializable

@Serializable
data class PriceDto(
    val amount: Int,
    val type: PriceTypeDto,
    val currency: String,
    val priceSource: PriceSourceDto? = null,
)
