/*
 * Serializable response carrying a booking's numeric turUid and its string turNr.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.booking

import kotlinx.serialization.Serializable

@Serializable
data class ProductBookingV2Response(
    val turUid: Long,
    val turNr: String,
)
