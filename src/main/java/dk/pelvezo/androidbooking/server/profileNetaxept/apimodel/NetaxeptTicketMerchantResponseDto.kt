/*
 * Serializable merchant data with test and cvc flags; useCameraCardScan falls back to false when
 * omitted.
 */
package dk.pelvezo.androidbooking.server.profileNetaxept.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class NetaxeptTicketMerchantResponseDto(
    val ticketMerchantId: String,
    val test: Boolean,
    val cvc: Boolean,
    val useCameraCardScan: Boolean = false,
)
