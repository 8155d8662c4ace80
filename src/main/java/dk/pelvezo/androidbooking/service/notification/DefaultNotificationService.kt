/*
 * Sets up Android notification channels and decides whether a requested notification may be shown,
 * leaving the actual showing and removing to NotificationServiceApi. On construction it registers
 * a main-activity resume listener that clears shown notifications. On Android 8 and later it then
 * creates every channel group and every channel from the enum definitions. createNotification
 * starts a background search that removes a matching native push notification. It then checks the
 * permission, the app-level switch and the channel before calling initiateShowNotification.
 * Channel state is read from NotificationManagerCompat on every call, so changes the user makes in
 * system settings count on the next call.
 */
package dk.pelvezo.androidbooking.service.notification

import android.app.NotificationChannel
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationChannelGroupCompat
import androidx.core.app.NotificationManagerCompat
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNotification
import dk.pelvezo.androidbooking.application.AndroidBookingLifecycleAdapter
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.notification.NotificationDefinition
import dk.pelvezo.androidbooking.managers.model.AppInternalRetryException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.permission.PermissionService
import dk.pelvezo.androidbooking.server.error.RetryOnErrorEvaluator
import dk.pelvezo.androidbooking.util.AssertThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * appContext and appLog default to the ones held by app, so callers normally pass only app and the
 * three collaborators.
 */
