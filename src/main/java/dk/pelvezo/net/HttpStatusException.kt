/*
 * Exception carrying a request and its response; statusCode and responseBody read from the
 * response, and toString prints the response first.
 */
package dk.pelvezo.net

@Suppress("unused")
class HttpStatusException(val request: HttpRequestData, val response: HttpResponse) : Exception() {

    override fun toString(): String {
        return "$response: ${super.toString()}"
    }

    val statusCode: Int
        get() = response.statusCode

    val responseBody: String?
        get() = response.body
}
