/*
 * Stores the push token and fans out every assignment. Each assignment is logged to the app log
 * (and to Logcat in debug or the Bnr flavor), recorded as a Crashlytics key, and broadcast to
 * subscribers. The collaborators default to those of the given component.
 */
package dk.pelvezo.androidbooking.application

import android.util.Log
import dk.pelvezo.androidbooking.api.CrashlyticsService
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagCloudToken
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.managers.publisher.DefaultFlowPublisher
import dk.pelvezo.androidbooking.managers.publisher.FlowPublisherForOwner
import dk.pelvezo.androidbooking.managers.publisher.PublisherType

class DefaultCloudTokenService(private val app: AppLogComponent, private val appLog: AppLog = app.appLog, private val crashlytics: CrashlyticsService = app.crashlytics, private val appVersionInfo: AppVersionInfo = app.appVersionInfo): CloudTokenService {

    @Volatile
    override var cloudToken: String? = null
        set(value) {
            // The field is stored first, so subscribers that read cloudToken during the broadcast
            // see the new value. Null assignments go through every step as well.
            field = value
            if(DEBUG.ENABLED || appVersionInfo.isFlavorBnr) Log.i(TAG, "CloudPush DeviceToken=$value")
            appLog.info(LogSubTagCloudToken.TokenUpdate, "Cloud push token: $value") {
                logCrashlytics()
            }
            crashlytics.setKey("FirebasePushToken: ", value)
            cloudTokenUpdates.broadcast(value)
        }

    /**
     * Although it is declared after cloudToken, this is initialised during construction, before
     * any setter call can reach it.
     */
    override val cloudTokenUpdates: FlowPublisherForOwner<String?> = DefaultFlowPublisher(PublisherType.CacheLast)

}
