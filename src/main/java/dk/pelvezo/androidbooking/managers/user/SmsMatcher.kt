package dk.pelvezo.androidbooking.managers.user

/**
 * Finds the one-time code in an SMS read by the SMS Retriever. The code is the first group of
 * 4 to 8 digits standing on its own; digits inside a longer word, such as the 11-character app
 * hash at the end of the message, do not count.
 */
class SmsMatcher {

    private val codeRegex = Regex("(?<![0-9A-Za-z+/])[0-9]{4,8}(?![0-9A-Za-z+/])")

    /** The code, or null when the message holds none. */
    fun match(message: String): String? = codeRegex.find(message)?.value
}
