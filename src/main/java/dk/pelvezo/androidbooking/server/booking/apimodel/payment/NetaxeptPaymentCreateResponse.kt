/*
 * Holds returned payment fields; kotlinx.serialization maps each constructor property to a
 * same-named field.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.payment

import kotlinx.serialization.Serializable

@Serializable
class NetaxeptPaymentCreateResponse(
    val transactionId: String,
    val merchantId: String,
    val test: Boolean,
    val cvc: Boolean,
)
