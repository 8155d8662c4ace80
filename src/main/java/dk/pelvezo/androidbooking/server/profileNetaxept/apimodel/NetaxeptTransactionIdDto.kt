/*
 * Serializable wrapper for one required transactionId; decoding fails when that field is absent.
 */
package dk.pelvezo.androidbooking.server.profileNetaxept.apimodel

import kotlinx.serialization.Serializable

@Serializable
class NetaxeptTransactionIdDto(
    val transactionId: String,
)
