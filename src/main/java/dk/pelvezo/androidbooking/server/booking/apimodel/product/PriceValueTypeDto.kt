/*
 * Enumerates price value types, which are serialized through PriceValueTypeDtoSerializer;
 * toStringCode yields, for example, "PriceValueTypeDto.PERMILLE".
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import kotlinx.serialization.Serializable

@Serializable(with = PriceValueTypeDtoSerializer::class)
enum class PriceValueTypeDto {
    AMOUNT,
    PERMILLE,
    NEW_UNSUPPORTED_TYPE,
    ;

    fun toStringCode(): String = "${PriceValueTypeDto::class.simpleName}.$name"
}
