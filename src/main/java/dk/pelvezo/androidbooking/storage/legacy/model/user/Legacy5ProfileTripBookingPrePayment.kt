/*
 * Serializable holder for a booking's prepayment: payment provider references, an order reference,
 * and card prefix, postfix and expiry.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.user

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input lacking a key decodes to null, 0L or 0 rather than
 * failing.
 */
@Serializable
class Legacy5ProfileTripBookingPrePayment(
    val id: Long = 0L,
    val pspTransaction: String? = null,
    val pspName: String? = null,
    val customerOrder: String? = null,
    val cardPrefix: String? = null,
    val cardPostfix: String? = null,
    val cardExpiryMonth: Int = 0,
    val cardExpiryYear: Int = 0
)
