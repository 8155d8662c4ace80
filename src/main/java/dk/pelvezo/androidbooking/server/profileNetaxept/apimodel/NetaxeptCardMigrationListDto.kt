/*
 * Serializable wrapper holding migration cards under tickets, used as both request and response
 * body.
 */
package dk.pelvezo.androidbooking.server.profileNetaxept.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class NetaxeptCardMigrationListDto(
    val tickets: List<NetaxeptCardMigrationDto>)
