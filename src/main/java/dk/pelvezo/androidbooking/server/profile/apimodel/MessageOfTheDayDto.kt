/*
 * Holds one serializable message-of-the-day entry: title, text, numeric id and an update-button
 * flag.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class MessageOfTheDayDto(
    val title: String,
    val message: String,
    val messageId: Int,
    val showUpdateButton: Boolean,
)
