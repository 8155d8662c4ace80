package dk.pelvezo.androidbooking.server.booking.apimodel.product

import kotlinx.serialization.Serializable

// ============================== DTOs for Discount Model ==============================

@Serializable
data class DiscountDto(
    val value: Int,
    val type: PriceValueTypeDto,
    val discountSource: DiscountSourceDto
)
