/*
 * Serializable reply to a payment creation that carries a deep link; test defaults to false when
 * the field is absent.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.payment

import kotlinx.serialization.Serializable

@Serializable
class PaymentCreateResponse
(
  val deepLink: String,
  val test: Boolean = false
) {

}
