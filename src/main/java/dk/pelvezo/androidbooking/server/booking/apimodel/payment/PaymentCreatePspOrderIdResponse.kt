/*
 * Holds the server's reply: the new PSP order id and a test flag.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.payment

import kotlinx.serialization.Serializable

@Serializable
class PaymentCreatePspOrderIdResponse
(
   val pspOrderId: String,          // orderid is String
   val test: Boolean
)
