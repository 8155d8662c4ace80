/*
 * Holds switches for debug behaviour, grouped by topic, plus a rate-limited debug toast path and
 * an assertion helper. Most flags are fixed at false, while those tied to isFlavorBnr follow the
 * build flavor. Toasting needs initialize to run first so that toastManager is set. Every toast
 * overload funnels into the three-argument toast, which is gated by ENABLED.
 */
package dk.pelvezo.androidbooking.configuration

import android.util.Log

import dk.pelvezo.androidbooking.BuildConfig
import dk.pelvezo.androidbooking.application.AppFlavor
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.util.ToastManager

import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Should be split into several classes, by topic
 */
object DEBUG {

    const val TAG = "DEBUG"

    /**
     * General env.
     */
    private val isFlavorBnr = BuildConfig.APP_FLAVOR == AppFlavor.BNR
    const val USE_ANALYTICS_IN_DEBUG = true
    val ENABLED = false
    val SHOW_BNR_DEV = true
    /**
     * True only when BuildConfig.APP_FLAVOR equals AppFlavor.BNR, and log calls check it before
     * writing.
     */
    val LOG = isFlavorBnr
    val debugAppUpdated = false
    val showDebugErrorDialogs = false
    const val APP_START_STUCK_LOG = true

    /**
     * Logging
     */
    const val LOG_APP_START = true
    val LOG_TRIP = false
    val LOG_HTTP_HMAC = false
    val LOG_HTTP_HEADERS = isFlavorBnr
    val LOG_DEBUG = isFlavorBnr
    val LOG_METHODS = isFlavorBnr
    val LOG_METHODS_COORDINATORS = isFlavorBnr
    val LOG_URLS = isFlavorBnr

    /**
     * Logging - General config
     */
    val LOG_ALL = false
    val LOG_ALL_NOTIFICATIONS_ON_STARTUP = false

    /**
     * Maintenance
     */
    val DELETE_ALL_DATA_ON_STARTUP = false
    val DELETE_CACHE_ON_STARTUP = false
    val DISABLE_GOOGLE_MAP_BITMAP_CACHE = false
    val ALLOW_MISSING_GOOGLE_PLAY_SERVICES = false
    val SHOW_TERMS_DIALOG = false
    val DELETE_STORED_PLACES = false
    val DEBUG_SETTINGS_MENU_ENABLED = false

    /**
     * Branch Settings
     */
    val TEMP_NEW_FEATURE = false
    val TEMP_NO_RELEASE = false
    val TEMP_NO_COMMIT = false

    /**
     * Trip Settings
     */
    val TRIP_START_IN_DEBUG_STATE = false
    val TRIP_START_STATE = TripState.BOOKING_PAID
    var ROUTE_ALL_SERVERS_IN_DEV = false
    const val useRouteServerFiltersInProdTest = false

    /**
     * PublicProfile
     */
    val publicProfileForceUseTestServer = false
    /**
     * Built when DEBUG is first accessed, so it triggers ServerConstants initialization; the
     * resulting port is 443.
     */
    val publicProfileTestServer = ServerConstants.SERVER_BNR_A.toTripServer()

    /**
     * Map
     */
    val FORCE_FETCH_ALL_RECEIPTS_ALWAYS = false
    val ALWAYS_SHOW_MESSAGE_OF_THE_DAY = false

    /**
     * ETC - Execution
     */
    val SIMULATE_VIPPS_PAYMENT = false
    val ENABLE_AUTO_BOOKING = false
    val DEBUG_NEW_BOOKING_AS_PROGRESS_BOOKING = false
    var DEBUG_SLOW_HTTP_QUERIES = false // Config variable
    var DEBUG_SLOW_HTTP_QUERIES_SLEEP_DURATION = 3000

    /**
     * Toast
     */
    @Volatile
    private var sLastToastTimeStamp = 0L
    private var sLastToast: String? = null
    /**
     * Must be assigned through initialize before any toast runs with ENABLED true, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var toastManager: ToastManager

    fun initialize(toastManager: ToastManager) {
        DEBUG.toastManager = toastManager
    }

    val DEBUG_TOAST_WITHOUT_RATE_LIMIT = false

    /**
     * Always marks the toast as showable from the background, adds the "Debug: " prefix, and
     * passes length 0.
     */
    fun toastFromBackground(text: String?) {
        toast("Debug: $text", 0, true)
    }

    /**
     * A null text still produces a toast, because the template renders it as "Debug: null".
     */
    fun toast(text: String?, showFromBackground: Boolean = false) {
        toast("Debug: $text", 0, showFromBackground)
    }

    fun toast(text: String, length: Int, showFromBackground: Boolean = false) {
        if (!ENABLED) return
        // Suppresses repeats: the same text within 750 ms is dropped, while a different text
        // always passes. For example, "A" at t=0 and again at t=500 posts once, but "B" at t=500
        // posts.
        if ((System.currentTimeMillis() - sLastToastTimeStamp > 750 || sLastToast != text)) {
            sLastToast = text
            sLastToastTimeStamp = System.currentTimeMillis()
            toastManager.postToast(text, length, showFromBackground)
        }
    }

    /**
     * Queue
     */
    val DEBUG_QUEUE_ENABLED = false
    /**
     * The getter ignores every other flag and always yields true.
     */
    val DEBUG_QUEUE_FORCE_STATE_ACTIVE: Boolean
        get() = true

    var DEBUG_FREQUENT_QUEUE_CHECK_STATE = false
    var DEBUG_FREQUENT_QUEUE_CHECK_STATE_DURATION = 10000L // intervals
    /**
     * 10.seconds converts to 10000 ms, and the forced expiry below works out to 30000 ms.
     */
    val DEBUG_QUEUE_MIN_WAIT = 10.seconds.inWholeMilliseconds
    val DEBUG_QUEUE_FORCE_EXPIRY = 30.seconds.inWholeMilliseconds
    val DEBUG_QUEUE_SHOW_NOTIFICATION_TIME = 15.seconds
    val DEBUG_QUEUE_SHOW_WARN_EXPIRE_SOON = 10.seconds
    val DEBUG_QUEUE_AUTO_REMOVE_EXPIRED = 15.minutes
    val DEBUG_QUEUE_LOG_EXPIRY_COUNTDOWN = false

    @Deprecated("use check() in kotlin")
    fun assertTrue(value: Boolean) {
        // With ENABLED false this never throws, so failed checks pass silently.
        if (ENABLED && !value) {
            val e = AssertionError()
            Log.e(TAG, "Assertion failed", e)
            throw e
        }
    }

}
