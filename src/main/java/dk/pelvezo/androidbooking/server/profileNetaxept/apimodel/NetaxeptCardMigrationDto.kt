/*
 * Serializable pairing of a card id with its encrypted ticket, used by the migration call.
 */
package dk.pelvezo.androidbooking.server.profileNetaxept.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class NetaxeptCardMigrationDto(
    val id: String,
    val encryptedTicket: String)
