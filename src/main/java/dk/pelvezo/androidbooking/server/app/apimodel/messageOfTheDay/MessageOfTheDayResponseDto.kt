/*
 * Serializable message-of-the-day payload whose fields all default to null, so absent keys still
 * decode.
 */
package dk.pelvezo.androidbooking.server.app.apimodel.messageOfTheDay

import kotlinx.serialization.Serializable

@Serializable
data class MessageOfTheDayResponseDto (
    val title: String? = null,
    val message: String? = null,
    val messageId: Int? = null,
    )
