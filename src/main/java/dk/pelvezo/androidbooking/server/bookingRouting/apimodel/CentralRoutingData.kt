/*
 * Carries a central's routing settings as a kotlinx.serialization model.
 */
package dk.pelvezo.androidbooking.server.bookingRouting.apimodel

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from decoded input; colorScheme and isPaymentReceiptSupported
 * remain mutable afterwards.
 */
@Serializable
data class CentralRoutingData(
    val name: String,
    val autoBooking: Boolean,
    val colors: CentralColorsDto,
    var colorScheme: String? = null,
    val phone: String,
    var isPaymentReceiptSupported: Boolean,
    val warnUserPickupDistance: Int = 500,
    val hasEuroBonus: Boolean = false)
