package dk.pelvezo.androidbooking.server.booking.apimodel.booking

import kotlinx.serialization.Serializable

/**
 * Decoding needs pspOrderId present.
 */
@Serializable
class VippsPaymentDto(
    val pspOrderId: String,
)
