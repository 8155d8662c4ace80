/*
 * Converts the server's payment type enum into the app's PaymentType model through one shared
 * instance, because the constructor is private.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.mapper

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.PaymentTypeDto

internal class PaymentMapper private constructor() {

    fun mapToModel(paymentType: PaymentTypeDto): PaymentType =
        when (paymentType) {
            PaymentTypeDto.PAY_IN_CAR -> PaymentType.PayInCar
            PaymentTypeDto.VIPPS -> PaymentType.Vipps
            PaymentTypeDto.NETAX -> PaymentType.Netaxept
            PaymentTypeDto.TAXIFIX_BUSINESS -> PaymentType.TaxifixBusiness
            PaymentTypeDto.TAXIFIX_BUSINESS_CARD -> PaymentType.TaxifixBusinessCard
            // This value has no model counterpart, so callers such as ProductResponse.toModel must
            // drop it before mapping.
            PaymentTypeDto.NEW_UNSUPPORTED_TYPE -> throw IllegalArgumentException("NEW_UNSUPPORTED_TYPE Should be filtered already in mapper")
        }

    companion object {
        /**
         * Reached through PaymentTypeDto.toModel().
         */
        val MAPPER = PaymentMapper()
    }
}
