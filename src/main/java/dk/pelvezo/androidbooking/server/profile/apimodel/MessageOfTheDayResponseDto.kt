/*
 * Wraps an optional message; an absent field decodes as null, meaning no message.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class MessageOfTheDayResponseDto(
    val message: MessageOfTheDayDto? = null,
)
