package dk.pelvezo.util

/**
 * Character filters for text fields sent to the booking server.
 */
object StringUtilOtt {
    /**
     * Type AN text keeps printable Latin-1 characters (space to '~', and U+00A0 to U+00FF, which
     * includes the Nordic letters); control characters, emoji and other scripts are removed.
     */
    private val notTypeAN = Regex("[^\\u0020-\\u007E\\u00A0-\\u00FF]")

    fun filterTypeAN(input: String): String = notTypeAN.replace(input, "")

    fun filterTypeAN(input: CharSequence): CharSequence = notTypeAN.replace(input, "")
}
