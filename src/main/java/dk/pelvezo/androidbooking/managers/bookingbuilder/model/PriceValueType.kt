/*
 * Two price value units; toStringCode yields e.g. "PriceValueType.PERMILLE".
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.model

enum class PriceValueType {
    AMOUNT, PERMILLE;

    fun toStringCode(): String = "${PriceValueType::class.simpleName}.$name"
}
