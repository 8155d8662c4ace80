/*
 * Classifies why an operation failed, covering network, certificate, timeout, missing service,
 * parse, server message and app-side errors, and carries the HTTP status where one exists.
 */
package dk.pelvezo.androidbooking.managers.model

import dk.pelvezo.androidbooking.server.ErrorConfiguration
import java.net.HttpURLConnection
import okhttp3.HttpUrl

sealed class ErrorType(
    val statusCodeOptional: Int?,
) {
    /**
     * A null status gives false, and 404 gives true, while 503 or any status below 400 gives
     * false.
     */
    val isServerErrorCode: Boolean get() = statusCodeOptional?.let { it >= 400 && it != HttpURLConnection.HTTP_UNAVAILABLE } ?: false

    private val errorCodeOptional: String? get() = (this as? Message)?.errorCode

    fun isErrorConfiguration(errorConfiguration: ErrorConfiguration) = errorCodeOptional == errorConfiguration.errorCode

    object NetworkSslCertificateError : ErrorType(null)
    object NetworkTimeout : ErrorType(null)
    data class ServiceNotFound(
        val statusCode: Int,
        val endpoint: HttpUrl,
    ) : ErrorType(statusCodeOptional = statusCode)

    data class Parse(
        val statusCode: Int,
        val endpoint: HttpUrl,
    ) : ErrorType(statusCodeOptional = statusCode)

    object Network : ErrorType(null)

    data class Message(
        val statusCode: Int,
        val errorCode: String,
        val errorInfo: String?,
        val title: String?,
        val message: String?,
        val endpoint: HttpUrl,
    ) : ErrorType(statusCodeOptional = statusCode)

    object Custom : ErrorType(null)
    object SilentInternal : ErrorType(null)
    data class AppUserMessage(val title: String?, val message: String) : ErrorType(null)

    /**
     * Objects print as, for example, "ErrorType.Network"; data subclasses still generate their own
     * toString because this override is not final.
     */
    override fun toString() = "ErrorType.${this::class.simpleName}"
}
