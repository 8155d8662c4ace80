package dk.pelvezo.androidbooking.server.profile.apimodel

/**
 * A null receiver yields null rather than the text "null".
 */
@Suppress("NOTHING_TO_INLINE")
inline fun CreditCardDto?.toStringCode(): String? = this?.toString()
