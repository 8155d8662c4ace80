/*
 * Two price kinds, labelled by the PriceTypeKt toStringCode extension.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.model

enum class PriceType {
    Fixed, Max
}
