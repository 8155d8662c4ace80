package dk.pelvezo.androidbooking.configuration

import com.google.android.gms.maps.model.LatLng
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.managers.booking.model.AppColor
import dk.pelvezo.androidbooking.model.trip.TripColors
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * App-wide constants by topic. Plain numbers are milliseconds; Duration values say their unit.
 */
object BookingConstants {

    /** Clicks are blocked this long after a click, so one tap cannot start two actions. */
    const val CLICK_DISABLE_DURATION_MAIN = 500
    const val CLICK_DISABLE_DURATION_FRAGMENTS = 300
    const val CLICK_DISABLE_DURATION_SHORT = 250

    const val ANIMATION_DURATION_MAIN = 300L

    const val ADDRESS_SEARCH_MINIMUM_CHARACTER_LENGTH = 2
    const val ADDRESS_SEARCH_AUTO_COMPLETE_DELAY = 300L

    /** Camera corners for a trip map without any location (the Oslo area). */
    val TRIP_VIEW_MAP_NO_DATA_MARKER_1 = LatLng(59.85, 10.60)
    val TRIP_VIEW_MAP_NO_DATA_MARKER_2 = LatLng(59.98, 10.90)

    /** Key of the request signature (BnrSignature header); a plain setting of this build. */
    private const val HMAC_KEY = "booking-app-signature-key"

    /**
     * HmacSHA256 of input, Base64 encoded.
     */
    fun generateHmac(input: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(HMAC_KEY.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        return Base64.getEncoder().encodeToString(mac.doFinal(input.toByteArray(Charsets.UTF_8)))
    }

    object Network {
        const val retryOnErrorDelay = 1000L
        const val retryOnErrorDelayBooking = 2000L
        const val retryOnErrorDelayVerifyOtc = 1000L
        const val retryOnErrorDelayProfileUpdate = 2000L
        const val retryOnErrorDelayProducts = 1000L
        const val retryOnErrorDelayDeviceAttest = 2000L
        val serverInteractiveMaxExecutionTime = 30.seconds
        val serverBackgroundMaxExecutionTime = 2.minutes
        val bookingMaxRetryDuration = 1.minutes
        /** Internal test builds ship the app log this often while the activity is started. */
        val DEBUG_AUTO_SHIP_LOG_DELAY_IN_DEVELOPMENT = 1.minutes
    }

    object ServerFrequency {
        /** Trip state is polled less often when cloud push brings the changes. */
        fun getDelayBetweenCheckStateTrackTrip(useCloudPush: Boolean): Long =
            if (useCloudPush) 30_000L else 10_000L

        fun getDelayBetweenCheckStateQueueNumber(useCloudPush: Boolean): Long =
            if (useCloudPush) 60_000L else 20_000L
    }

    object Gui {
        /** The queue notification shows a countdown inside this time before expiry. */
        val queueNumberNotificationShowTimeAtRemainingDuration = 10.minutes
        val queueNumberInfoBarWarnShowExpiresSoonAtTime = 2.minutes
        val userInteractionStopAutoNavigationOnCloudPush = 30.seconds
        val maxDurationAwayForShowExpiredQueueNumber = 30.minutes
        val maxDurationAwayForShowExpiredQueueNumberWithoutExpiryDate = 2.hours
    }

    object Behaviour {
        val notificationQueueExpiredAutoRemovalTimeout = 30.minutes
    }

    object Profile {
        val durationBetweenObosInvalidDialog = 7.days
    }

    object Storage {
        /** The app log is saved this long after an entry is added. */
        val appLogSaveFrequency = 5.seconds
        val appLogEntryCountTriggerLogShipMinRepeatInterval = 5.minutes
    }

    object Security {
        /** Access token for calls made without a signed-in user; a plain setting of this build. */
        fun getDefaultAccessToken(appVersionInfo: AppVersionInfo): String =
            "common-access-token-" + appVersionInfo.flavor.name.lowercase()
    }

    object Colors {
        private val white = 0xFFFFFFFF.toInt()
        private val black = 0xFF000000.toInt()
        private val blue = 0xFF1565C0.toInt()
        private val lightGrey = 0xFFEEEEEE.toInt()

        val defaultColors = TripColors(
            navigation = AppColor(foreground = white, background = blue),
            progressBar = AppColor(foreground = blue, background = lightGrey),
            mapElements = AppColor(foreground = white, background = blue),
            buttons = AppColor(foreground = white, background = blue),
            awaitsCar = AppColor(foreground = white, background = blue),
            products = AppColor(foreground = black, background = lightGrey),
            activeTrip = AppColor(foreground = white, background = blue),
        )

        val defaultMenuColors = TripColors(
            navigation = AppColor(foreground = black, background = white),
            progressBar = AppColor(foreground = blue, background = lightGrey),
            mapElements = AppColor(foreground = white, background = blue),
            buttons = AppColor(foreground = white, background = blue),
            awaitsCar = AppColor(foreground = white, background = blue),
            products = AppColor(foreground = black, background = lightGrey),
            activeTrip = AppColor(foreground = white, background = blue),
        )
    }

    object AppTransfer {
        val colors = Colors.defaultColors
    }

    object Drawable {
        class MapMarkers(
            val mapMarkerA: MarkerDef,
            val mapMarkerB: MarkerDef,
            val mapTaxiIcon: MarkerDef,
        )

        private val taxiIcon = MarkerDef(R.drawable.main_map_car, 0.5f, 0.5f)

        val map = MapMarkers(
            mapMarkerA = MarkerDef(R.drawable.main_map_pickup_marker_a, 0.5f, 1.0f),
            mapMarkerB = MarkerDef(R.drawable.main_map_delivery_marker_b_circle, 0.5f, 0.5f),
            mapTaxiIcon = taxiIcon,
        )

        val mapReceiptFullSize = MapMarkers(
            mapMarkerA = MarkerDef(R.drawable.button_a, 0.5f, 0.5f),
            mapMarkerB = MarkerDef(R.drawable.button_b, 0.5f, 0.5f),
            mapTaxiIcon = taxiIcon,
        )

        val mapReceiptHalfSize = MapMarkers(
            mapMarkerA = MarkerDef(R.drawable.button_a_halfsize, 0.5f, 0.5f),
            mapMarkerB = MarkerDef(R.drawable.button_b_halfsize, 0.5f, 0.5f),
            mapTaxiIcon = taxiIcon,
        )
    }
}
