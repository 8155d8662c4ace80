/*
 * Kinds of discount source; toStringCode gives text such as DiscountSource.OBOS.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.model

enum class DiscountSource {
    OBOS,
    BUSINESS,
    CAMPAIGN
    ;

    fun toStringCode() = "${DiscountSource::class.simpleName}.$name"

}
