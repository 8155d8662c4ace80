/*
 * Maps each PriceType to the PriceLabelType with the same name for the price label.
 */
@file:JvmName("MainOrderCommonPriceViewModelKt")

package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PriceType

fun PriceType.toLabelType(): PriceLabelType = when (this) {
    PriceType.Fixed -> PriceLabelType.Fixed
    PriceType.Max -> PriceLabelType.Max
}
