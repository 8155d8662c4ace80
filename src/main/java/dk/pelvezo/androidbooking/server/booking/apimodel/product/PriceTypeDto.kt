/*
 * Pairs each price type with an integer ottValue; toStringCode yields, for example,
 * "PriceTypeDto.MAX".
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

@Suppress("EnumEntryName")
enum class PriceTypeDto(val ottValue: Int) {
    FIXED(2),
    MAX(3),
    ;

    fun toStringCode(): String = "${PriceTypeDto::class.simpleName}.$name"
}
