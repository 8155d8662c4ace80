/*
 * Receives cloud push messages and routes their JSON data payloads to the booking managers, and
 * stores refreshed push tokens in the app's token service. onMessageReceived looks up three
 * independent data keys, so one message may trigger several handlers; each handler decodes its
 * JSON with ksonServer and hands the decoded DTO to a manager in a coroutine on the Main
 * dispatcher. Messages with none of the keys are only logged, as a notification-only message or as
 * an error. Decoding failures are caught and logged per handler, so one bad payload does not stop
 * the others.
 */
package dk.pelvezo.androidbooking.androidservice

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagCloudPush
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagCloudToken
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.appFromContext
import dk.pelvezo.androidbooking.extensions.toQuoted
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushCivicTripStatusDto
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushQueueNumberDto
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushTripUpdateDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirebaseCloudPushMessagingService : FirebaseMessagingService() {

    /**
     * Lazy because baseContext is only attached after the service is constructed, so the app
     * object can't be read in a plain initializer.
     */
    private val app by lazy { baseContext.appFromContext() }
    private val appLog by lazy { app.appLog }
    private val appVersionInfo by lazy { app.appVersionInfo }
    private val ksonServer by lazy { app.ksonServer }
    private val activeBookingManager by lazy { app.activeBookingManager }
    private val bookingQueueManager by lazy { app.bookingQueueManager }

    /**
     * Logs the new token, then saves it in the app's cloud token service for later use.
     */
    override fun onNewToken(refreshedToken: String) {
        appLog.info(LogSubTagCloudToken.TokenUpdate, "Cloud push token / devicetoken refreshed: $refreshedToken - baseContext = $baseContext") { logCrashlytics() }
        app.cloudTokenService.cloudToken = refreshedToken
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Set when any known data key is present, even if decoding it then fails, so only messages
        // without any of the keys reach the fallback logging below.
        var hasCalledWithData = false

        // Each key is checked separately rather than with else-if, so a payload holding driveData
        // and queueStateInfo runs both handlers in this order.
        remoteMessage.data["driveData"]?.let { driveDataJson ->

            if (appVersionInfo.isInternalTest) {
                appLog.trace(LogSubTagCloudPush.AppTrip, "CloudPush driveData\n${driveDataJson}")
            }
            hasCalledWithData = true
            handleDriveData(driveDataJson)
        }

        remoteMessage.data["civicTripStatus"]?.let { civicTripStatusJson ->

            if (appVersionInfo.isInternalTest) {
                appLog.trace(LogSubTagCloudPush.Civic, "CloudPush Civic trip\n${civicTripStatusJson}")
            }
            hasCalledWithData = true
            handleCivicTripStatus(civicTripStatusJson)
        }

        remoteMessage.data["queueStateInfo"]?.let { queueNumberJson ->
            if (appVersionInfo.isInternalTest) {
                appLog.trace(LogSubTagCloudPush.Queue, "CloudPush QueueNumber\n${queueNumberJson}")
            }
            hasCalledWithData = true
            handleQueueNumber(queueNumberJson)
        }


        // Reached only when none of the three keys were present.
        if (!hasCalledWithData) {

            if (DEBUG.LOG) {
                Log.d(
                    TAG,
                    "CloudPush Raw data:  was null (happens on notifications when app is open, as we send notifications separately). Remote data was: ${remoteMessage.data}"
                )
            }

            val notification = remoteMessage.notification
            // A notification-only message is expected and is just logged (internal test builds
            // only); a message with neither notification nor known data is logged as an error.
            if (notification != null) {
                if (appVersionInfo.isInternalTest) {
                    appLog.info(
                        LogSubTagCloudPush.Notification,
                        "CloudPush Notification only (no data): ${notification.title.toQuoted()}, body=${notification.body.toQuoted()}"
                    ) {
                        toast("Cloud Push Notification")
                        logCrashlytics()
                    }
                }
            } else {
                val logMissingData = {
                    appLog.error(LogSubTagCloudPush.Unknown, "CloudPush Error - no notification, no data: Remote data was: ${remoteMessage.data}") {
                        toast()
                        logCrashlytics()
                    }
                }
                logMissingData()
            }
        }
    }


    /**
     * Decodes a trip update and forwards it to activeBookingManager; the try covers only decoding,
     * validation and scheduling, not onCloudPush itself, which runs later inside the launched
     * coroutine.
     */
    private fun handleDriveData(driveDataJson: String) {
        try {
            val firstTry = ksonServer.decodeFromString<FirebasePushTripUpdateDto>(driveDataJson)

            // A null tripInfo is only warned about; the update is still validated and forwarded.
            if (firstTry.tripInfo == null) {
                appLog.warn(LogSubTagCloudPush.AppTrip, "CloudPush data received with null tripInfo. This should only happen for trips which were created in the old v5 app (due to server FirebasePushNotificationHandler filter))")
            }

            firstTry.validate()

            // Send to manager for further processing
            CoroutineScope(Dispatchers.Main).launch { activeBookingManager.onCloudPush(firstTry) }

        } catch(ex: Exception) {
            appLog.error(LogSubTagCloudPush.AppTrip, AppLogReportException("CloudPush data which parsed to null: $driveDataJson", ex)) { logCrashlytics() }
        }
    }

    /**
     * Same flow as handleDriveData for civic trip status, without the tripInfo check or
     * validation, and the error is logged without the Crashlytics report.
     */
    private fun handleCivicTripStatus(civicTripStatusJson: String) {
        try {
            val firstTry = ksonServer.decodeFromString<FirebasePushCivicTripStatusDto>(civicTripStatusJson)

            // Send to manager for further processing
            CoroutineScope(Dispatchers.Main).launch { activeBookingManager.onCloudPush(firstTry) }

        } catch(ex: Exception) {
            appLog.error(LogSubTagCloudPush.Civic, AppLogReportException("CloudPush data which parsed to null: $civicTripStatusJson", ex))
        }
    }

    /**
     * Decodes the queue state payload and forwards it to bookingQueueManager rather than
     * activeBookingManager.
     */
    private fun handleQueueNumber(queueNumberJson: String) {

        try {
            val queueNumberCloudPush = ksonServer.decodeFromString<FirebasePushQueueNumberDto>(queueNumberJson)

            // Send to manager for further processing
            CoroutineScope(Dispatchers.Main).launch { bookingQueueManager.onCloudPush(queueNumberCloudPush) }

        } catch(ex: Exception) {
            appLog.error(LogSubTagCloudPush.Queue, AppLogReportException("CloudPush data which parsed to null: $queueNumberJson", ex))
        }
    }

    companion object {
        const val TOAST_CLOUD_PUSH = true
    }

}
