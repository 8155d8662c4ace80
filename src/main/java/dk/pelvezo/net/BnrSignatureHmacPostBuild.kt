/*
 * Signs each outgoing request with an HMAC over its encoded path, its query with a leading "?" and
 * its body, and sends the result in a BnrSignature header.
 */
package dk.pelvezo.net

import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.extensions.toNonNull
import okhttp3.Request

class BnrSignatureHmacPostBuild: HttpClientWrapper.PostBuildFunction {
    override fun doPostBuild(requestBuilder: Request.Builder, body: String?) {
        // The request is built only to read its final URL; the header still goes onto the builder.
        // For example, path /a, query x=1 and body {} sign "/a?x=1{}".
        val builtRequest = requestBuilder.build()
        val url = builtRequest.url
        val query = if(url.encodedQuery != null) "?" + url.encodedQuery else ""
        val path = url.encodedPath + query +body.toNonNull()
        val hmac = BookingConstants.generateHmac(path)
        requestBuilder.addHeader("BnrSignature", hmac)
    }
}
