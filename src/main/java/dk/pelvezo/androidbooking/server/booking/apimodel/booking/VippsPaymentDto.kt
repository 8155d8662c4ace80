package dk.pelvezo.androidbooking.server.booking.apimodel.booking

import kotlinx.serialization.Serializable

/**
 * This is internal to its module, and decoding needs pspOrderId present.
 */
@Serializable
internal class VippsPaymentDto(
    val pspOrderId: String,
)
