/*
 * Manages this app's notifications through NotificationManagerCompat: it reads the currently
 * active status bar notifications, cancels them by tag and id, and writes them to the app log.
 * Notifications whose extras hold the BNR_ID key are matched by that value, and those without it
 * are treated as legacy and swept away together. Each removal method takes a fresh snapshot of
 * active notifications, logs each entry, then cancels it. Behaviour is gated on the API level,
 * with channels checked from O and detailed logging only from R. Small helpers turn missing
 * titles, texts, channels and extras into placeholder strings for the log output.
 */
package dk.pelvezo.androidbooking.service.notification

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.service.notification.StatusBarNotification

import androidx.core.app.NotificationManagerCompat

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNotification
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.extensions.getObject

/**
 * The context and logger default to those held by app, but either can be passed in separately.
 */
class DefaultAndroidNotificationHandler(
    val app: AppLogComponent,
    appContext: Context = app.appContext,
    private val appLog: AppLog = app.appLog,
) : AndroidNotificationHandler {

    companion object {
        const val NOTIFICATION_EXTRA_KEY_NAME_ID = "BNR_ID"
        /**
         * Evaluated once when the companion object is initialised; it is true on API 26 and later.
         */
        private val isAndroidApiSupportsChannelsAndForegroundServices : Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        fun isAndroidApiSupportsChannelsAndForegroundServices() = isAndroidApiSupportsChannelsAndForegroundServices
    }

    /**
     * Every query and cancel in this class goes through this single wrapper around the system
     * manager for appContext.
     */
    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(appContext)

    private fun isEnabled(definition: NotificationChannelDefinition) : Boolean =
        if (isAndroidApiSupportsChannelsAndForegroundServices) {
            val notificationChannel = notificationManager.getNotificationChannel(definition.channelId)
            // A channel that was never created returns null and counts as disabled, as does one
            // the user set to no importance.
            notificationChannel != null && notificationChannel.importance != NotificationManagerCompat.IMPORTANCE_NONE
        } else {
            // Can not see channels.
            true
        }

    /**
     * @param definitionId value of the [NOTIFICATION_EXTRA_KEY_NAME_ID] extra of the notifications to remove.
     */
    override fun removeNotificationByDefinitionId(definitionId: String) {
        // When extras are null the safe call yields null, which never equals the non-null
        // definitionId, so such notifications are skipped.
        getAppActiveNotifications()
            .filter { it.notification.extras?.getString(NOTIFICATION_EXTRA_KEY_NAME_ID) == definitionId }
            .forEach {
                appLog.info(LogSubTagNotification.Common, "Removing notification by definitionId\n" + it.toLogString())
                // A notification posted with a tag is only removed when the same tag and id pair
                // is given, so both are passed.
                notificationManager.cancel(it.tag, it.id)
        }
    }

    override fun removeAllNotifications() {

        // With no active notifications, nothing is logged and nothing is cancelled.
        val activeNotifications = this.getAppActiveNotifications()
        if ( activeNotifications.isNotEmpty()) {
            appLog.info(
                LogSubTagNotification.Common,
                "Removing all notifications: "
                        + activeNotifications.size
                        + "\n"
                        + activeNotifications.joinToString(separator = "\n") { it -> it.toLogString() })

            activeNotifications.forEach {
                notificationManager.cancel(it.tag, it.id)
            }
        }
    }

    /**
     * Removes all notifications without the [NOTIFICATION_EXTRA_KEY_NAME_ID] extra.
     * @return true if any removed notification has a tag containing [nativeTagSubstring]
     */
    override fun removeAllLegacyNotifications(nativeTagSubstring:String?) : Boolean {
        // Records the full notification state before anything is cancelled, although that log is
        // only written on API R and later.
        logNotifications("Before remove")
        // The map runs over every notification before fold combines the results, so all legacy
        // entries are cancelled even after one has matched. For example, with substring "native",
        // tags "a_native" and null without the key, and one keyed entry, two are cancelled and the
        // result is true.
        return this.getAppActiveNotifications().map { statusBarNotification ->
            val extras: Bundle? = getExtras(statusBarNotification)
            if (extras == null || ! extras.containsKey(NOTIFICATION_EXTRA_KEY_NAME_ID)) {
                appLog.trace(
                    LogSubTagNotification.Native,
                    "Removing native notification\n" + statusBarNotification.toLogString()
                )
                notificationManager.cancel(statusBarNotification.tag, statusBarNotification.id)
                // Elvis binds tighter than &&, so a null tag gives false, and a null substring
                // gives false without any tag check.
                nativeTagSubstring != null && statusBarNotification.tag?.contains(nativeTagSubstring) ?: false
            } else false
        }.fold(false) { acc, b -> acc || b }
    }

    private fun getAppActiveNotifications() : List<StatusBarNotification> {
        return notificationManager.activeNotifications
    }

    /**
     * Uses the same API 26 test as the companion flag, but it is re-evaluated on each call.
     */
    override fun isNotificationChannelsSupportedByAndroid() : Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /**
     * This member extension is only visible inside the class; trimMargin removes everything up to
     * each leading '|' and yields three lines.
     */
    fun StatusBarNotification.toLogString() : String =
        """
        |id=$id, tag=$tag, channel=${channelId(this)}
        |title=${title(this)}
        |text=${text(this)}""".trimMargin()

    /**
     * The app parameter shadows the constructor property, so the package name and the activity
     * both come from the ActComponent passed in.
     */
    override fun openAndroidChannelSettings(app: ActComponent, channel: NotificationChannelDefinition) {
        val intent = Intent()
        // This settings action only exists from API 26, together with the channel id extra.
        intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, app.appVersionInfo.packageName)
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.channelId)
        app.activity.startActivity(intent)
    }

    override fun logNotifications(message:String) {
        logNotifications(LogSubTagNotification.Common, message)
    }

    /**
     * The snapshot is taken on every API level, but the log entry, and with it the caller's
     * logAction passed to appLog.info, only happens on API R and later.
     */
    override fun logNotifications(logSubTag: LogSubTagNotification, message:String, logAction: (AppLogBuilder) -> Unit) {
        val activeNotifications: List<StatusBarNotification> = getAppActiveNotifications()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            appLog.info(
                logSubTag,
                message + "\nActive notifications: " + activeNotifications.size + "\n"
                        + activeNotifications.joinToString(separator = "\n") {
                   """|id=${it.id}: title=${title(it)}, tag=${it.tag}
                    |  postTime=${it.postTime}
                    |  title=${title(it)}
                    |  text=${text(it)}
                    |  tag=${it.tag}
                    |  key=${it.key}
                    |  groupKey=${it.groupKey}
                    |  isAppGroup=${it.isAppGroup}
                    |  isGroup=${it.isGroup}
                    |  isOngoing=${it.isOngoing}
                    |  isClearable=${it.isClearable}
                    |  opPkg=${it.opPkg}
                    |  packageName=${it.packageName}
                    |  uid=${it.uid}
                    |  user=${it.user}
                    |  overrideGroupKey=${it.overrideGroupKey}
                    |  notification.tickerText=${it.notification.tickerText}
                    |  notification.settingsText=${it.notification.settingsText}
                    |  notification.color=${it.notification.color}
                    |  notification.locusId=${it.notification.locusId}
                    |  notification.channelId=${it.notification.channelId}
                    |  notification.category=${it.notification.category}
                    |  notification.group=${it.notification.group}
                    |  notification.badgeIconType=${it.notification.badgeIconType}
                    |  notification.number (of events)=${it.notification.number}
                    |  notification.iconLevel=${it.notification.iconLevel}
                    |  notification.sortKey=${it.notification.sortKey}
                    |  notification.groupAlertBehavior=${it.notification.groupAlertBehavior}
                    |  notification.visibility=${it.notification.visibility}
                    |  bundleKeys=
                    |    ${bundleKeyValues(it)}
                    |  """.trimMargin()
                    },
                logAction
            )
    }

    /**
     * Bundle.getString returns null when the key is missing or its value is not a String, and that
     * null is logged as the text "null".
     */
    private fun text(statusBarNotification: StatusBarNotification) : String =
        statusBarNotification.notification.extras.getString(Notification.EXTRA_TEXT)
            ?: "null"

    private fun title(statusBarNotification: StatusBarNotification) : String =
        statusBarNotification.notification?.extras?.getString(Notification.EXTRA_TITLE)
            ?: "null"

    private fun channelId(statusBarNotification: StatusBarNotification) : String =
        ( if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) statusBarNotification.notification?.channelId else null)
            ?: "<none>"

    private fun getExtras(statusBarNotification: StatusBarNotification) : Bundle? =
        statusBarNotification.notification?.extras

    /**
     * Each extras key is written with the value getObject returns for it, one per indented line,
     * and "null bundle" covers a missing notification or extras.
     */
    private fun bundleKeyValues(statusBarNotification: StatusBarNotification) : String =
        statusBarNotification.notification?.extras?.let {
            it.keySet()
                ?.joinToString(separator = ",\n    ") { key -> "$key -> ${it.getObject(key)}" }
        }
         ?: "null bundle"
}
