/*
 * Turns a possibly null selection into trip entries, one per extra with a positive count, each
 * carrying the currency, category, caption, count and the price for that count.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.model

import dk.pelvezo.androidbooking.model.trip.TripProductExtra

fun SelectedProductExtras?.toTripModel(): List<TripProductExtra> {
    if (this == null) {
        return emptyList()
    }
    return setOfExtras.filter { extra ->
        countOfExtra(extra) > 0
    }.map { extra ->
        val countOfExtra = countOfExtra(extra)
        TripProductExtra(
            currency = currency,
            category = extra.category, caption = extra.caption,
            count = countOfExtra, totalPrice = extra.priceForNumberOfItems(countOfExtra)
        )
    }
}
