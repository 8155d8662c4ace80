/*
 * Nullable fields defaulting to null let kotlinx.serialization decode payloads that omit any of
 * them.
 */
package dk.pelvezo.androidbooking.server.app.apimodel.messageOfTheDay

import kotlinx.serialization.Serializable

@Serializable
data class MessageOfTheDayResponseLegacyAppServerDto(
    val title: String? = null,
    val message: String? = null,
    val messageId: Int? = null,
)
