package dk.pelvezo.androidbooking.server.webOttInvocation.header

/**
 * One HTTP request header.
 */
data class Header(
    val name: String,
    val value: String
)
