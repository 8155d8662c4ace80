package dk.pelvezo.androidbooking.managers.trip.mapper

import dk.pelvezo.androidbooking.model.trip.TripReceipt
import dk.pelvezo.androidbooking.server.booking.apimodel.checkstate.TripPaymentDto

object TripDtoMapper {
    /**
     * tipPercent is always set to 0. tips, price, length and meterAmount map to tip, fare,
     * distance and meter.
     */
    fun TripPaymentDto.toTripReceipt() = TripReceipt(
        receiptId = this.receiptId,
        driverId = this.driverId,
        timeFrom = this.timeFrom,
        timeTo = this.timeTo,
        distance = this.length,
        fare = this.price,
        meter = this.meterAmount,
        extra = this.extra,
        discount = this.discount,
        tip = this.tips,
        tipPercent = 0.0f,
        currency = this.currency,
        vatDecimal = this.amountVat,
        vatPercent = this.percentageVat)
}
