/*
 * Converts trip price models into booking-builder price models through top-level extensions. The
 * mapper class has no members besides its one shared instance in MAPPER.
 */
package dk.pelvezo.androidbooking.managers.finishedTrip.mapper

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PriceType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductPrice
import dk.pelvezo.androidbooking.model.trip.TripPrice
import dk.pelvezo.androidbooking.model.trip.TripPriceType

class TripToModelMapper private constructor() {

    companion object {
        val MAPPER = TripToModelMapper()
    }
}

/**
 * An exhaustive when expression, so adding a TripPriceType value breaks compilation until it is
 * mapped here.
 */
fun TripPriceType.toModel(): PriceType =
    when (this) {
        TripPriceType.Fixed -> PriceType.Fixed
        TripPriceType.Max -> PriceType.Max
    }

fun TripPrice.toModel(): ProductPrice =
    ProductPrice(
        amount = amount,
        type = type.toModel(),
        currency = currency,
        priceSource = priceSource
    )
