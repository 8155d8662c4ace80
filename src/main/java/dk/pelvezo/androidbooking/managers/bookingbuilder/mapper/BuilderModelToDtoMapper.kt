/*
 * Builds the server's PaymentDetailsDto from the payment the user selected and any transaction
 * data returned by a payment provider. Card-less and business payments send only the payment type.
 * Vipps needs a PspOrderId and Netaxept needs a Transaction; when that data is missing or of the
 * other kind, the call fails with IllegalStateException.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.mapper

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentTransactionData
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.NetaxeptPaymentDto
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.PaymentDetailsDto
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.VippsPaymentDto

internal class BuilderModelToDtoMapper {

    fun mapToPaymentDetails(selectedPayment: SelectedPayment, paymentData: PaymentTransactionData?): PaymentDetailsDto {
        val paymentTypeDto = selectedPayment.paymentType.paymentTypeDto
        return when (selectedPayment) {
            // paymentData is not read for these payments, so a null value is accepted here.
            SelectedPayment.PayInCar, is SelectedPayment.TaxifixBusiness, is SelectedPayment.TaxifixBusinessCard ->
                PaymentDetailsDto(paymentTypeDto)
            // The as? cast turns both null and a Transaction into the throw below, so data of the
            // wrong kind never reaches the DTO.
            SelectedPayment.Vipps ->
                (paymentData as? PaymentTransactionData.PspOrderId)?.let {
                    PaymentDetailsDto(VippsPaymentDto(pspOrderId = it.pspOrderId))
                } ?: throw IllegalStateException("Expected a PspOrderId")
            is SelectedPayment.Netaxept ->
                (paymentData as? PaymentTransactionData.Transaction)?.let {
                    PaymentDetailsDto(
                        NetaxeptPaymentDto(
                            pspOrderId = it.pspOrderId,
                            pspTransaction = it.transaction,
                            cardDetails = selectedPayment.creditCard.toDibsPaymentCardForBookingDto()))
                } ?: throw IllegalStateException("Expected a Transaction")
        }
    }

}
