/*
 * Serializable response model where only products is required; absent payment types become an
 * empty list and the remaining fields stay null.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import dk.pelvezo.androidbooking.server.booking.apimodel.booking.PaymentTypeDto
import kotlinx.serialization.Serializable

@Serializable
data class ProductResponse(
    val paymentTypes: List<PaymentTypeDto> = emptyList(),
    val seconds: Long? = null,
    val meters: Long? = null,
    val polyline: String? = null,
    val products: List<ProductDto>,
    val preBookMinimumTimeMinutes: Int? = null,
)
