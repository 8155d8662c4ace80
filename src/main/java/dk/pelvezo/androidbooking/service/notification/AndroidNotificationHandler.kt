/*
 * Defines the operations for inspecting, removing and logging the app's status bar notifications
 * and for opening a channel's system settings, so callers depend on this contract rather than on
 * one implementation.
 */
package dk.pelvezo.androidbooking.service.notification

import dk.pelvezo.androidbooking.appLogService.appLog.AppLogBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNotification
import dk.pelvezo.androidbooking.application.injection.ActComponent

interface AndroidNotificationHandler {
    fun removeNotificationByDefinitionId(definitionId: String)
    fun removeAllNotifications()
    fun removeAllLegacyNotifications(nativeTagSubstring:String?) : Boolean
    fun openAndroidChannelSettings(app: ActComponent, channel: NotificationChannelDefinition)
    fun isNotificationChannelsSupportedByAndroid() : Boolean
    fun logNotifications(message: String)
    /**
     * An implementation's override cannot redeclare this default, so callers that pass no
     * logAction get the empty lambda declared here.
     */
    fun logNotifications(logSubTag: LogSubTagNotification, message: String, logAction: (AppLogBuilder) -> Unit = {} )
}