class DefaultNotificationService(
    val app: AppLogComponent,
    private val permissionService: PermissionService,
    private val notificationServiceApi: NotificationServiceApi,

    private val notificationHandler: AndroidNotificationHandler,

    private val appContext: Context = app.appContext,
    private val appLog: AppLog = app.appLog,
) : NotificationService {

    companion object {
        /**
         * Evaluated once when the class loads; channels start at Android 8 (API 26, O), so on
         * older devices no channels are created or checked.
         */
        val isAndroidApiSupportsChannelsAndForegroundServices = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    //-----------------------------------------------------------------------------------------------------------------

    private val notificationManager = NotificationManagerCompat.from(appContext)

    init {
        app.applicationLifecycleManager.registerForMainActivity(object: AndroidBookingLifecycleAdapter()
        {
            override fun onActivityResumed(act: ActComponent)
            {
                super.onActivityResumed(act)
                // Clear all shown notifications whenever the main activity is resumed
                notificationHandler.removeAllNotifications()

                if (DEBUG.LOG_ALL_NOTIFICATIONS_ON_STARTUP)
                    notificationHandler.logNotifications("MainActivity resumed")
            }
        } )

        if (isAndroidApiSupportsChannelsAndForegroundServices)
        {
            // Groups are created before channels because each channel built below names a group
            // id; Android treats an existing id as an update rather than a duplicate, so this runs
            // safely on every construction.
            NotificationChannelGroupDefinition.entries.forEach { groupDefinition ->
                notificationManager.createNotificationChannelGroup(groupDefinition.buildChannelGroup())
            }
            // All channels go in one call built from the full enum list, so a new enum entry is
            // registered without further code here.
            notificationManager.createNotificationChannels( NotificationChannelDefinition.entries.map { channelDefinition -> channelDefinition.buildChannel() } )
        }
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Android system channels
    //-----------------------------------------------------------------------------------------------------------------

    private fun NotificationChannelGroupDefinition.buildChannelGroup(): NotificationChannelGroupCompat
    {
        val builder = NotificationChannelGroupCompat.Builder(groupId)

        builder.setName( nameId.resToString() )

        return builder.build()
    }

    private fun NotificationChannelDefinition.buildChannel(): NotificationChannel {
        // NotificationChannel is an API 26 class; buildChannel is only reached from init behind
        // isAndroidApiSupportsChannelsAndForegroundServices.
        val channel = NotificationChannel(channelId, nameId.resToString(), importance).apply {
            description = descriptionId.resToString()

            // The labelled this is needed because a bare group inside apply would be
            // NotificationChannel's own property; this@buildChannel reaches the enum's group, so
            // QueueAndBooking gets the Taxifix group id.
            group = this@buildChannel.group.groupId

            // Always use the device default notification sound
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build())
        }
        return channel
    }

    //-----------------------------------------------------------------------------------------------------------------

    override fun isNotificationChannelsSupportedByAndroid(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    override fun openAndroidChannelSettings(app: ActComponent, channel: NotificationChannelDefinition) {
        // The page is picked by package name plus channelId, for example "civic-booking" for
        // Civic; this settings action exists from Android 8, the same range
        // isNotificationChannelsSupportedByAndroid reports.
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, app.appVersionInfo.packageName)
            .putExtra(Settings.EXTRA_CHANNEL_ID, channel.channelId)
        app.activity.startActivity(intent)
    }

    //-----------------------------------------------------------------------------------------------------------------

    private fun isEnabled(channel: NotificationChannelDefinition): Boolean {
        // Below Android 8 there are no channels, so every channel counts as enabled and only the
        // app-level checks apply.
        return if (isAndroidApiSupportsChannelsAndForegroundServices) {
                    // An unknown channel id gives null and so false; otherwise only
                    // IMPORTANCE_NONE disables it, so Civic lowered by the user from HIGH to LOW
                    // still counts as enabled.
                    notificationManager.getNotificationChannel(channel.channelId)?.let { it.importance != NotificationManagerCompat.IMPORTANCE_NONE } ?: false
                }
                else
                    true
    }

    override fun requestNotificationPermission() {
        permissionService.requestNotificationPermission()
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Notifications: create
    //-----------------------------------------------------------------------------------------------------------------

    private fun hasNotificationPermission(): Boolean {
        // Both the post permission and the app-wide notification switch must hold; either failing
        // stops createNotification.
        return permissionService.hasPostNotificationPermission(appContext)
                && notificationManager.areNotificationsEnabled()
    }

    /**
     * An empty foreground list gives false.
     */
    private fun isAnyChannelEnabledInGroup(group: NotificationChannelSubgroupDefinition): Boolean = group.foregroundChannelsInGroup.any { isEnabled(it) }

    /**
     * The native-tag cleanup is launched first and not awaited, so it keeps running even when the
     * checks below stop the notification from being shown.
     */
    override fun createNotification(definition: NotificationDefinition) {
        AssertThread.ui()

        // Remove the matching native push notification once it shows up
        definition.withNativePushNotificationTag?.let { withNativePushNotificationTag ->
            // The native notification may not be there yet, so look for it with a number of retries before giving up
            CoroutineScope(Dispatchers.Main).launch {
                // A new evaluator is made for each call; the block returns an Error to try again
                // and Success to stop.
                val evaluator = RetryOnErrorEvaluator( 6, 100, true, 5 )
                when (val result = evaluator.executeAppResultWithRetries { numCalls ->

                    if (!notificationHandler.removeAllLegacyNotifications(withNativePushNotificationTag) ) {

                        appLog.trace(LogSubTagNotification.Native, (if (numCalls == 0) "Didn't find native notification immediately" else "Still no native notification") + ", postpone check\n${definition.id}\nLooking for tag=$withNativePushNotificationTag"  )

                        // Retry later
                        AppResult.Error(ErrorType.SilentInternal, AppInternalRetryException())
                    }
                    else {
                        appLog.trace(LogSubTagNotification.Native, "Found native notification\n${definition.id}\nTag=$withNativePushNotificationTag")
                        AppResult.Success(Unit)
                    } } )
                {
                    is AppResult.Error -> appLog.trace(LogSubTagNotification.Native, "Gave up looking for native notification\n${definition.id}\nTag=$withNativePushNotificationTag")
                    is AppResult.Success -> { }
                }
            }
        }

        // Without permission the definition is only traced; nothing is shown or retried.
        if (!hasNotificationPermission()) {
            appLog.trace(LogSubTagNotification.Queue, "No permission so not showing notifications\n$definition")
        }
        else
        {
            // toMasterChannel returns the channel itself, so this checks the notification's own
            // channel. Past it, the foreground flag is true only when useForegroundService is set
            // and isAnyChannelEnabledInGroup finds an enabled channel. Each current subgroup lists
            // just its own channel, so for Civic the flag equals useForegroundService.
            if( !isEnabled(definition.channel.toMasterChannel()) )
            {
                appLog.trace(LogSubTagNotification.Queue, "Master channel for notification disabled so skipping all notifications in group for ${definition.name}")
            }
            else {
                // Allow the foreground service only if the notification uses it and any channel in its subgroup is turned on
                definition
                    .takeIf { notificationDefinition -> notificationDefinition.useForegroundService && isAnyChannelEnabledInGroup(notificationDefinition.channel.subgroup) }
                    .let { filteredForegroundServiceDefinition ->

                        notificationServiceApi.initiateShowNotification(definition, filteredForegroundServiceDefinition != null)
                    }
            }
        }
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Notifications: remove
    //-----------------------------------------------------------------------------------------------------------------

    override fun removeNotification(definition: NotificationDefinition) {

        // Removal goes straight to the API without the permission or channel checks that
        // createNotification applies.
        notificationServiceApi.removeNotificationViaService(definition)
    }

}
