/*
 * Enumerates price sources, which are serialized through PriceSourceDtoSerializer; toStringCode
 * prefixes the class name, so PRESET yields "PriceSourceDto.PRESET".
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import kotlinx.serialization.Serializable

@Serializable(with = PriceSourceDtoSerializer::class)
enum class PriceSourceDto {
    CALCULATED,
    PRESET,
    BUSINESS,
    TAXINET,
    NEW_UNSUPPORTED_TYPE,
    ;

    fun toStringCode(): String = "${PriceSourceDto::class.simpleName}.$name"
}
