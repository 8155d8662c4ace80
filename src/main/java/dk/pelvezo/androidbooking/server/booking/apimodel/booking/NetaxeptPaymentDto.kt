/*
 * Serializable holder for an order id, a transaction id and card details, which PaymentDetailsDto
 * pairs with the NETAX payment type.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.booking

import kotlinx.serialization.Serializable

@Serializable
class NetaxeptPaymentDto(
    val pspOrderId: String,
    val pspTransaction: String,
    val cardDetails: NetaxeptPaymentCardDto,
)
