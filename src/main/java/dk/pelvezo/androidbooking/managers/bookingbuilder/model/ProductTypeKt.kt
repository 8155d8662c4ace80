/*
 * Renders a ProductType as source text; for example, Premium becomes "ProductType.Premium".
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.model

internal fun ProductType.toStringCode() = "ProductType.${name}"
