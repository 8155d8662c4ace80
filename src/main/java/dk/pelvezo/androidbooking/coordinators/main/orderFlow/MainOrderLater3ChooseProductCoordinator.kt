package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.ProgressBarLevel
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product

/**
 * With no product selected, this falls back to the generic Product level. Otherwise the level
 * follows the product type and flight category.
 */
private fun Product?.toProgressBarLevel(): ProgressBarLevel {
    return if (this != null) {
        val flightCategory = rideSharing?.travelCategory?.toFlightCategory()
        ProgressBarLevel.productByType(type, flightCategory)
    } else {
        ProgressBarLevel.Product
    }
}
