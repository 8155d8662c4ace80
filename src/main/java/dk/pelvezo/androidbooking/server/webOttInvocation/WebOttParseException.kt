/*
 * Exception for a failed parse that carries the HTTP request, status code and raw response body,
 * with the original exception as its cause.
 */
package dk.pelvezo.androidbooking.server.webOttInvocation

import dk.pelvezo.net.HttpRequestData
import dk.pelvezo.util.MoreObjects2

/**
 * An Exception container suitable for preserving parsing error details along with [HttpRequestData].
 */
class WebOttParseException(private val theRequest: HttpRequestData?,
                           val statusCode: Int,
                           val body: String,
                           e: Exception?) : Exception(e) {

    fun getRequest(): HttpRequestData? = theRequest

    /**
     * Reports only the URL and cause, leaving out statusCode and body; a null request passes null
     * as the url.
     */
    override fun toString(): String {
        return MoreObjects2.toStringHelper(this)
            .add("url", theRequest?.httpUrl)
            .add("cause", super.cause)
            .toString()
    }

}
