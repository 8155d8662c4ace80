/*
 * Runs an Android foreground service that keeps notification updates alive and hands its lifecycle
 * events to the app's notification service controller. Callers build the start intent with
 * createIntentForDefinitionId; onStartCommand reads the definition id and show flag back from its
 * extras and passes them on with the startId. Each created instance gets a new serviceId from a
 * shared counter, used in log extras and when telling the controller about destruction. The
 * companion keeps an in-process running flag next to a system-level running check.
 */
package dk.pelvezo.androidbooking.androidservice

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.ServiceCompat
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNotification
import dk.pelvezo.androidbooking.extensions.appFromContext
import dk.pelvezo.androidbooking.gui.viewmodel.notification.NotificationDefinition
import dk.pelvezo.androidbooking.util.AssertThread
import java.util.concurrent.atomic.AtomicInteger

class NotificationUpdateAndroidForegroundService: Service() {

    private val app by lazy { baseContext.appFromContext() }
    private val appLog by lazy { app.appLog }
    /**
     * Assigned in onCreate from idGenerator, so the first instance in a process gets 1, the next
     * 2, and so on; stays 0 until then.
     */
    var serviceId: Int = 0
        private set
    val instanceId = System.identityHashCode(this)

    private val controller by lazy { app.notificationServiceController }

    /**
     * Read when the log is written, so entries after onCreate show the assigned serviceId together
     * with this object's identity hash.
     */
    val logAction: AppLogBuilder.() -> Unit = {
        withExtra1("ServiceId: $serviceId")
        withExtra2("Instance: $instanceId")
    }

    override fun onCreate() {
        super.onCreate()
        AssertThread.ui()
        isServiceRunning = true
        serviceId = idGenerator.getAndIncrement()

        // The controller is told about the new instance before any start command for it arrives.
        controller.onCreateService(this)

        appLog.info(LogSubTagNotification.Service, "Created Notification service", logAction)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AssertThread.ui()

        // TODO(serviceId):
        // whether to support multiple instances of the services, with each managing a serviceId
        // - do we need to handle service restart when intent after system shutdown is null?
        val notificationDefinitionId = intent!!.extras!!.let { bundle ->
            bundle.getBoolean(SERVICE_EXTRA_KEY_NAME_SHOW) to (bundle.getString(SERVICE_EXTRA_KEY_NAME_DEFINITION_ID) ?: throw IllegalStateException("Missing definitionId Intent extras").also {
                appLog.error(LogSubTagNotification.Service, "Missing definitionId Intent extras", logAction)
            })
        }.let { (show, definitionId) -> show to definitionId}

        // The pair holds show first and the definition id second, so the arguments are swapped
        // here to match the controller's order.
        controller.onServiceStartCommand(this, notificationDefinitionId.second, notificationDefinitionId.first, startId)

        // START_NOT_STICKY keeps the system from recreating the service with a null intent after
        // it is killed.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        isServiceRunning = false
        // STOP_FOREGROUND_REMOVE also removes the foreground notification when the service ends.
        ServiceCompat.stopForeground(this, STOP_FOREGROUND_REMOVE)

        controller.onDestroyService(serviceId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        private const val SERVICE_EXTRA_KEY_NAME_SHOW = "BNR_SHOW"
        private const val SERVICE_EXTRA_KEY_NAME_DEFINITION_ID = "BNR_DEF_ID"

        /**
         * Tracks only instances in this process, set in onCreate and cleared in onDestroy;
         * isServiceRunning(context) asks the system instead.
         */
        var isServiceRunning: Boolean = false
            private set

        private val idGenerator = AtomicInteger(1)

        /**
         * The data sync service type is used on Android 11 (API 30) and later; 0 means no type on
         * older versions.
         */
        val BNR_FOREGROUND_SERVICE_TYPE = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC else 0

        fun isServiceRunning(context: Context): Boolean {
            // getRunningServices is deprecated on newer devices
            @Suppress("DEPRECATION")
            return (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningServices(Int.MAX_VALUE)
                .any { NotificationUpdateAndroidForegroundService::class.java.name == it.service.className }
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, NotificationUpdateAndroidForegroundService::class.java))
        }

        // TODO(services): ensure we handle intent == null for service restart when app crashes with onStartCommand call
        fun createIntentForDefinitionId(context: Context, definition: NotificationDefinition, showNotification: Boolean) : Intent = Intent(context, NotificationUpdateAndroidForegroundService::class.java).also {
            it.putExtra(SERVICE_EXTRA_KEY_NAME_DEFINITION_ID, definition.id)
            it.putExtra(SERVICE_EXTRA_KEY_NAME_SHOW, showNotification)
        }

        sealed class NotificationAction private constructor(val definition: NotificationDefinition) {
            /**
             * True only for Add; Remove yields false, matching the show flag carried in the start
             * intent.
             */
            val show: Boolean = this is Add

            class Add(definition: NotificationDefinition) : NotificationAction(definition)
            class Remove(definition: NotificationDefinition) : NotificationAction(definition)
        }
    }
}
