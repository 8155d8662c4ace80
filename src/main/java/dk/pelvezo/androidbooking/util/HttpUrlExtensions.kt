/*
 * Formats parts of an OkHttp HttpUrl as strings for display or logging; the path variants leave
 * out the port, query and fragment.
 */
package dk.pelvezo.androidbooking.util

import dk.pelvezo.androidbooking.extensions.toNonNull

import okhttp3.HttpUrl

fun HttpUrl.toStringUrlWithPath(): String = "${scheme}://${host}${encodedPath}"
fun HttpUrl.toStringDomainWithPath(): String = "${host}${encodedPath}"
fun HttpUrl.toStringEndpointLogName(): String = encodedPath
fun HttpUrl.toStringQueryParams(): String {
    // The fragment goes directly before the parameters with no separator. Each value of a repeated
    // name is emitted separately, and a name with no value gives "name="; for example, ?a=1&a=2&b
    // becomes "a=1&a=2&b=".
    return fragment.toNonNull() + queryParameterNames.map { name ->
        queryParameterValues(name).map { "${name}=${it ?: ""}" }
    }.flatten().joinToString("&")
}
