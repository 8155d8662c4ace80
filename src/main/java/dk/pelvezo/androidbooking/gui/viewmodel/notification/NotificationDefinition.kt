/*
 * Models each phase of a queue number's or trip's notification as an immutable definition holding
 * its layouts, channel, texts and flags; every string is resolved once in the constructor. The
 * lambdas for the bitmap, the next update delay and the successor run only when a caller invokes
 * them, not at construction. Chained through nextNotification, the ready states form a small state
 * machine: QueueReady, then QueueReadyWithTimer, then QueueReadyExpiresSoon, then QueueExpired.
 * All queue states build the same id from queue and server, so each successor can replace the
 * notification already shown instead of adding one.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.notification

import android.graphics.Bitmap
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import androidx.core.app.NotificationCompat
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.extensions.remainingTimeTillNextMinuteChange
import dk.pelvezo.androidbooking.extensions.resToColor
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLine
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayTimeCountDownMinutesOnlyRoundUp
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.service.notification.NotificationChannelDefinition
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * DESIGN GUIDE:
 * - When wanting to allow something, try to use a function or an interface instead of declaring it special
 *   - Try to keep each part modularized so they can be reused instead of having custom implementations
 */
sealed class NotificationDefinition(
    val id: String,
    val withNativePushNotificationTag: String? = null,
    val playAlertSound: Boolean = false,
    val channel: NotificationChannelDefinition,
    val visibility: Int = NotificationCompat.VISIBILITY_PUBLIC, //  showInLockScreen
    val autoCancelOnAppOpen: Boolean = false,
    val timeoutForAutoRemoval: Duration = Duration.ZERO,

    @LayoutRes val layoutSmall: Int,
    @LayoutRes val layoutLarge: Int,
    val subText: String,
    val title: String,
    val text: String? = null,
    val bitmapProgressForCache: Int? = null,
    val bitmapCreator: () -> Bitmap? = { null },

    val viewInitialization: (views: RemoteViews) -> Unit = {},
    val useForegroundService: Boolean = false,
    val nextUpdateDelay: () -> Duration = { 0.milliseconds }, //duration between each updates
    val nextNotification: () -> NotificationDefinition? = { null },

    @Suppress("unused") val chronometerTimestamp: Long? = null,

    val progress: Int? = null,
    val expiry: Long? = null,
) {

    // Holds a shared constant and the extension helpers that the subclass constructors call while
    // passing arguments to the superclass.
    companion object {
        /**
         * Upper end of the bitmapProgressForCache scale used by the ready states: QueueReady
         * passes this full value, and percentUntilExpiredProgressInt scales into the same range.
         */
        const val MAX_BITMAP_PROGRESS_IMAGES = 10

        // Evaluated once: true when debug queue notifications are set to show less than 2 minutes before expiry
        val debugShowFastUpdates = DEBUG.DEBUG_QUEUE_ENABLED && DEBUG.ENABLED && DEBUG.DEBUG_QUEUE_SHOW_NOTIFICATION_TIME < 2.minutes

        /**
         * Combining the queue id with the server identifier keeps equal queue ids on different
         * servers apart, and gives every state of one queue the same id.
         */
        private fun QueueNumberState.toNotificationId(): String {
            return "queue-${this.queueId}-${central.serverInfo.serverIdentifier}"
        }

        /**
         * Divides the time left by the show-time window and clamps it to 0.1..1. For example, 4
         * minutes left of a 10-minute window gives 0.4, a time past expiry is raised to 0.1, and
         * 9.95 minutes gives 0.995, which snaps to 1.
         */
        fun QueueNumberState.Ready.percentUntilExpired(expiryTime: Long): Float {
            return durationUntilExpiry(expiryTime)
                .div(BookingConstants.Gui.queueNumberNotificationShowTimeAtRemainingDuration)
                .toFloat()
                .coerceIn(0.1F, 1F) //if delayed a bit, at least show circle
                .let { if (it > 0.99) 1F else it } //snap to a full circle
        }

        /**
         * Truncates ten times the fraction, so the result runs from 1 to 10: 0.4 gives 4, 0.45
         * also gives 4, and the clamped minimum 0.1 gives 1.
         */
        fun QueueNumberState.Ready.percentUntilExpiredProgressInt(expiryTime: Long): Int {
            return (percentUntilExpired(expiryTime) * NotificationDefinition.MAX_BITMAP_PROGRESS_IMAGES)
                .toInt()
        }

        /**
         * Truncating integer percent of max, for example 7 of 10 gives 70 and 2 of 3 gives 66.
         */
        fun Int.toPercentIntOfMax(max: Int): Int {
            return ((this.toFloat() / max) * 100).toInt()
        }
    }

    // Runtime class name, so instances report their subclass name such as QueueReadyExpiresSoon.
    val name
        get() = this.javaClass.simpleName

    // Building this string invokes nextUpdateDelay and nextNotification, so logging a definition
    // also constructs its successor and resolves that successor's strings.
    override fun toString(): String =
        """
            |$name(
            |  id="$id",
            |  title="$title",
            |  text=${text?.let { "\"$it\"" } ?: "null"},
            |  useForegroundService=$useForegroundService,
            |  nextUpdateDelayMs=${nextUpdateDelay()},
            |  nextNotification=${nextNotification()?.javaClass?.simpleName}
            |)
        """.trimMargin()

    // Compact form with only the subclass name and id.
    fun toLogShort() = "$name($id)"

    // Trip phase keyed by "trip-" plus the trip id; it reuses the waiting layouts, has no bitmap
    // and leaves the delay and successor at their defaults.
    class LocatingCar(
        trip: TripStateInfo,
    ) : NotificationDefinition(
        id = "trip-${trip.tripId}",
        channel = NotificationChannelDefinition.QueueAndBooking,
        layoutSmall = R.layout.notification_queue_1_waiting_small,
        layoutLarge = R.layout.notification_queue_1_waiting_large,
        subText = resToString(R.string.TrackNotification_locatingCar_notificationSubText),
        title = resToString(R.string.TrackNotification_locatingCar_title, trip.booking.pickupAddressA.toDisplayLine()),
        bitmapCreator = { null },
    )

    // Waiting phase whose text, progress and circle all derive from the number of bookings ahead.
    // With 3 ahead, progress is 10 - 3 = 7, giving 70, and the circle percent is 0.3. With 12
    // ahead, the count is capped at 10, so progress is 0 and the circle is full. With 0 ahead,
    // progress is 100 and the circle is clamped to 0.1. An unknown count gives null text, progress
    // 0 and a full circle.
    class QueueWaiting(
        app: ServiceComponent,
        queueData: QueueNumberState.Enqueued,
    ) : NotificationDefinition(
        id = queueData.toNotificationId(),
        channel = NotificationChannelDefinition.QueueAndBooking,
        layoutSmall = R.layout.notification_queue_1_waiting_small,
        layoutLarge = R.layout.notification_queue_1_waiting_large,
        subText = resToString(R.string.QueueNotification_queueWaiting_notificationSubText),
        title = resToString(R.string.QueueNotification_queueWaiting_title),
        text = queueData.numberOfBookingsAheadOfCurrent?.let { numberOfBookingsAhead ->
            if (numberOfBookingsAhead > 1)
                // Only counts above one use the plural string; both 1 and 0 show the singular
                // text.
                resToString(R.string.QueueNotification_queueWaiting_text_plural, numberOfBookingsAhead)
            else
                resToString(R.string.QueueNotification_queueWaiting_text_singular)
        },
        bitmapProgressForCache = queueData.numberOfBookingsAheadOfCurrent?.let { numberOfBookingsAhead -> //goal is achieved when numberOfBookingsAhead =0
            (10 - numberOfBookingsAhead.coerceAtMost(10)) //max 10 (once completed at 0, numberOfBookingsAhead=0), min 0 (still pending at numberOfBookingsAhead=10)
                .toPercentIntOfMax(10)
        } ?: 0,
        bitmapCreator = {
            app.queueNotificationShapeFactory.createCircleCountDown(
                queueData.central.colors.buttons.background,
                percent = queueData.numberOfBookingsAheadOfCurrent?.let {
                    (it / 10F)
                        .coerceIn(0.1F, 1F)
                } ?: 1F,
            )},
        useForegroundService = true,
        progress = queueData.numberOfBookingsAheadOfCurrent?.let { numberOfBookingsAhead -> //goal is achieved when numberOfBookingsAhead =0
            (10 - numberOfBookingsAhead.coerceAtMost(10)) //max 10 (once completed at 0, numberOfBookingsAhead=0), min 0 (still pending at numberOfBookingsAhead=10)
                .toPercentIntOfMax(10)
        } ?: 0,
    )

    // First ready phase, which plays the alert sound and carries the queue id as native push tag.
    // Its delay is the time until expiry minus the show-time window, so the next evaluation lands
    // when the countdown should start; without an expiry the delay is zero.
    class QueueReady(
        app: ServiceComponent,
        queueData: QueueNumberState.Ready,
    ) : NotificationDefinition(
        id = queueData.toNotificationId(),
        withNativePushNotificationTag = queueData.queueId.toString(),
        playAlertSound = true,
        channel = NotificationChannelDefinition.QueueAndBooking,
        layoutSmall = R.layout.notification_queue_2_ready_small,
        layoutLarge = R.layout.notification_queue_2_ready_large,
        subText = resToString(R.string.QueueNotification_queueReady_notificationSubText),
        title = resToString(R.string.QueueNotification_queueReady_title, queueData.pickupAddress.toDisplayLine()),
        bitmapProgressForCache = NotificationDefinition.MAX_BITMAP_PROGRESS_IMAGES,
        bitmapCreator = { app.queueNotificationShapeFactory.createReady(queueData.central.colors.buttons.background) }, //circle
        useForegroundService = true,
        nextUpdateDelay = {
            queueData.durationUntilExpiry()
                ?.let { duration ->
                    duration - BookingConstants.Gui.queueNumberNotificationShowTimeAtRemainingDuration
                } ?: 0.milliseconds
        },
        nextNotification = {
            queueData.expiryTime
                ?.let { expiryTime ->
                    if(queueData.durationUntilExpiry(expiryTime) <= BookingConstants.Gui.queueNumberNotificationShowTimeAtRemainingDuration) {
                        // Once inside the window the timer variant takes over under the same id.
                        QueueReadyWithTimer(app, queueData, expiryTime)
                    }
                    else {
                        // Still outside the window, so there is no successor; a null expiryTime
                        // also yields null through the let.
                        null
                    }
                }
        }
    )

    // Countdown phase without alert sound or push tag. It refreshes once a minute, or every 5
    // seconds in the debug fast mode, and picks its successor again on each refresh, rebuilding
    // itself so the minutes text and circle are recomputed.
    class QueueReadyWithTimer(
        app: ServiceComponent,
        queueData: QueueNumberState.Ready,
        expiryTime: Long
    ) : NotificationDefinition(
        id = queueData.toNotificationId(), //same id as QueueReady, to override notification
        channel = NotificationChannelDefinition.QueueAndBooking,
        layoutSmall = R.layout.notification_queue_3_expires_soon_small,
        layoutLarge = R.layout.notification_queue_3_expires_soon_large,
        subText = resToString(R.string.QueueNotification_queueReady_notificationSubText),
        title = resToString(R.string.QueueNotification_queueReady_expiresSoon),
        text = resToString(R.string.NotificationDurationText_x_minutes, queueData.durationUntilExpiry(expiryTime).toDisplayTimeCountDownMinutesOnlyRoundUp()),
        bitmapProgressForCache = queueData.percentUntilExpiredProgressInt(expiryTime),
        bitmapCreator = {
            app.queueNotificationShapeFactory.createReadyCountDown(queueData.central.colors.buttons.background, queueData.percentUntilExpired(expiryTime))
        },
        useForegroundService = true,
        nextUpdateDelay = {
            if(queueData.isExpired()) { 0.milliseconds }
            else if(debugShowFastUpdates)
                5.seconds
            else
                1.minutes
        },
        nextNotification = {
            if(queueData.isExpired()) {
                // Expiry is checked first, so an expired queue skips the expires-soon phase.
                QueueExpired(queueData)
            }
            else if(queueData.durationUntilExpiry(expiryTime) <= BookingConstants.Gui.queueNumberInfoBarWarnShowExpiresSoonAtTime)
                QueueReadyExpiresSoon(app, queueData, expiryTime)
            else
                QueueReadyWithTimer(app, queueData, expiryTime)
        },
        expiry = expiryTime,
    )

    // Final countdown phase, which turns the text red through viewInitialization and keeps the
    // alert sound and push tag on every rebuild.
    class QueueReadyExpiresSoon(
        app: ServiceComponent,
        queueData: QueueNumberState.Ready,
        expiryTime: Long
    ) : NotificationDefinition(
        id = queueData.toNotificationId(),
        withNativePushNotificationTag = queueData.queueId.toString(),
        playAlertSound = true,
        channel = NotificationChannelDefinition.QueueAndBooking,
        layoutSmall = R.layout.notification_queue_3_expires_soon_small,
        layoutLarge = R.layout.notification_queue_3_expires_soon_large,
        subText = resToString(R.string.QueueNotification_queueReady_notificationSubText),
        title = resToString(R.string.QueueNotification_queueReady_expiresSoon),
        text = resToString(R.string.NotificationDurationText_x_minutes, queueData.durationUntilExpiry(expiryTime).toDisplayTimeCountDownMinutesOnlyRoundUp()),
        bitmapProgressForCache = queueData.percentUntilExpiredProgressInt(expiryTime),
        bitmapCreator = {
            app.queueNotificationShapeFactory.createReadyCountDown(queueData.central.colors.buttons.background, queueData.percentUntilExpired(expiryTime))
        },
        viewInitialization = { view -> view.setTextColor(R.id.notification_text, resToColor(R.color.main_default_red)) },
        useForegroundService = true,
        nextUpdateDelay = {
            if(queueData.isExpired()) { 0.milliseconds }
            else {
                // Only this non-expired branch needs the remaining time, to align the next refresh
                // with it.
                val durationUntilExpiry = queueData.durationUntilExpiry(expiryTime)
                // Debug fast mode overrides minute alignment; it is on only when all three debug
                // conditions in debugShowFastUpdates hold.
                if(debugShowFastUpdates)
                    // Debug cadence, otherwise the delay runs to the next change of the displayed
                    // minute with a floor of one second, so the rounded-up minutes text changes on
                    // time without busy refreshing.
                    5.seconds
                else
                    durationUntilExpiry.remainingTimeTillNextMinuteChange.coerceAtLeast(1.seconds)
            }
        },
        nextNotification = {
            if(queueData.isExpired()) {
                // Expiry ends the countdown with the expired phase under the same id.
                QueueExpired(queueData)
            }
            else {
                // Rebuilt with the same expiry so text and progress reflect the new remaining
                // time.
                QueueReadyExpiresSoon(app, queueData, expiryTime)
            }
        },
        expiry = expiryTime,
    )

    // Terminal phase: it has no bitmap, delay or successor, is not a foreground service, and is
    // removed after the debug or configured timeout.
    class QueueExpired(queueData: QueueNumberState.Ready) : NotificationDefinition(
        id = queueData.toNotificationId(),
        withNativePushNotificationTag = queueData.queueId.toString(),
        playAlertSound = true,
        channel = NotificationChannelDefinition.QueueAndBooking,
        timeoutForAutoRemoval =
        if(DEBUG.DEBUG_QUEUE_ENABLED)
            DEBUG.DEBUG_QUEUE_AUTO_REMOVE_EXPIRED
        else
            BookingConstants.Behaviour.notificationQueueExpiredAutoRemovalTimeout,
        layoutSmall = R.layout.notification_queue_4_expired_small,
        layoutLarge = R.layout.notification_queue_4_expired_large,
        subText = resToString(R.string.QueueNotification_queueExpired_notificationSubText),
        title = resToString(R.string.QueueNotification_queueExpired),
        useForegroundService = false,
    )
}
