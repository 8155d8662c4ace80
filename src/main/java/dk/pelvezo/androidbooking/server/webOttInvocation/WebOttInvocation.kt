/*
 * Builds one JSON HTTP request against a server URL and turns its outcome into an AppResult that
 * holds either the decoded body or an ErrorType wrapping the cause. Callers first chain setters
 * that fill private fields: body, tokens, signing, timeouts, retries and debug simulations. They
 * then call an execute method, which runs through the retry evaluator if one is set, then through
 * the token handler's auto refresh if one is set, and finally reaches the request code.
 * executeInner adds the token and device headers, builds the request, applies any debug simulation
 * and runs the client. It maps status errors, parse failures, timeouts, SSL handshake failures and
 * other IO errors to ErrorType values. Requests, responses and most failures pass through log,
 * which writes to the remote app log unless noLog was called. The companion builds a Glide header
 * set from the same header provider.
 */
package dk.pelvezo.androidbooking.server.webOttInvocation

import android.util.Log
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag.Network
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag.Network_Error
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag.Network_Error_SslCertificate
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.managers.internet.InternetAvailableService
import dk.pelvezo.androidbooking.managers.model.AppErrorInvocationException
import dk.pelvezo.androidbooking.managers.model.AppInvoke
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.managers.model.Option
import dk.pelvezo.androidbooking.managers.model.toAppResult
import dk.pelvezo.androidbooking.managers.model.toOption
import dk.pelvezo.androidbooking.server.ErrorConfiguration
import dk.pelvezo.androidbooking.server.app.apimodel.appLog.LogLevel
import dk.pelvezo.androidbooking.server.error.RetryOnErrorEvaluator
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profile.executeWithAutoRefreshAccessToken
import dk.pelvezo.androidbooking.server.profile.apimodel.ErrorResponseDto
import dk.pelvezo.androidbooking.server.webOttInvocation.header.Header
import dk.pelvezo.androidbooking.server.webOttInvocation.header.HeaderProvider
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.toStringDomainWithPath
import dk.pelvezo.androidbooking.util.toStringEndpointLogName
import dk.pelvezo.net.BnrSignatureHmacPostBuild
import dk.pelvezo.net.HttpClientWrapper
import dk.pelvezo.net.HttpRequestData
import dk.pelvezo.net.HttpRequestType
import dk.pelvezo.net.HttpResponse
import dk.pelvezo.net.HttpStatusException
import dk.pelvezo.time.timer.Timer
import dk.pelvezo.util.ExceptionUtil
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException
import kotlin.time.Duration
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Make HTTP POST/PUT/GET request to the Bnr-server with standardized logging for all requests
 *
 * Call method [executeForAppInvoke] or [executeForAppResource] to make the request.
 *  Request must be prepared using builder calls before invocation
 */
