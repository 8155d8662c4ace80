/*
 * Declares the notification operations the rest of the app calls. These are showing and removing a
 * NotificationDefinition, requesting the post permission, checking channel support and opening a
 * channel's system settings.
 */
package dk.pelvezo.androidbooking.service.notification

import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.gui.viewmodel.notification.NotificationDefinition

interface NotificationService
{
    fun removeNotification(definition: NotificationDefinition)

    // ---------------------------------------------------------------------------------------------
    // Notification channels
    // ---------------------------------------------------------------------------------------------

    fun isNotificationChannelsSupportedByAndroid(): Boolean

    fun openAndroidChannelSettings(app: ActComponent, channel: NotificationChannelDefinition)

    fun requestNotificationPermission()

    fun createNotification(definition: NotificationDefinition)
}
