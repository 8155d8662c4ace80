/*
 * Exception whose message is "title: text" when a title is given, or just the text, e.g. "Booking:
 * Full".
 */
package dk.pelvezo.androidbooking.managers.model

class AppInternalErrorException(
    val userMessage: String,
    val userTitle: String? = null,
) : AppException(
    internalMessage = buildString {
        if (userTitle != null) {
            append("$userTitle: ")
        }
        append(userMessage)
    }
) {
}
