/*
 * Holds one HTTP request as read-only values built through the nested Builder, which gathers the
 * URL, method, body, headers and retry settings and fixes them in build(). The URL helpers
 * delegate to extension functions on HttpUrl. toString and toStringSkipUrl pass the headers
 * through an optional HeaderFilterInToString, so the logs show the filtered text instead of the
 * raw map. computeSize gives a rough character count, which toStringSkipUrl adds to its output.
 */
package dk.pelvezo.net

import dk.pelvezo.androidbooking.server.webOttInvocation.header.Header
import dk.pelvezo.androidbooking.util.toStringDomainWithPath
import dk.pelvezo.androidbooking.util.toStringEndpointLogName
import dk.pelvezo.androidbooking.util.toStringQueryParams
import dk.pelvezo.androidbooking.util.toStringUrlWithPath
import dk.pelvezo.util.MoreObjects2
import okhttp3.HttpUrl

/**
 * Encapsulates the data of an HTTP request in an immutable fashion and expose only what is required in a clean
 * publicly API.
 *
 */
@Suppress("unused")
class HttpRequestData(
    val httpUrl: HttpUrl,
    val body: String?,
    val headers: Map<String, String>,
    val type: HttpRequestType,
    val retries: Int,
    val retryDelay: Long?,
    private val headerFilterInToString: HeaderFilterInToString?,
    val useGzip: Boolean
) {

    fun urlWithPath(): String = httpUrl.toStringUrlWithPath()
    fun endpointLogName(): String = httpUrl.toStringEndpointLogName()
    /**
     * Returns the last path segment; for example, the path /v1/bookings gives bookings.
     */
    fun endpointLastEntryForLogName(): String = httpUrl.pathSegments[httpUrl.pathSegments.size - 1]

    override fun toString(): String {
        // When no filter was given, the raw header map is printed, so sensitive header values
        // appear unmasked.
        return MoreObjects2.toStringHelper(this)
            .add("url", httpUrl)
            .add("t", type)
            .add("body", body)
            .add("headers", headerFilterInToString?.filter(headers) ?: headers)
            .add("retries", retries)
            .toString()
    }

    fun toStringSkipUrl(): String {
        return MoreObjects2.toStringHelper(this)
            .add("t", type)
            .add("body", body)
            .add("headers", headerFilterInToString?.filter(headers) ?: headers)
            .add("retries", retries)
            .add("sizeInBytes approx.", computeSize())
            .toString()
    }

    fun computeSize(): Int {
        return headers
            .map { it.key.length + it.value.length }
            .sum() + httpUrl.toString().length + (body?.length ?: 0)
    }

    /**
     * Used to sanitize the underlying data from sensitive information such as api keys etc
     */
    interface HeaderFilterInToString {
        fun filter(headers: Map<String, String>): String
    }

    /**
     * Mutable collector of request fields; fields that are never set keep the defaults below until
     * build() resolves them.
     */
    class Builder(private val httpUrl: HttpUrl) {
        private var body: String? = null
        private var type: HttpRequestType? = null
        private var headers: MutableMap<String, String>? = null
        /**
         * Used unless retries() is called.
         */
        private var retries = DEFAULT_RETRIES
        private var retryDelay: Long? = null
        private var headerFilterInToString: HeaderFilterInToString? = null
        private var useGzip = false

        /**
         * Creates the header map on first use, so a builder that never adds a header keeps headers
         * null, and build() then uses an empty map.
         */
        private val initHeaders: MutableMap<String, String>
            get() {
                if (headers == null)
                    headers = mutableMapOf()
                return headers!!
            }

        fun method(method: HttpRequestType): Builder {
            this.type = method
            return this
        }

        /**
         * Marks the request to use Gzip.
         */
        fun gzip(): Builder {
            useGzip = true
            return this
        }

        fun body(body: String?): Builder {
            this.body = body
            return this
        }

        fun addHeader(header: Header?) {
            header?.let {
                // A null Header is ignored; a repeated name overwrites the earlier value.
                initHeaders.put(header.name, header.value)
            }
        }
        fun addHeader(key: String?, value: String?): Builder {
            // Unlike the Header overload, a null key or value fails at once, with an exception
            // that names both values.
            if (key == null || value == null)
                throw IllegalArgumentException("Null header data: $key=$value")
            initHeaders.put(key, value)
            return this
        }

        /**
         * Convenience method for setting up the json Content-Type header
         */
        fun contentTypeJson(): Builder = addHeader("Content-Type", "application/json")

        fun headerLogFilter(headerFilterInToString: HeaderFilterInToString?): Builder {
            this.headerFilterInToString = headerFilterInToString
            return this
        }

        fun retries(retries: Int): Builder {
            this.retries = retries
            return this
        }

        fun retryDelay(retryDelay: Long) {
            this.retryDelay = retryDelay
        }

        fun getQueryParams(): String = httpUrl.toStringQueryParams()
        fun getUrlWithPath(): String = httpUrl.toStringUrlWithPath()
        fun getUrlWithProtocolPathAndQuery(): String = httpUrl.toString()
        fun getEndpointLogName(): String = httpUrl.toStringEndpointLogName()
        fun getEndpointLogNameWithDomain(): String = httpUrl.toStringDomainWithPath()

        /**
         * Without an explicit method, a null body gives GET and any non-null body, even an empty
         * one, gives POST.
         */
        fun build() = HttpRequestData(
            httpUrl,
            body,
            headers ?: emptyMap(),
            type ?: if (body == null) HttpRequestType.GET else HttpRequestType.POST,
            retries,
            retryDelay,
            headerFilterInToString,
            useGzip)

    }

    companion object {
        private const val DEFAULT_RETRIES = 3
    }

}
