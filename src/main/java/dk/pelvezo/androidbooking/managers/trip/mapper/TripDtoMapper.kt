/*
 * Turns the server's payment DTO for a trip into the app's TripReceipt, renaming fields on the
 * way. The mapping is a plain field copy with no arithmetic or defaults.
 */
package dk.pelvezo.androidbooking.managers.trip.mapper

import dk.pelvezo.androidbooking.model.trip.TripReceipt
import dk.pelvezo.androidbooking.server.booking.apimodel.checkstate.TripPaymentDto

/**
 * timeFrom and timeTo become the taximeter begin and end times.
 */
object TripDtoMapper {
    /**
     * tips, price, length and meterAmount map to priceTips, priceTotal, distance and
     * priceMeterAmount.
     */
    fun TripPaymentDto.toTripReceipt() = TripReceipt(
        receiptId = this.receiptId,
        driverId = this.driverId,
        taximeterBeginTime = this.timeFrom,
        taximeterEndTime = this.timeTo,
        distance = this.length,
        priceTotal = this.price,
        priceMeterAmount = this.meterAmount,
        priceExtra = this.extra,
        priceDiscount = this.discount,
        priceTips = this.tips,
        priceCurrency = this.currency,
        priceVat = this.amountVat,
        priceVatPct = this.percentageVat)
}
