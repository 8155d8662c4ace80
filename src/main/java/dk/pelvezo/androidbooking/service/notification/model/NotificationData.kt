/*
 * Holds serializable notification states keyed by definition id, and both helpers return new maps
 * that leave this one unchanged.
 */
package dk.pelvezo.androidbooking.service.notification.model

import dk.pelvezo.androidbooking.service.notification.NotificationStateWithId
import kotlinx.serialization.Serializable

@Serializable
data class NotificationData(
    val notificationStateMap: Map<String, NotificationStateWithId> = mapOf()
) {
    /**
     * A state whose definitionId is already a key replaces the old entry.
     */
    fun addedNotification(notificationState: NotificationStateWithId) =
        notificationStateMap + (notificationState.definitionId to notificationState)

    fun removedNotification(definitionId: String) = notificationStateMap - definitionId
}
