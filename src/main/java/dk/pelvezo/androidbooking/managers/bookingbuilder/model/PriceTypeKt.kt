/*
 * Formats a PriceType as a code label, e.g. "PriceType.Max".
 */
@file:JvmName("PriceTypeKt")

package dk.pelvezo.androidbooking.managers.bookingbuilder.model

fun PriceType.toStringCode(): String = "${PriceType::class.simpleName}.$name"
