/*
 * Holds one message of the day, as built by both mapper functions.
 */
package dk.pelvezo.androidbooking.managers.app.model

data class MessageOfTheDayResponse(
        val title: String,
        val message: String,
        val messageId: Int,
        val showUpdateButton: Boolean
)
