/*
 * Discount source enum decoded through DiscountSourceDtoSerializer rather than the default enum
 * serializer.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import kotlinx.serialization.Serializable

@Serializable(with = DiscountSourceDtoSerializer::class)
enum class DiscountSourceDto {
    OBOS,
    BUSINESS,
    CAMPAIGN,
    NEW_UNSUPPORTED_TYPE; // Fallback for unknown/unsupported values

    /**
     * Prefixes the constant name with the type, e.g. OBOS gives "DiscountSourceDto.OBOS".
     */
    fun toStringCode() = "DiscountSourceDto." + this.name
}
