/*
 * Holds payment fields as a serializable value; kotlinx.serialization maps each constructor
 * property to a field with the same name.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.payment

import kotlinx.serialization.Serializable

@Serializable
class NetaxeptPaymentCreateRequest (
    val central: Int,
    val orderId: String,
    val amount: Int,
    val currency: String,
    val encryptedTicket: String,
    val testCard: Boolean,
    val userPhone: String,
    val redirectUrl: String,
)
