package dk.pelvezo.net

/**
 * Status code and the whole body text of one HTTP response.
 */
data class HttpResponse(val code: Int, val bodyResponse: String) {
    val statusCode: Int get() = code
    val body: String get() = bodyResponse
}
