/*
 * Holds a status result, with the booking uid, booking number, pickup and delivery times as
 * optional extras.
 */
package dk.pelvezo.androidbooking.server.ridesharing.apimodel

import dk.pelvezo.androidbooking.server.common.apimodel.DateAppDto
import kotlinx.serialization.Serializable

/**
 * Fields with null defaults may be absent from decoded input; only status is required.
 */
@Serializable
data class RsrStatusResponse(
    val status: RsrStatus,
    val bookingUid: Long? = null,
    val bookingNumber: String? = null,
    val pickupTime: DateAppDto? = null,
    val deliveryTime: DateAppDto? = null,
)
