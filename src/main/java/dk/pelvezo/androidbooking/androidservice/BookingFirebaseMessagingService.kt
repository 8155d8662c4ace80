/*
 * Receives Firebase Cloud Messaging callbacks, stores refreshed push tokens, and routes data
 * messages by key to JSON decoding and then to the trip or queue managers. onMessageReceived
 * checks four data keys independently, so one message carrying several keys runs several handlers
 * in a fixed order. Each handler decodes with the shared server Json instance and hands the result
 * to the main thread in a new coroutine. Collaborators are resolved lazily from the application
 * component on first use. Decode failures are caught and logged per handler, so one bad payload
 * does not stop the others.
 */
package dk.pelvezo.androidbooking.androidservice

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagCloudPush
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagCloudToken
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.appFromContext
import dk.pelvezo.androidbooking.extensions.toQuoted
import dk.pelvezo.androidbooking.managers.bookingQueue.BookingQueueManager
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushCivicTripStatusDto
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushQueueNumberDto
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushQueueNumberImminentExpiryDto
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushTripUpdateDto

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Service for handling Firebase Cloud messages.
 */
class BookingFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * When true, the blocks passed to the log calls in the fallback path also call toast.
         */
        const val TOAST_CLOUD_PUSH = true
     }

    /**
     * Lazy, so baseContext is only read when a callback first runs and not while the service is
     * being constructed; every field below chains off this one.
     */
    private val app: AppComponent by lazy {baseContext.appFromContext()}
    private val appLog: AppLog by lazy { app.appLog }
    private val appVersionInfo: AppVersionInfo by lazy { app.appVersionInfo }
    private val ksonServer: Json by lazy { app.ksonServer }
    private val activeBookingManager: ActiveBookingManager by lazy { app.activeBookingManager }
    private val bookingQueueManager: BookingQueueManager by lazy { app.bookingQueueManager }

    /**
     * The token is logged in full and then assigned to cloudTokenService, the only place in this
     * class that records it.
     */
    override fun onNewToken(refreshedToken: String) {
        appLog.info(LogSubTagCloudToken.TokenUpdate, "Cloud push token / devicetoken refreshed: $refreshedToken - baseContext = $baseContext") { logCrashlytics() }
        app.cloudTokenService.cloudToken = refreshedToken
     }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Set by any of the four key branches; it stays false only when none of those keys are in
        // the data map, which sends control to the notification or error fallback.
        var handled = false

        // Check if message contains a data payload.
        remoteMessage.data["driveData"]?.let { tripUpdate ->
            handled = true
            // The raw payload is traced only on internal test builds; the handler runs on every
            // build.
            if (appVersionInfo.isInternalTest)
                appLog.trace(LogSubTagCloudPush.AppTrip, "CloudPush driveData\n$tripUpdate")
            handleDriveData(tripUpdate)
        }

        // Check if message contains a data payload.
        remoteMessage.data["civicTripStatus"]?.let { civicTripStatusJson ->
            handled = true
            if (appVersionInfo.isInternalTest)
                appLog.trace(LogSubTagCloudPush.Civic, "CloudPush Civic trip\n$civicTripStatusJson")
             handleCivicTripStatus(civicTripStatusJson)
        }

        // Check if message contains a data payload.
        remoteMessage.data["queueStateInfo"]?.let { queueNumberJson ->
            handled = true
            if (appVersionInfo.isInternalTest)
                appLog.trace(LogSubTagCloudPush.Queue, "CloudPush QueueNumber\n$queueNumberJson")
            handleQueueNumber(queueNumberJson)
        }

        // Check if message contains a data payload.
        remoteMessage.data["queueExpiryImminent"]?.let { queueNumberJson ->
            handled = true
            if (appVersionInfo.isInternalTest)
                appLog.trace(LogSubTagCloudPush.Queue, "CloudPush QueueNumber ExpiryImminent\n$queueNumberJson")
            handleQueueNumberImminentExpiry(queueNumberJson)
        }


        // A message with empty data and a notification block counts as notification-only, while
        // one with neither is logged as an error with its data map.
        if ( ! handled) {
            if (DEBUG.LOG)
                Log.d(TAG, "CloudPush Raw data:  was null (happens on notifications when app is open, as we send notifications separately). Remote data was: ${remoteMessage.data}")
            // Is it a push notification?
            remoteMessage.notification?.let { notificationInfo ->
                if (appVersionInfo.isInternalTest)
                    // This log and its toast are both inside the isInternalTest check, so on other
                    // builds a notification-only message produces nothing beyond the debug log
                    // above.
                    appLog.info(LogSubTagCloudPush.Notification, "CloudPush Notification only (no data): ${notificationInfo.title.toQuoted()}, body=${notificationInfo.body.toQuoted()}") {
                        if (TOAST_CLOUD_PUSH) toast("Cloud Push Notification")
                    }
            } ?: run {
                appLog.error(LogSubTagCloudPush.Unknown, "CloudPush Error - no notification, no data: Remote data was: ${remoteMessage.data}") { if (TOAST_CLOUD_PUSH) toast() }
            }

       }
     }

     /**
      * The trip update is decoded, and a null tripInfo only draws a warning before processing
      * continues; an exception from decoding or from validate() is caught below.
      */
     private fun handleDriveData(driveDataJson: String) {
        try {
            with(ksonServer) {
                val driveData = ksonServer.decodeFromString(FirebasePushTripUpdateDto.serializer(), driveDataJson)
                if (driveData.tripInfo == null) {
                    appLog.warn(LogSubTagCloudPush.AppTrip, "CloudPush data received with null tripInfo. This should only happen for trips which were created in the old v5 app (due to server FirebasePushNotificationHandler filter))")
                }
                // validate() runs before the dispatch, so a payload for which it throws never
                // reaches activeBookingManager.
                driveData.validate()

                // This comes from Firebase background thread, so pass it on to the main thread
                CoroutineScope(Dispatchers.Main).launch { activeBookingManager.onCloudPush(driveData) }
             }
        } catch (e: Exception) {
            // Of the four handlers, only this one passes the logCrashlytics block with its error.
            appLog.error(LogSubTagCloudPush.AppTrip, AppLogReportException("CloudPush data which parsed to null: $driveDataJson", e)) { logCrashlytics() }
        }
    }

    private fun handleCivicTripStatus(civicTripStatusJson: String) {
        try {
            with(ksonServer) {
                val civicTripStatusDto = ksonServer.decodeFromString(FirebasePushCivicTripStatusDto.serializer(), civicTripStatusJson)

                // Each dispatch creates a fresh CoroutineScope on Dispatchers.Main, and launch
                // returns at once, so onMessageReceived does not wait for the manager to finish.
                CoroutineScope(Dispatchers.Main).launch { activeBookingManager.onCloudPush(civicTripStatusDto) }
            }
        } catch (e: Exception) {
            // A decode failure is logged, and nothing is passed to activeBookingManager.
            appLog.error(LogSubTagCloudPush.Civic, AppLogReportException("CloudPush data which parsed to null: $civicTripStatusJson", e))
        }
    }

    /**
     * Queue state goes to bookingQueueManager rather than activeBookingManager, using the same
     * decode-then-launch pattern.
     */
    private fun handleQueueNumber(queueNumberJson: String) {
        try {
            with(ksonServer) {
                val queueNumberDto = ksonServer.decodeFromString(FirebasePushQueueNumberDto.serializer(), queueNumberJson)

                CoroutineScope(Dispatchers.Main).launch { bookingQueueManager.onCloudPush(queueNumberDto) }
            }
        } catch (e: Exception) {
            appLog.error(LogSubTagCloudPush.Queue, AppLogReportException("CloudPush data which parsed to null: $queueNumberJson", e))
        }
    }

    /**
     * Imminent expiry uses a separate manager method, so a message carrying both queue keys calls
     * bookingQueueManager twice, with queue state first.
     */
    private fun handleQueueNumberImminentExpiry(imminentExpiryJson: String) {
        try {
            with(ksonServer) {
                val imminentExpiryDto = ksonServer.decodeFromString(FirebasePushQueueNumberImminentExpiryDto.serializer(), imminentExpiryJson)

                CoroutineScope(Dispatchers.Main).launch { bookingQueueManager.onCloudPushImminentExpiry(imminentExpiryDto) }
            }
        } catch (e: Exception) {
            // Failures are logged under the same Queue sub-tag as queue state, with only the raw
            // JSON to tell the two apart.
            appLog.error(LogSubTagCloudPush.Queue, AppLogReportException("CloudPush data which parsed to null: $imminentExpiryJson", e))
        }
    }
 }
