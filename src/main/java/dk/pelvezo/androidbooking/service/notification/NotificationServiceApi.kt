/*
 * Declares the two calls that show or remove a notification; the show call also says whether the
 * foreground service may be used.
 */
package dk.pelvezo.androidbooking.service.notification

import dk.pelvezo.androidbooking.gui.viewmodel.notification.NotificationDefinition

interface NotificationServiceApi
{
    fun removeNotificationViaService(definition: NotificationDefinition)
    fun initiateShowNotification(definition: NotificationDefinition, allowForegroundChannelGroup: Boolean)
}
