/*
 * Stands in for the booking servers (`/InetBooking/v2/...`, `/app/api/...`, the routing server and the central
 * booking servers) and the profile server (`/public-profile/api/...`) that the app talks to, which cannot be had
 * here. One in-memory server answers for every server name the code gives: the run maps those names to this
 * machine with `-Djdk.net.hosts.file=stubs/bookingserver/hosts` and trusts the self-signed certificate with
 * `-Djavax.net.ssl.trustStore=stubs/bookingserver/bookingserver.p12 -Djavax.net.ssl.trustStorePassword=bookingserver`.
 * It listens with HTTPS on the loopback address, port 443 (the port the code uses; `-Dbookingserver.port` overrides
 * it for a standalone check).
 *
 * Behaviour (the endpoints are registered in ProfileApi.kt and BookingApi.kt):
 * - BnrSignature (HMAC) is never checked, since its key is not known. A user is found by the BnrAccessToken this
 *   server issued, else by the BnrUuid header, else by BnrUserPhone.
 * - One-time codes are "sent" into [outbox]; a run or test reads them there ([lastCode]) to sign in.
 * - A booking stays in its state until [advance] is called with its turUid: PREBOOKED -> WAITING -> ASSIGNED ->
 *   CAR_EN_ROUTE -> CAR_ARRIVED -> TRIP_STARTED -> CAR_ARRIVED_AT_DESTINATION -> PAID (with the trip payment and a
 *   receipt for a signed-in user). With [advanceOnCheckState] set, every checkstate advances the booking one step.
 *   [advance] also moves a ride-sharing request (PENDING -> BOOKED) and a civic trip ([startCivicTrip]).
 * - Errors are a JSON [ErrorResponseDto] with the user title and message of their code ([USER_TEXTS]); an unknown
 *   path gets `404 {"errorCode":"ERROR_CODE_NOT_FOUND",...}`.
 * - It starts with the configuration in State.kt: three centrals (1 serves every point, 2 the Stavanger area, 3 the
 *   Bergen area and takes no app bookings), a small place table (Oslo, Stavanger, Bergen, two airports), flights,
 *   campaign codes WELCOME10 / MINUS50, business code BIZ-1234 (or an e-mail at company.example) and civic codes
 *   CIVIC-1234 and civicotc (typed in the app), each linking its customer with a schedule.
 */
package bookingserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import kotlinx.serialization.json.Json
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Base64
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.zip.GZIPInputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class BookingServer private constructor(val port: Int) {

    /** A text message "sent" by the server: an SMS or an e-mail with a one-time code. */
    data class OutboxMessage(val channel: String, val recipient: String, val text: String, val code: String, val timeMillis: Long)

    internal class ApiError(val status: Int, val code: String, val info: String? = null) : Exception(code)

    internal class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json")

    internal class Call(val exchange: HttpExchange, val body: String, val params: List<String>) {
        val method: String = exchange.requestMethod
        val host: String = (exchange.requestHeaders.getFirst("Host") ?: "prod-one.example").substringBefore(':')
        val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)?.takeIf { it.isNotBlank() }
        fun param(i: Int): String = params[i]
        fun longParam(i: Int): Long = params[i].toLongOrNull() ?: throw ApiError(400, "ERROR_CODE_INVALID_PARAMETER", params[i])
    }

    private class Route(val method: String, val regex: Regex, val handler: (Call) -> Reply)

    private val routes = mutableListOf<Route>()
    private var httpsServer: HttpsServer? = null
    internal val lock = Any()
    internal val random = SecureRandom()
    private val tokenKey = ByteArray(32).also { random.nextBytes(it) }
    private var lastTick = 0L

    internal val state = ServerState()

    /** Every one-time code message sent so far, oldest first. */
    val outbox: MutableList<OutboxMessage> = java.util.concurrent.CopyOnWriteArrayList()

    /** Log entries uploaded by the app (`POST .../mobilebooking/log`). */
    val uploadedLogs: MutableList<LogEntryDto> = java.util.Collections.synchronizedList(mutableListOf())

    /** "METHOD path" of every request, oldest first. */
    val requestLog: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** Answer of `GET /InetBooking/v2/appExpired`. */
    @Volatile var appExpired = AppExpiredResponse(expired = false, betaApp = false, forceUpdate = false)

    /** Message of the day on the profile server; null gives `{"message":null}`. */
    @Volatile var messageOfTheDay: MessageOfTheDayDto? = null

    /** Message of the day on the legacy app server (`/InetBooking/v2/messageoftheday`). */
    @Volatile var legacyMessageOfTheDay = MessageOfTheDayResponseLegacyAppServerDto()

    /** When true, each checkstate of a booking advances it one step. */
    @Volatile var advanceOnCheckState = false

    /** Lifetime of issued access tokens; refresh tokens live two years. */
    @Volatile var accessTokenSeconds = 1800L

    /** Stops the server; [start] makes a new one. */
    fun stop() {
        synchronized(BookingServer) {
            httpsServer?.stop(0)
            httpsServer = null
            if (running === this) running = null
        }
    }

    /** The last code sent to [recipient] (an e-mail address or a phone number, compared by digits), or null. */
    fun lastCode(recipient: String): String? =
        outbox.lastOrNull { it.recipient.equals(recipient, true) || (phoneKey(it.recipient).isNotEmpty() && phoneKey(it.recipient) == phoneKey(recipient)) }?.code

    /** Moves a booking (turUid), ride-sharing request (rsrId) or civic trip (rsrId) one step on; returns its new state. */
    fun advance(id: Long): String = synchronized(lock) { advanceInner(id) }

    /** Starts the first planned civic trip of the user with [email]; returns its rsrId. */
    fun startCivicTrip(email: String): Long = synchronized(lock) { startCivicTripInner(email) }

    /** Opens or closes the booking queue of a central; [waitingAhead] bookings are put in the queue first. */
    fun setQueue(central: Int, active: Boolean, waitingAhead: Int = 0) = synchronized(lock) { setQueueInner(central, active, waitingAhead) }

    /** Takes the first number out of the queue of a central, as when that customer books. */
    fun serveQueue(central: Int) = synchronized(lock) { serveQueueInner(central) }

    /** Card data the payment terminal has read for a Netaxept registration; without it the registration cannot be verified. */
    fun enterCard(transactionId: String, pan: String, expiryMonth: Int, expiryYear: Int) = synchronized(lock) {
        val registration = state.registrations[transactionId] ?: throw IllegalArgumentException("unknown transaction $transactionId")
        registration.card = Triple(pan, expiryMonth, expiryYear)
    }

    // ---- transport -------------------------------------------------------------------------------------------

    internal fun route(method: String, pattern: String, handler: (Call) -> Reply) {
        val regex = Regex("^" + pattern.split('/').joinToString("/") { if (it.startsWith("{")) "([^/]+)" else Regex.escape(it) } + "$")
        routes += Route(method, regex, handler)
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val raw = exchange.requestBody.readBytes()
            val bytes = if (exchange.requestHeaders.getFirst("Content-Encoding").equals("gzip", true)) GZIPInputStream(raw.inputStream()).readBytes() else raw
            val path = exchange.requestURI.rawPath
            requestLog += "${exchange.requestMethod} $path"
            val candidates = routes.filter { it.regex.matches(path) }
            val r = candidates.firstOrNull { it.method == exchange.requestMethod }
                ?: throw ApiError(if (candidates.isEmpty()) 404 else 405, if (candidates.isEmpty()) "ERROR_CODE_NOT_FOUND" else "ERROR_CODE_METHOD_NOT_ALLOWED", path)
            val params = r.regex.find(path)!!.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }
            val call = Call(exchange, String(bytes, Charsets.UTF_8), params)
            synchronized(lock) { r.handler(call) }
        } catch (e: ApiError) {
            errorReply(e.status, e.code, e.info)
        } catch (e: kotlinx.serialization.SerializationException) {
            errorReply(400, "ERROR_CODE_BAD_REQUEST", e.message)
        } catch (e: Exception) {
            errorReply(500, "ERROR_CODE_INTERNAL_SERVER_ERROR", e.toString())
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) exchange.responseBody.use { it.write(reply.body) } else exchange.close()
    }

    /** An error reply with the title and message that a user is shown for [code]. */
    private fun errorReply(status: Int, code: String, info: String?): Reply =
        Reply(status, json.encodeToString(ErrorResponseDto(code, info, USER_TEXTS[code]?.first, USER_TEXTS[code]?.second)).toByteArray())

    private fun listen() {
        val password = System.getProperty("bookingserver.keystorePassword", "bookingserver").toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12").apply { keyStoreFile().inputStream().use { load(it, password) } }
        // The JVM's first TLS provider (Conscrypt under Robolectric): SunJSSE cannot start once Conscrypt is put first.
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }
        val ssl = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
        httpsServer = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            executor = Executors.newCachedThreadPool { r -> Thread(r, "bookingserver").apply { isDaemon = true } }
            createContext("/") { handle(it) }
            start()
        }
    }

    private fun keyStoreFile(): File {
        System.getProperty("bookingserver.keystore")?.let { return File(it) }
        System.getProperty("javax.net.ssl.trustStore")?.let { File(it) }?.takeIf { it.name == "bookingserver.p12" && it.exists() }?.let { return it }
        return File("stubs/bookingserver/bookingserver.p12")
    }

    // ---- shared helpers ---------------------------------------------------------------------------------------

    internal inline fun <reified T> ok(value: T): Reply = Reply(200, json.encodeToString(value).toByteArray())
    internal fun ok(): Reply = Reply(200, "{}".toByteArray())
    internal inline fun <reified T> Call.body(): T = json.decodeFromString(body.ifBlank { "{}" })

    /** Strictly increasing milliseconds, so `since` filters never miss a change made in the same millisecond. */
    internal fun tick(): Long { lastTick = maxOf(System.currentTimeMillis(), lastTick + 1); return lastTick }

    internal fun randomHex(bytes: Int = 12): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    internal fun serverIdOf(host: String): Int = SERVER_IDS[host.lowercase()] ?: 1

    internal fun issueToken(user: User, type: String, audience: String): String {
        val now = System.currentTimeMillis() / 1000
        val exp = now + if (type == "ACCESS") accessTokenSeconds else 2 * 366 * 86400L
        val enc = Base64.getUrlEncoder()
        // The token id sits in the header, so two tokens issued in the same second differ; the app reads only the claims.
        val head = enc.encodeToString("""{"alg":"HS256","typ":"JWT","jti":"${randomHex(8)}"}""".toByteArray())
        val claims = enc.encodeToString(json.encodeToString(TokenClaims(user.userId, user.email, exp, now, audience, "USER", type)).toByteArray())
        if (type == "REFRESH") state.refreshTokens += "$head.$claims"
        return "$head.$claims.${sign("$head.$claims")}"
    }

    /** The claims of a token this server issued and did not revoke, else null. */
    internal fun readToken(token: String?): TokenClaims? {
        val parts = token?.split('.') ?: return null
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        val claims = runCatching { json.decodeFromString<TokenClaims>(String(Base64.getUrlDecoder().decode(parts[1]))) }.getOrNull() ?: return null
        if (claims.tokenType == "REFRESH" && "${parts[0]}.${parts[1]}" !in state.refreshTokens) return null
        return claims
    }

    private fun sign(data: String): String =
        Base64.getUrlEncoder().encodeToString(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(tokenKey, "HmacSHA256")) }.doFinal(data.toByteArray()))

    /** The user of the call: by access token, else BnrUuid, else BnrUserPhone. */
    internal fun Call.userOrNull(): User? {
        header("BnrAccessToken")?.let { token ->
            val claims = readToken(token)
            if (claims != null && claims.tokenType == "ACCESS") {
                if (claims.expTime * 1000 < System.currentTimeMillis()) throw ApiError(400, "ERROR_CODE_EXPIRED_JWT")
                return state.users[claims.userId] ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_USER")
            }
        }
        header("BnrUuid")?.let { uuid -> state.users.values.firstOrNull { it.uuid == uuid }?.let { return it } }
        header("BnrUserPhone")?.let { phone -> state.users.values.firstOrNull { it.phone != null && phoneKey(it.phone!!) == phoneKey(phone) }?.let { return it } }
        return null
    }

    internal fun Call.user(): User = userOrNull() ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_USER")

    /**
     * Sends (records) a one-time code, six digits or, with [letters], six lowercase letters (the form the app's
     * association-code field takes); a repeated request within 30 s gets the same code and no new message.
     */
    internal fun sendOtc(key: String, channel: String, recipient: String, hashPostfix: String?, deepLinkUrl: String?, payload: Any? = null, letters: Boolean = false): PendingOtc {
        val now = System.currentTimeMillis()
        state.pendingOtc[key]?.takeIf { it.createdAt > now - 30_000 && it.channel == channel }?.let { return it }
        val code = if (letters) String(CharArray(6) { 'a' + random.nextInt(26) }) else (100000 + random.nextInt(900000)).toString()
        val text = if (channel == "EMAIL") "Your one-time code is $code. ${deepLinkUrl?.let { "Sign in: $it$code" } ?: ""}".trim()
        else "Your one-time code is $code" + (hashPostfix?.let { "\n\n$it" } ?: "")
        outbox += OutboxMessage(channel, recipient, text, code, now)
        return PendingOtc(code, channel, recipient, now, payload).also { state.pendingOtc[key] = it }
    }

    /** Checks a one-time code; a code that was just accepted is accepted again for a minute (transport retries). */
    internal fun checkOtc(key: String, otc: String): PendingOtc {
        val now = System.currentTimeMillis()
        state.usedOtc[key]?.takeIf { it.code == otc.trim() && it.createdAt > now - 10 * 60_000 && state.usedAt[key]!! > now - 60_000 }?.let { return it }
        val pending = state.pendingOtc[key] ?: throw ApiError(400, "ERROR_CODE_INVALID_CODE")
        if (pending.createdAt < now - 10 * 60_000) { state.pendingOtc.remove(key); throw ApiError(400, "ERROR_CODE_ONE_TIME_CODE_EXPIRED") }
        if (pending.code != otc.trim()) {
            if (++pending.attempts >= 5) { state.pendingOtc.remove(key); throw ApiError(400, "ERROR_CODE_TOO_MANY_FAILED_ATTEMPTS") }
            throw ApiError(400, "ERROR_CODE_INVALID_CODE")
        }
        state.pendingOtc.remove(key)
        state.usedOtc[key] = pending
        state.usedAt[key] = now
        return pending
    }

    internal fun settings(user: User) = ProfileSettingsDtoForGet(user.profile(), user.appSettings, user.savedAddresses)

    internal fun authTokens(user: User, host: String, verification: String?) =
        AuthTokensWithProfileDto(settings(user), issueToken(user, "REFRESH", host), issueToken(user, "ACCESS", host), verification)

    companion object {
        internal val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = true; coerceInputValues = true; isLenient = true }

        /** Server ids of the names in configuration/ServerConstants.kt; other names count as server 1. */
        private val SERVER_IDS = mapOf(
            "prod-one.example" to 1, "prod-two.example" to 2, "test-a.example" to 4, "test-b.example" to 5, "test-c.example" to 7,
            "stub-v.example" to 6, "stub-k.example" to 8, "basis.example" to 17, "prod-three.example" to 20, "prod-four.example" to 30,
        )

        /** The user title and message of each error code this server answers with. */
        private val USER_TEXTS = mapOf(
            "ERROR_CODE_BAD_REQUEST" to ("Request not accepted" to "The request could not be handled. Try again."),
            "ERROR_CODE_INVALID_PARAMETER" to ("Request not accepted" to "The request could not be handled. Try again."),
            "ERROR_CODE_NOT_FOUND" to ("Not available" to "This service is not available. Try again later."),
            "ERROR_CODE_METHOD_NOT_ALLOWED" to ("Not available" to "This service is not available. Try again later."),
            "ERROR_CODE_INTERNAL_SERVER_ERROR" to ("Server error" to "Something went wrong on the server. Try again later."),
            "ERROR_CODE_INVALID_CODE" to ("Invalid code" to "The code is not valid. Check it and try again."),
            "ERROR_CODE_ONE_TIME_CODE_EXPIRED" to ("Code expired" to "The code has expired. Ask for a new code."),
            "ERROR_CODE_TOO_MANY_FAILED_ATTEMPTS" to ("Too many attempts" to "The code was entered wrong too many times. Ask for a new code."),
            "ERROR_CODE_INVALID_PHONE_NUMBER" to ("Invalid phone number" to "The phone number is not valid. Check it and try again."),
            "ERROR_CODE_UNKNOWN_USER" to ("Unknown user" to "No profile was found. Sign in again."),
            "ERROR_CODE_USER_EMAIL_EXISTS" to ("E-mail in use" to "A profile with this e-mail already exists. Sign in instead."),
            "ERROR_CODE_APP_TRANSFER_FAILED_PROFILE_EMAIL_EXISTS" to ("E-mail in use" to "A profile with this e-mail already exists. Sign in instead."),
            "ERROR_CODE_EXPIRED_JWT" to ("Signed out" to "Your sign-in has expired. Sign in again."),
            "ERROR_CODE_UNKNOWN_BUSINESS_EMAIL" to ("Unknown company" to "No business agreement was found for this e-mail address."),
            "ERROR_CODE_UNKNOWN_EMPLOYEE" to ("Unknown business account" to "The business account was not found."),
            "ERROR_CODE_UNKNOWN_TAXICARD_ACCOUNT" to ("Unknown taxi card" to "The taxi card account was not found."),
            "ERROR_CODE_CARD_NOT_FOUND" to ("Card not found" to "The payment card was not found."),
            "ERROR_CODE_UNKNOWN_CARD" to ("Card not found" to "The payment card was not found."),
            "ERROR_CODE_UNKNOWN_TRANSACTION" to ("Card not saved" to "The card registration was not completed. Try again."),
            "ERROR_CODE_UNKNOWN_PAYMENT" to ("Payment not completed" to "The payment was not completed. Choose another payment."),
            "ERROR_CODE_CONTACT_NOT_FOUND" to ("Contact not found" to "The contact was not found."),
            "ERROR_CODE_TRIP_NOT_FOUND" to ("Trip not found" to "The trip was not found."),
            "ERROR_CODE_BOOKING_NOT_FOUND" to ("Booking not found" to "The booking was not found."),
            "ERROR_CODE_BOOKING_NOT_CANCELABLE" to ("Cannot cancel" to "The car is on its way, so the booking can no longer be cancelled."),
            "ERROR_CODE_UNKNOWN_CENTRAL" to ("Unknown central" to "The taxi central was not found."),
            "ERROR_CODE_UNKNOWN_PLACE_TOKEN" to ("Address not found" to "The address was not found. Search again."),
            "ERROR_CODE_PRODUCT_TOKEN_TOO_OLD" to ("Price expired" to "The price is too old. Choose the car again."),
            "ERROR_CODE_RSR_TOKEN_TOO_OLD" to ("Price expired" to "The price is too old. Choose the flight again."),
            "ERROR_CODE_TIME_IN_PAST_NOT_ALLOWED" to ("Time has passed" to "The chosen time has passed. Choose a later time."),
            "ERROR_CODE_UNKNOWN_FLIGHT" to ("Unknown flight" to "The flight was not found. Choose another flight."),
            "ERROR_CODE_UNKNOWN_RSR_ID" to ("Booking not found" to "The shared ride was not found."),
            "QUEUE_NUMBER_EXPIRED" to ("Queue number expired" to "Your place in the queue has expired. Join the queue again."),
        )

        private var running: BookingServer? = null

        /** Starts the server once (on `-Dbookingserver.port`, default 443) and returns it; later calls return the same one. */
        @JvmStatic
        fun start(): BookingServer = synchronized(this) {
            running ?: BookingServer(System.getProperty("bookingserver.port", "443").toInt()).also { server ->
                server.profileRoutes()
                server.bookingRoutes()
                server.listen()
                running = server
            }
        }

        internal fun phoneKey(phone: String): String = phone.filter { it.isDigit() }

        /** A DateAppDto is a wall-clock time in the centrals' zone, CET, as the app reads and writes it (`TimeUtil.of`). */
        internal fun dateOf(millis: Long): DateAppDto = Calendar.getInstance(TimeZone.getTimeZone("CET")).run {
            timeInMillis = millis
            DateAppDto(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH), get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE), get(Calendar.SECOND))
        }

        internal fun millisOf(d: DateAppDto): Long = Calendar.getInstance(TimeZone.getTimeZone("CET")).run {
            clear(); set(d.year, d.month - 1, d.day, d.hour, d.minute, d.second); timeInMillis
        }
    }
}
