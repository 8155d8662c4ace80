/*
 * Product type enum whose JSON encoding and decoding go through ProductTypeDtoSerializer.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import kotlinx.serialization.Serializable

@Serializable(with = ProductTypeDtoSerializer::class)
enum class ProductTypeDto {
    NORMAL,
    ESTATE,
    PREMIUM,
    ENVIRONMENT,
    ZERO_EMISSION,
    LARGE,
    AIRPORT,
    /**
     * Given to that serializer as its fallback value.
     */
    NEW_UNSUPPORTED_TYPE,
}
