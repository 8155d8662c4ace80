/*
 * Sends blocking HTTP requests described by HttpRequestData through OkHttp: headers, then body and
 * method, then an optional post-build hook, then up to retries+1 attempts with a sleep between
 * them. Every attempt that fails with an IOException is logged. A non-success status becomes
 * HttpStatusException carrying the read body. Builder derives each client from one shared
 * OkHttpClient, sets timeouts and optional basic auth.
 */
package dk.pelvezo.net

import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.appLog
import dk.pelvezo.androidbooking.configuration.BookingConstants
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import okhttp3.Credentials
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.Route

class HttpClientWrapper
    private constructor(
        private val postBuildFunction: PostBuildFunction?,
        private val client: OkHttpClient
) {

    // Called once per request after headers, method and body are set and before the final build,
    // with the raw body string, so it may add headers such as a signature.
    interface PostBuildFunction {
        fun doPostBuild(requestBuilder: Request.Builder, body: String?)
    }

    @Throws(IOException::class, HttpStatusException::class)
    fun executeRequest(
        requestData : HttpRequestData
    ) : HttpResponse {
        val requestBuilder = Request.Builder()
                .url(requestData.httpUrl)

        addHeaders(requestData.headers, requestBuilder)

        // With no body, none is sent. The media type comes from the Content-Type header, falling
        // back to the markdown type when the header is missing or unparseable.
        val httpRequestBody = if (requestData.body != null) RequestBody.create(getContentType(requestData.headers), requestData.body) else null

        requestBuilder.method(requestData.type.method, httpRequestBody)

        return executeWithFinalBuilder(requestBuilder, requestData)
    }

    private fun getContentType(headers: Map<out String, String>): MediaType {
        val contentTypeHeader = headers["Content-Type"]
        if (contentTypeHeader != null) {
            return contentTypeHeader.toMediaTypeOrNull() ?: DEFAULT_MEDIA_TYPE_MARKDOWN
        }
        return DEFAULT_MEDIA_TYPE_MARKDOWN
    }

    private fun addHeaders(headers: Map<out String, String>, requestBuilder: Request.Builder) {
        for ((key, value) in headers) requestBuilder.addHeader(key, value)
    }

    @Throws(IOException::class, HttpStatusException::class)
    private fun executeWithFinalBuilder(
            requestBuilder: Request.Builder,
            requestData: HttpRequestData
    ): HttpResponse {

        // The hook runs before the retry loop, so every attempt sends the identical built request.
        postBuildFunction?.doPostBuild(requestBuilder, requestData.body)
        val request = requestBuilder.build()

        // retries counts extra attempts: retries 2 gives attempts 1/3 to 3/3.
        val retries = requestData.retries + 1

        var lastError : IOException? = null
        (0 until retries).forEach { index ->
            val attempt = index + 1
            // SocketTimeoutException and SocketException are both IOExceptions, so they must be
            // caught before the general IOException branch to get their own log messages.
            try {

                return execute(requestData, request, requestData.useGzip)
            } catch (e: SocketException) {
                // No sleep follows the final attempt.
                if (attempt < retries) sleepBeforeRetry(requestData)
                val message = String.format(Locale.ENGLISH, "HTTP SocketError: attempt %d/%d for url %s with message %s", attempt, retries, requestData.endpointLogName(), e.message)
                appLog()?.info(LogTag.Network_Error, message)
                lastError = e
            } catch (e: SocketTimeoutException) {
                if (attempt < retries) sleepBeforeRetry(requestData)
                val message = String.format(Locale.ENGLISH, "HTTP SocketTimeout %d ms: attempt %d/%d for url %s with message %s", client.readTimeoutMillis, attempt, retries, requestData.endpointLogName(), e.message)
                appLog()?.info(LogTag.Network_Error, message)
                lastError = e
            } catch (e: IOException) {
                if (attempt < retries) sleepBeforeRetry(requestData)
                val message = String.format(Locale.ENGLISH, "HTTP %s %d ms: attempt %d/%d for url %s with message %s", e::class.java.simpleName, client.readTimeoutMillis, attempt, retries, requestData.endpointLogName(), e.message)
                appLog()?.info(LogTag.Network_Error, message)
                lastError = e
            }
        }
        // After every attempt has failed, the last IOException is rethrown.
        throw lastError!!
    }


    private fun sleepBeforeRetry(requestData: HttpRequestData) {
        try {
            // A per-request delay overrides the global retry delay.
            val millis = requestData.retryDelay
                        ?: BookingConstants.Network.retryOnErrorDelay
            Thread.sleep(millis)
        } catch (ignored: InterruptedException) {
            // Restoring the interrupt flag lets the next execute call see it and throw
            // InterruptedIOException instead of starting a request.
            Thread.currentThread().interrupt()
        }
    }

    @Throws(IOException::class, HttpStatusException::class)
    private fun execute(requestData: HttpRequestData, request: Request, useGzip: Boolean): HttpResponse {
        if (Thread.interrupted()) throw InterruptedIOException("Thread interrupted before starting okHttp.execute")

        // Gzip uses a derived client built per call; newBuilder shares the base client's
        // connection pool.
        val okHttpClient = when(useGzip) {
            true -> client.newBuilder().addInterceptor(GzipRequestInterceptor()).build()
            false -> client
        }

        val okResponse = okHttpClient.newCall(request).execute()

        // The body is read fully and closed before the status check, so error responses keep their
        // body text.
        val body = okResponse.body!!
        val responseString = body.string()
        body.close()

        val response = HttpResponse(code=okResponse.code, bodyResponse =  responseString)

        if (!okResponse.isSuccessful) {
            throw HttpStatusException(requestData, response)
        }

        return response
    }

    class Builder {

        /**
         * Starting every builder from the one shared client lets all built clients reuse its
         * connection pool and dispatcher.
         */
        val clientBuilder : OkHttpClient.Builder = theOriginalClientForConnectionPooling.newBuilder()
        var postBuildFunction : PostBuildFunction? = null
        var socketTimeoutMs : Long = 0

        /**
         * The default is applied first; a later socketTimeout call overrides it.
         */
        init {
            // Default timeout = 10 seconds
            socketTimeout(DEFAULT_SOCKET_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        }

        /**
         * The same value sets both the connect and read timeouts; e.g. 30 SECONDS stores
         * socketTimeoutMs 30000.
         */
        fun socketTimeout(socketTimeout: Int, unit: TimeUnit) {
            this.clientBuilder.connectTimeout(socketTimeout.toLong(), unit)
            this.clientBuilder.readTimeout(socketTimeout.toLong(), unit)

            this.socketTimeoutMs = TimeUnit.MILLISECONDS.convert(socketTimeout.toLong(), unit)
        }

        @Suppress("unused")
        @Throws(IOException::class)
        fun postBuildFunction(postBuildFunction: PostBuildFunction?): Builder {
            this.postBuildFunction = postBuildFunction
            return this
        }

        @Throws(IOException::class)
        fun login(username : String, password : String): Builder {
            // OkHttp calls this on an authentication challenge; returning null stops retrying, so
            // credentials are sent at most once per request chain.
            clientBuilder.authenticator({ route: Route?, response: Response ->
                // Check whether authorization was already sent.
                if (response.request.header("Authorization") != null) {
                    return@authenticator null // Give up, we've already attempted to authenticate.
                }
                val credential = Credentials.basic(username, password)
                response.request.newBuilder()
                        .header("Authorization", credential)
                        .build()
            })
            return this
        }

        @Throws(IOException::class)
        fun build(): HttpClientWrapper {
            return HttpClientWrapper(postBuildFunction, clientBuilder.build())
        }

        companion object {
            @Suppress("UNUSED_PARAMETER")
            @Throws(CertificateException::class, FileNotFoundException::class, UnrecoverableKeyException::class, NoSuchAlgorithmException::class, KeyStoreException::class, KeyManagementException::class)
            private fun addKeyStoreAndTrustToSslContext(sslContext: SSLContext, keyStore: KeyStore, clientCertPassword: String, trustStore: KeyStore?) {
            }
        }
    }

    companion object {

        /**
         * Base client shared by every Builder.
         */
        private val theOriginalClientForConnectionPooling = OkHttpClient()
        const val DEFAULT_SOCKET_TIMEOUT_SECONDS = 10

        private const val TAG = "HttpClientWrapper"
        /**
         * The literal is a valid media type, so the non-null assertion holds.
         */
        private val DEFAULT_MEDIA_TYPE_MARKDOWN = "text/x-markdown; charset=utf-8".toMediaTypeOrNull()!!

        @Throws(IOException::class)
        fun create(): HttpClientWrapper {
            // Gives 10 second timeouts, no post-build hook and no authentication.
            return Builder().build()
        }
    }
}