class WebOttInvocation(
    app: AppLogComponent,
    internal val httpUrl: HttpUrl,
    private val method: HttpRequestType,
    private val headerService: HeaderProvider = app.headerProvider,
    private val internetAvailableService: InternetAvailableService = app.internetAvailableService,
    private val ksonServer: Json = app.ksonServer,
    internal val appLog: AppLog = app.appLog
) {

    /**
     * The string is parsed with OkHttp's toHttpUrl, which throws IllegalArgumentException for a
     * malformed URL, so a bad string fails here rather than at execution.
     */
    constructor(app: AppLogComponent, url: String, method: HttpRequestType) : this(app, url.toHttpUrl(), method)

    /**
     * Set at most once, by bodyRaw or body. If neither is called it stays null, and null is handed
     * to the request builder in executeInner.
     */
    private var requestBodyRaw: String? = null
    /**
     * When non-null it is sent as the BnrRefreshToken header.
     */
    private var refreshToken: String? = null
    /**
     * When set, execution goes through executeWithAutoRefreshAccessToken; when null, the inner
     * action runs once directly.
     */
    internal var tokenHandler: ProfileServerTokenHandler? = null
    /**
     * When non-null at execution it is sent as the BnrAccessToken header. accessToken(handler)
     * clears it, and commonAccessToken sets it.
     */
    internal var accessToken: String? = null
    /**
     * When set, it wraps the whole execution, including the token refresh step.
     */
    private var retryOnErrorEvaluator: RetryOnErrorEvaluator? = null
    /**
     * Honoured only when DEBUG.ENABLED. Otherwise a warning with a toast is logged and the real
     * request goes ahead, as with the other simulate fields below.
     */
    private var simulateError: SimulateError? = null
    private var simulateErrorType: ErrorType? = null
    private var simulateResponse: String? = null
    /**
     * When true and in debug, a SocketTimeoutException is thrown just before the real request, so
     * it takes the normal timeout path.
     */
    private var simulateTimeout: Boolean = false
    internal var commonAccessToken: String? = null

    /**
     * When true, executeInner installs BnrSignatureHmacPostBuild on the client builder before
     * building the client.
     */
    private var useHmac: Boolean = false
    /**
     * Cleared by noLog. It then sends log output only to logcat, and only when DO_LOG is on. It
     * also suppresses the remote report of a response that cannot be parsed.
     */
    private var useRemoteLog: Boolean = true
    private var useGzip: Boolean = false

    /**
     * Created once per invocation with URL, method and JSON content type. executeInner adds the
     * body, headers and retry count to this same instance on each call.
     */
    private val builder = HttpRequestData.Builder(httpUrl)
            .method(method)
            .contentTypeJson()

    /**
     * Collects the socket timeout and the optional HMAC post-build hook. It is built into a client
     * only inside executeInner.
     */
    private val clientBuilder = HttpClientWrapper.Builder()

    private val logInfoEndpoint = httpUrl.toStringEndpointLogName()
    private val logInfoUrlEndpoint = httpUrl.toStringDomainWithPath()
    /**
     * Read from the builder at construction, before any header or body is added.
     */
    private val logInfoFullUrlEndpoint = builder.getUrlWithProtocolPathAndQuery()

    fun noLog(): WebOttInvocation {
        this.useRemoteLog = false
        return this
    }

    /**
     * Signing is deferred to the client's post-build hook, unlike hmacInputToSign, which signs a
     * caller-given string at once.
     */
    fun hmac(): WebOttInvocation {
        this.useHmac = true
        return this
    }

    /** Signs [inputToSign] and adds the signature as header. Cannot be combined with [hmac] */
    fun hmacInputToSign(inputToSign: String): WebOttInvocation {
        // Throws IllegalStateException if hmac() was already called on this invocation.
        check(!this.useHmac) { "Don't use hmac() together with this method" }
        // The signature is computed immediately and added as a fixed header, so later changes to
        // the request do not change it.
        val signature = BookingConstants.generateHmac(inputToSign)
        builder.addHeader("BnrSignature", signature)

        if(DEBUG.LOG_HTTP_HMAC) {
            Log.d(TAG, "Hmac input string: '$inputToSign', signature: $signature")
        }

        return this
    }

    fun gzip(): WebOttInvocation {
        this.useGzip = true
        return this
    }

    fun refreshToken(refreshToken: String): WebOttInvocation {
        this.refreshToken = refreshToken
        return this
    }

    /**
     * Must run off the UI thread. It clears any token set earlier by commonAccessToken, so
     * BnrAccessToken is sent only if accessToken is set again before executeInner runs.
     */
    fun accessToken(tokenHandler: ProfileServerTokenHandler): WebOttInvocation {
        AssertThread.nonUi()
        this.tokenHandler = tokenHandler
        this.accessToken = null
        return this
    }

    fun retryEvaluator(retryOnErrorEvaluator: RetryOnErrorEvaluator): WebOttInvocation {
        this.retryOnErrorEvaluator = retryOnErrorEvaluator
        return this
    }

    /** Sets the access-token and keeps it as the common access-token */
    fun commonAccessToken(accessToken: String): WebOttInvocation {
        // Both fields get the same value, so the token is sent as the BnrAccessToken header unless
        // a later accessToken(handler) call clears it.
        this.accessToken = accessToken
        this.commonAccessToken = accessToken
        return this
    }

    fun bodyRaw(requestBody: String): WebOttInvocation {
        // A second body call on the same invocation throws IllegalStateException.
        check(this.requestBodyRaw == null)
        this.requestBodyRaw = requestBody
        return this
    }

    fun <T> body(obj: T, jsonSerializer: KSerializer<T>): WebOttInvocation {
        check(this.requestBodyRaw == null)
        // The object is encoded here, at build time, so changes made to obj after this call are
        // not sent.
        this.requestBodyRaw = ksonServer.encodeToString(jsonSerializer, obj)
        return this
    }

    /** Number of retries, default is 3 */
    private var retries: Int = 3

    /**
     * Passed to the request builder in executeInner. This count is separate from any
     * retryEvaluator, which wraps the whole execution.
     */
    fun retries(retries: Int): WebOttInvocation {
        this.retries = retries
        return this
    }

    fun retryDelay(delay: Int, unit: TimeUnit): WebOttInvocation {
        return retryDelay(delay.toLong(), unit)
    }

    fun retryDelay(delay: Long, unit: TimeUnit): WebOttInvocation {
        // The delay is stored in milliseconds. For example, retryDelay(2, SECONDS) stores 2000.
        this.builder.retryDelay(TimeUnit.MILLISECONDS.convert(delay, unit))
        return this
    }

    fun timeout(timeout: Int, unit: TimeUnit): WebOttInvocation {
        clientBuilder.socketTimeout(timeout, unit)
        return this
    }

    /**
     * The Duration is reduced to whole milliseconds before use. For example, 1.5 seconds becomes
     * 1500 ms.
     */
    fun timeout(timeout: Duration): WebOttInvocation {
        clientBuilder.socketTimeout(timeout.inWholeMilliseconds.toInt(), TimeUnit.MILLISECONDS)
        return this
    }

    fun timeoutMilliSec(timeout: Int): WebOttInvocation {
        clientBuilder.socketTimeout(timeout, TimeUnit.MILLISECONDS)
        return this
    }

    /**
     * The predicate is evaluated on every execution, so a simulation can apply to some calls and
     * not others.
     */
    private class SimulateError(val statusCode: Int,
                                val errorCode: String,
                                val title: String?,
                                val message: String?,
                                val simulatePredicate: () -> Boolean)

    /**
     * Status and error code come from the ErrorConfiguration. Title and message become the
     * user-facing texts of the simulated ErrorResponseDto.
     */
    fun simulateError(errorConfiguration: ErrorConfiguration,
                      title: String? = null,
                      message: String? = null,
                      predicate: () -> Boolean = { true }): WebOttInvocation {
        this.simulateError = SimulateError(
            errorConfiguration.status,
            errorConfiguration.errorCode,
            title,
            message,
            predicate)
        return this
    }

    /**
     * Only NetworkTimeout and NetworkSslCertificateError are supported. Any other ErrorType makes
     * executeInner throw IllegalStateException through error().
     */
    fun simulateErrorType(errorType: ErrorType): WebOttInvocation {
        this.simulateErrorType = errorType
        return this
    }

    /**
     * Used only when the call passes a serializer. Void executions ignore it and proceed to the
     * real request.
     */
    fun simulateResponse(data: String): WebOttInvocation {
        this.simulateResponse = data
        return this
    }

    fun <T> simulateResponse(kSerializer: KSerializer<T>, data: T): WebOttInvocation {
        // The value is encoded to JSON so that it goes back through the same decodeFromString step
        // as a real body.
        return simulateResponse(ksonServer.encodeToString(kSerializer, data))
    }

    fun simulateTimeout(): WebOttInvocation {
        this.simulateTimeout = true
        return this
    }

    /**
     * Make HTTP call without returning a resource. Server is assumed to return empty body
     * Slow operation. Do not call on UI-thread
     * @see executeForAppResource for typesafe version where resource is returned
     */
    @Deprecated(message = "Use executeForAppResultVoid")
    @Throws(AppErrorInvocationException::class)
    fun executeForAppInvoke(): AppInvoke {
        // A null serializer makes a successful call carry Option.None. On error, the
        // AppErrorInvocationException cause is thrown instead of returned.
        val res = this.executeForResourceOrErrorTypeInnerNoTokenRefresh<Any>(null)
        return when(res) {
            is AppResult.Success -> {
                AppInvoke
            }
            is AppResult.Error -> throw res.cause
        }
    }

    /**
     * Make HTTP call returning a Unit result
     * Use when server is assumed to return empty body
     * Slow operation. Do not call on UI-thread
     * @see executeForAppResult for typesafe version where resource is returned
     */
    fun executeForAppResultVoid(): AppResult<Unit> {
        // Success is reduced to Unit, whatever the body held. Errors are rebuilt with the same
        // errorType and cause.
        val res = this.executeForResourceOrErrorTypeInnerNoTokenRefresh<Any>(null)
        return when(res) {
            is AppResult.Success -> {
                AppResult.Success(Unit)
            }
            is AppResult.Error -> AppResult.Error(res.errorType, res.cause)
        }
    }

    private fun <T> evaluateWithTokenRefreshWhenExpired(innerAction: suspend () -> AppResult<T>): AppResult<T> {
        // runBlocking blocks the calling thread until the action, including any token refresh, has
        // finished.
        return runBlocking {
            tokenHandler?.executeWithAutoRefreshAccessToken(innerAction) ?: innerAction()
        }
    }

    private fun <T> evaluateWithRetryEvaluator(innerAction: () -> AppResult<T>): AppResult<T> {
        // Without an evaluator the action runs exactly once, with no extra runBlocking.
        return retryOnErrorEvaluator?.let {
            runBlocking {
                it.evaluateWithRetryEvaluatorBlock(innerAction)
            }
        } ?: innerAction()
    }

    /** Same as [executeForAppResult] but returns the resource and throws the cause on error */
    @Deprecated(
        message = "Use executeForAppResult instead which gives type safety for handling exception",
        replaceWith = ReplaceWith("executeForAppResult(serializer)"))
    @Throws(AppErrorInvocationException::class)
    fun <T> executeForAppResource(decoder: KSerializer<T>): T {
        // Delegates to executeForAppResult and unwraps it. A failure surfaces as the thrown cause
        // rather than as a returned Error.
        val res = this.executeForAppResult(decoder)
        return when(res) {
            is AppResult.Success -> res.value
            is AppResult.Error -> throw res.cause
        }
    }

    /** Same as [executeForAppResultVoid] but returns resource */
    fun <T> executeForAppResult(serializer: KSerializer<T>): AppResult<T> {
        val res = this.executeForResourceOrErrorTypeInnerNoTokenRefresh(serializer)
        return when(res) {
            is AppResult.Success -> {
                // A non-null serializer makes the success path in executeInner return Option.Some,
                // so get() reads the decoded value.
                AppResult.Success(res.value.get())
            }
            is AppResult.Error -> AppResult.Error(res.errorType, res.cause)
        }
    }

    /** Same as [executeForAppResult] but with coroutine */
    suspend fun <T> suspendExecuteForAppResult(serializer: KSerializer<T>): AppResult<T> =
        coroutineScope {
            // The blocking call is not interrupted by cancellation. Cancellation is only checked
            // once it returns, and the result is then dropped.
            val result = executeForAppResult(serializer)
            if (!isActive) throw CancellationException() // Stop further processing when the scope is cancelled
            result
        }

    /**
     * Make HTTP call returns either Resource from HTTP body or Error as ErrorType
     * Slow operation. Do not call on UI-thread
     * Resource is wrapped in returned Option (Some when a serializer is passed, otherwise None)
     */
    private fun <T> executeForResourceOrErrorTypeInnerNoTokenRefresh(serializer: KSerializer<T>?): AppResult<Option<T>> =
        evaluateWithRetryEvaluator {
            // The retry evaluator is outermost, so each retry attempt goes through the
            // token-refresh step again.
            evaluateWithTokenRefreshWhenExpired {
                executeInnerWithAccessToken(serializer)
            }
        }

    internal fun <T> executeInner(serializer: KSerializer<T>?): AppResult<Option<T>> {
        // Wraps the exception in an AppErrorInvocationException that carries the same ErrorType,
        // so the cause and errorType always match.
        fun ErrorType.toAppResultError(e: Exception): AppResult.Error<Option<T>> =
            AppResult.Error<Option<T>>(this, AppErrorInvocationException(this, e))

        AssertThread.nonUi()
        // Read once before the request. It appears only in failure log postfixes and never stops
        // the request from being sent.
        val internetAvailable = internetAvailableService.isInternetAvailable()

        // Stays -1 in the timeout log when the failure happens before the client builder's timeout
        // is read below.
        var socketTimeoutMs: Long = -1
        // Emulate slow network behaviour
        if (DEBUG.DEBUG_SLOW_HTTP_QUERIES) {
            if (DO_LOG) Log.d(TAG, "HTTP sleeping")
            Thread.sleep(DEBUG.DEBUG_SLOW_HTTP_QUERIES_SLEEP_DURATION.toLong())
        }

        val ksonServer = this.ksonServer

        // Set again on every execution, so a retry sends the same body.
        builder.body(requestBodyRaw)

        if (this.useGzip) {
            builder.gzip()
        }

        // Headers
        accessToken?.let {
            builder.addHeader("BnrAccessToken", it)
        }

        refreshToken?.let {
            builder.addHeader("BnrRefreshToken", it)
        }

        // These six headers come from the header provider on every execution, after the token
        // headers.
        builder.addHeader(headerService.getBnrAppVersion())
        builder.addHeader(headerService.getBnrUserPhone())
        builder.addHeader(headerService.getBnrUuid())
        builder.addHeader(headerService.getBnrDeviceInfo())
        builder.addHeader(headerService.getBnrDeviceAttestToken())
        builder.addHeader(headerService.getBnrDeviceId())

        builder.retries(retries)

        // The built request data is also attached to every error exception below, so a failure
        // carries its request.
        val data = builder.build()
        // Tags log lines with the executing thread id, for example T42.
        val threadTag = "T${Thread.currentThread().id}"
        // The request is logged at DEBUG. Headers are appended only when DEBUG.LOG_HTTP_HEADERS is
        // on.
        log(LogLevel.DEBUG,
                msg = "HTTP $method REQ {$threadTag, size=${data.computeSize()}}",
                postfix = if(DEBUG.LOG_HTTP_HEADERS) data.toStringSkipUrl() else "",
                subTag = "REQ")

        // Started before the simulations, so elapsed times also cover any debug delay or simulated
        // path.
        val timer = Timer().startTimer()

        try {
            val simulateTag = "HTTP $method RSP-Simulate $logInfoFullUrlEndpoint"
            // Simulations are checked in a fixed order: error, errorType, response, then timeout.
            // The first one that returns or throws decides the result.
            simulateError?.let { simulateError->
                if (!DEBUG.ENABLED) {
                    appLog.warn(Network, "WebOttInvocation simulate error in non-debug code") {
                        toast()
                    }
                } else if(simulateError.simulatePredicate()) {
                    appLog.info(Network, "$simulateTag: Simulate error $simulateError")
                    val errorCode = simulateError.statusCode
                    val errorResponse = simulateError.toErrorResponseDto()
                    // A simulated 400 with error code X gives ErrorType.Message(statusCode=400,
                    // errorCode=X, errorInfo "Simulation"). Its exception holds a fake
                    // HttpResponse whose body is the encoded DTO.
                    return errorResponse.toErrorTypeMessage(errorCode).let { errorType->
                        errorType.toAppResultError(
                            WebOttHttpStatusException(data, HttpResponse(errorCode,
                                ksonServer.encodeToString(ErrorResponseDto.serializer(), errorResponse)), errorResponse))
                    }
                }
            }

            simulateErrorType?.let { errorType->
                if (!DEBUG.ENABLED) {
                    appLog.warn(Network, "WebOttInvocation simulate errorType in non-debug code") {
                        toast()
                    }
                } else {
                    appLog.info(Network, "$simulateTag: Simulate ${simulateErrorType}")
                    // Each supported type is given a matching exception, so callers see the same
                    // ErrorType and cause class as for a real failure.
                    when(errorType) {
                        ErrorType.NetworkTimeout -> {
                            val exception = java.net.SocketTimeoutException("Test")
                            return ErrorType.NetworkTimeout.toAppResultError(WebOttIOException(data, exception))
                        }
                        ErrorType.NetworkSslCertificateError -> {
                            val exception = SSLHandshakeException("Test")
                            return ErrorType.NetworkSslCertificateError.toAppResultError(WebOttIOException(data, exception))
                        }
                        else -> error("simulateErrorType: $errorType not yet supported in simulate")
                    }
                }
            }

            simulateResponse?.let {
                if (!DEBUG.ENABLED) {
                    appLog.warn(Network, "WebOttInvocation simulate error in non-debug code") {
                        toast()
                    }
                } else {
                    if (serializer != null) {
                        appLog.info(Network, "${simulateTag}: Simulate response ${simulateResponse}")
                        // Returns before the client is built, so no network call is made.
                        return AppResult.Success(Option.Some(ksonServer.decodeFromString(serializer, it)))
                    }
                }
            }

            // Installed on the shared client builder before build, so the built client signs this
            // request.
            if(useHmac)  {
                clientBuilder.postBuildFunction(BnrSignatureHmacPostBuild())
            }

            // Recorded for the InterruptedIOException log line below.
            socketTimeoutMs = clientBuilder.socketTimeoutMs
            val client = clientBuilder.build()

            if (simulateTimeout) {
                if (!DEBUG.ENABLED) {
                    appLog.warn(Network, "WebOttInvocation simulate socketTimeout in non-debug code") {
                        toast()
                    }
                } else {
                    appLog.info(Network, "${simulateTag}: Simulate socketTimeout")
                    throw java.net.SocketTimeoutException("Simulated error")
                }
            }   // Network simulated timeout

            // Only HttpStatusException is handled here. Other exceptions from the client fall
            // through to the outer IO catches or propagate to the caller.
            val httpResponse = try {
                client.executeRequest(data)
            } catch (ex: HttpStatusException) {
                val status = ex.statusCode
                val errorBody = ex.responseBody
                // A body of abc is logged as "abc" in quotes, and a missing body as the bare word
                // null.
                val quotedErrorBody = errorBody?.let { "\"$it\"" } ?: "null"

                val errorResponse = try {
                    // A null body raises NullPointerException and malformed JSON raises a
                    // serialization exception. Both are RuntimeExceptions, so both leave
                    // errorResponse null.
                    ksonServer.decodeFromString(ErrorResponseDto.serializer(), errorBody!!) // Assume non-null
                } catch (ex1: RuntimeException) {
                    null
                }

                errorResponse?.let { errorResponseDto ->
                    log(LogLevel.INFO,
                            msg="HTTP $method RSP {$threadTag, ${timer.elapsedTimeAsString}, status=${ex.statusCode})",
                            postfix="Body=$quotedErrorBody",
                            subTag="RSP",
                            errorCode = errorResponseDto.errorCode,
                            timer = timer)

                    // A server error body that parses becomes ErrorType.Message with the HTTP
                    // status and the server's error code and texts.
                    return errorResponseDto.toErrorTypeMessage(status).toAppResultError(
                        WebOttHttpStatusException(data, ex.response, errorResponseDto))
                }

                val logLevel: LogLevel
                val responseBodyError: String
                val errorType: ErrorType
                // errorResponse == null
                if (status == 404 || status == 405 || status == 502 || status == 503 || status == 504) {
                    logLevel = LogLevel.INFO
                    responseBodyError = "Unreachable endpoint, status=$status, body=$quotedErrorBody"
                    errorType = if(status==404 || status==503) {
                        ErrorType.ServiceNotFound(status, httpUrl)
                    } else {
                        ErrorType.Parse(status, httpUrl)
                    }
                } else {
                    logLevel = LogLevel.ERROR
                    DEBUG.toast("Unable to parse WebOtt error-response")
                    responseBodyError = "Unable to parse WebOtt error-response: $quotedErrorBody"
                    errorType = ErrorType.ServiceNotFound(status, httpUrl)
                }
                log(logLevel = logLevel, tag = Network_Error, msg="HTTP $method RSP {$threadTag, ${timer.elapsedTimeAsString}, status=${ex.statusCode})",
                    postfix = responseBodyError, subTag = "RSP", timer = timer)

                return errorType.toAppResultError(WebOttHttpStatusException(data, ex.response))

            } // catch HttpStatusException

            // Reached only when executeRequest returned without HttpStatusException.
            val status = httpResponse.statusCode
            val body = httpResponse.body

            try {
                log(LogLevel.DEBUG,
                        msg="HTTP $method RSP {$threadTag, ${timer.elapsedTimeAsString}, status=${status})",
                        subTag="RSP",
                        localLogExtra="body=$body",
                        timer=timer)

                // With a null serializer the body is not decoded, so any body, even malformed,
                // counts as success with Option.None.
                return if(serializer!=null) {
                    val resource = ksonServer.decodeFromString(serializer, body)
                    AppResult.Success(Option.Some(resource))
                } else {
                    AppResult.Success(Option.None())
                }
            } catch (ex1: Exception) { // Response could not be parsed
                if (useRemoteLog) {
                    appLog.error(
                            Network,
                            AppLogReportException("Unable to parse response: '$body' for $data", ex1)) {
                        toast("Unable to parse response")
                    }
                }
                return ErrorType.Parse(status, httpUrl).toAppResultError(WebOttParseException(data, status, httpResponse.body, ex1))
            }

        } catch (ex: InterruptedIOException) {
            // SocketTimeoutException and the simulated timeout are InterruptedIOException
            // subclasses, so they land here, before the general IOException catch.
            log(LogLevel.INFO,
                tag = Network_Error,
                msg = "HTTP $method ERR InterruptedIOException {$threadTag, ${timer.elapsedTimeAsString})",
                postfix = "(timeout=$socketTimeoutMs ms, internetAvailable=$internetAvailable)",
                subTag = "ERR",
                timer = timer)

            // Only a socket timeout maps to NetworkTimeout. Other interrupted IO maps to the
            // generic Network type.
            return (if (ex is java.net.SocketTimeoutException) ErrorType.NetworkTimeout else ErrorType.Network).toAppResultError(
                WebOttIOException(data, ex))

        } catch (ex: javax.net.ssl.SSLHandshakeException) {
            // A null message becomes empty, so the comparisons below can run without a null check
            // and fall through to the ERROR branch.
            val message = ex.message ?: ""

            val logLevel: LogLevel
            val logMsg: String
            val subTag: String
            // Three known messages are logged at INFO as a network disconnect, and any other
            // message at ERROR. The returned ErrorType is NetworkSslCertificateError in every
            // case.
            when {
                message == "connection closed" -> {
                    logLevel = LogLevel.INFO
                    logMsg = "SSL handshake with network disconnect"
                    subTag = "SSL INFO"
                }
                message.startsWith("SSL handshake aborted") -> {
                    logLevel = LogLevel.INFO
                    logMsg = "SSL handshake with network disconnect"
                    subTag = "SSL INFO"
                }
                message.startsWith("Trust anchor for certification path not found.") -> {
                    logLevel = LogLevel.INFO
                    logMsg = "SSL handshake with network disconnect"
                    subTag = "SSL INFO"
                }
                else -> {
                    logLevel = LogLevel.ERROR
                    logMsg = "SSL certificate on server not accepted by this Android device"
                    subTag = "SSL ERROR"
                }
            }

            // Logged under the SSL certificate tag with six stack trace lines. The raw exception
            // message goes into extra field 1.
            log(logLevel = logLevel, tag = Network_Error_SslCertificate,
                msg = "HTTP $method INFO SSLHandshakeException {$threadTag, ${timer.elapsedTimeAsString}) - $logMsg",
                postfix = "internetAvailable=${internetAvailable}: ${ExceptionUtil.getStacktraceLines(ex, 6)}",
                subTag = subTag,
                timer = timer,
                logFieldExtra = message)
            return ErrorType.NetworkSslCertificateError.toAppResultError(WebOttIOException(data, ex))

        } catch (ex: IOException) {
            // SSLHandshakeException and InterruptedIOException are IOException subclasses caught
            // above, so this handles the remaining IO failures as ErrorType.Network.
            log(LogLevel.INFO,
                tag = Network_Error,
                msg = "HTTP $method ERR IOException {${threadTag}, ${timer.elapsedTimeAsString})",
                postfix = "internetAvailable=$internetAvailable: ${ExceptionUtil.getStacktraceLines(ex, 6)}",
                subTag = "ERR",
                timer = timer)

            return ErrorType.Network.toAppResultError(WebOttIOException(data, ex))
        }
    }

    private fun log(logLevel: LogLevel,
                    tag: LogTag = LogTag.Network,
                    msg: String, postfix: String = "",
                    subTag: String,
                    errorCode: String? = null,
                    fullUrl: Boolean = false,
                    localLogExtra: String = "",
                    timer: Timer? = null,
                    logFieldExtra: String? = null,
                    localLog: Boolean = true) {

        // The URL with query string is used when DEBUG.LOG or fullUrl is set. Otherwise only the
        // domain and path are logged.
        val url = if (DEBUG.LOG || fullUrl) logInfoFullUrlEndpoint else logInfoUrlEndpoint
        // Message and postfix are joined on two lines, with the chosen URL ending the first line.
        val logMessage = "$msg $url\n$postfix"

        if(useRemoteLog) {
            appLog.createByLogLevel(logLevel, tag, logMessage) {
                withEndpoint(logInfoEndpoint)
                withEndpointHost(httpUrl)
                logCrashlytics()
                // When the shown URL differs from the full httpUrl, the full URL is prepended to
                // the local extra, so local logs keep it.
                logLocalExtra((if (httpUrl.toString() != url) httpUrl.toString() else "") + localLogExtra)
                skipLogLocalMap()
                withSubTag(subTag)
                withExtra1(logFieldExtra)
                incrementLine(2) // Adjust line #
                timer?.let { timer-> withExecutionTime(timer.elapsedTime) }
                errorCode?.let { code-> withErrorCode(code) }

                if(tag != LogTag.Network) {
                    logCrashlytics()
                }
            }
        } else { // Only Android logcat
            // Only WARN maps to Log.w. Every other level, ERROR included, goes to Log.v.
            if (DO_LOG) {
                when (logLevel) {
                    LogLevel.WARN -> Log.w(TAG, logMessage)
                    else -> Log.v(TAG, logMessage)
                }
            }
        }
    }

    /**
     * Builds the DTO that a simulated error is encoded from and mapped through, with errorInfo
     * fixed to "Simulation".
     */
    private fun SimulateError.toErrorResponseDto(): ErrorResponseDto {
        return ErrorResponseDto(errorCode = this.errorCode,
                errorInfo = "Simulation",
                errorUserTitle = this.title,
                errorUserMessage = this.message)
    }

    /**
     * The Int parameter is the HTTP status and becomes statusCode. The DTO's own errorCode string
     * is passed through as errorCode.
     */
    private fun ErrorResponseDto.toErrorTypeMessage(errorCode: Int) = ErrorType.Message(
        statusCode = errorCode,
        errorCode = this.errorCode,
        errorInfo = this.errorInfo,
        title = this.errorUserTitle,
        message = this.errorUserMessage,
        endpoint = httpUrl)

    companion object {
        // Read once when the companion is initialised, so later changes to DEBUG.LOG do not affect
        // it.
        private val DO_LOG = DEBUG.LOG

        // Builds Glide request headers from the same provider as executeInner. The device attest
        // token and the access and refresh tokens are not included.
        fun createGlideUrlHeaders(app: AppComponent): Headers {
            fun LazyHeaders.Builder.addHeaderIfNonNull(header: Header?) : LazyHeaders.Builder {
                // Headers the provider returns as null are skipped, so Glide never gets a null
                // name or value.
                return if (header != null) {
                    this.addHeader(header.name, header.value)
                } else {
                    this
                }
            }

            val headerService = app.headerProvider
            return LazyHeaders.Builder()
                .addHeaderIfNonNull(headerService.getBnrAppVersion())
                .addHeaderIfNonNull(headerService.getBnrUserPhone())
                .addHeaderIfNonNull(headerService.getBnrUuid())
                .addHeaderIfNonNull(headerService.getBnrDeviceInfo())
                .addHeaderIfNonNull(headerService.getBnrDeviceId())
                .build()
        }
    }
}
