/*
 * Holds a message of the day: title, text and numeric id, all required.
 */
package dk.pelvezo.androidbooking.server.app.apimodel.messageOfTheDay

data class MessageOfTheDayResponse (
    val title: String,
    val message: String,
    val messageId: Int,
)
