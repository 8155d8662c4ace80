/*
 * Converts filter choices between FilterType, which has no "all" case, and FilterTypeSelected,
 * where All stands for a null FilterType. It also produces the label shown for a filter.
 */
@file:JvmName("FilterTypeKt")

package dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.model

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLine
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessGroup

fun FilterType.toDisplayName(): String =
    when (this) {
        is FilterType.Private -> R.string.TaxifixBusiness_ReceiptAndBookings_buttonPrivate.resToString()
        is FilterType.Civic -> customerName
        is FilterType.Business -> group.toDisplayLine()
    }

/**
 * A null group falls back to Private, so callers always get a non-null filter.
 */
fun TaxifixBusinessGroup?.toFilterType(): FilterType =
    this?.let { FilterType.Business(it) } ?: FilterType.Private

fun FilterType?.toSelected(): FilterTypeSelected =
    when (this) {
        is FilterType.Business -> FilterTypeSelected.Business(group)
        is FilterType.Civic -> FilterTypeSelected.Civic(customerName)
        is FilterType.Private -> FilterTypeSelected.Private
        // Null, meaning no filter, maps to All, and toFilterType below maps All back to null, so
        // the two conversions round-trip.
        null -> FilterTypeSelected.All
    }

fun FilterTypeSelected.toFilterType(): FilterType? =
    when (this) {
        is FilterTypeSelected.Business -> FilterType.Business(group)
        is FilterTypeSelected.Civic -> FilterType.Civic(customerName)
        is FilterTypeSelected.Private -> FilterType.Private
        is FilterTypeSelected.All -> null
    }
