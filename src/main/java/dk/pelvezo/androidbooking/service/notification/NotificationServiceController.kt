/*
 * Declares what the foreground notification service needs from its controller. That covers
 * coroutine jobs keyed by string, the current state for a definition, and another foreground
 * notification left after one is removed. It also covers the running service instance and
 * callbacks for the service's create, destroy and start-command events.
 */
package dk.pelvezo.androidbooking.service.notification

import dk.pelvezo.androidbooking.androidservice.NotificationUpdateAndroidForegroundService
import dk.pelvezo.androidbooking.gui.viewmodel.notification.NotificationDefinition
import kotlinx.coroutines.Job

interface NotificationServiceController
{
    val activeJobsByDefinitionMap: Map<String, Job>

    fun getOtherCurrentForegroundNotification(definitionToRemove: NotificationDefinition) : NotificationDefinition?
    fun getCurrentNotificationState(definition: NotificationDefinition) : NotificationStateWithId?



    var runningService: NotificationUpdateAndroidForegroundService?

    // ---------------------------------------------------------------------------------------------
    // Service lifecycle / events
    // ---------------------------------------------------------------------------------------------

    fun onCreateService(service: NotificationUpdateAndroidForegroundService)

    fun onDestroyService(serviceId: Int)

    fun onServiceStartCommand(service: NotificationUpdateAndroidForegroundService, definitionId: String, show: Boolean, startId: Int)
}
