/*
 * Pairs a notification id with copied fields of its definition in a form kotlinx.serialization can
 * encode.
 */
package dk.pelvezo.androidbooking.service.notification

import dk.pelvezo.androidbooking.gui.viewmodel.notification.NotificationDefinition
import kotlinx.serialization.Serializable

@Serializable
data class NotificationStateWithId(
    val definitionId: String,
    val notificationId: Int,
    val definitionName: String,
    val useForegroundService: Boolean,
    val bitmapProgressForCache: Int?
) {
    /**
     * Builds the snapshot from a definition, so later changes to that definition are not reflected
     * here.
     */
    constructor(id: Int, definition: NotificationDefinition) : this(
        definitionId = definition.id,
        notificationId = id,
        definitionName = definition.name,
        useForegroundService = definition.useForegroundService,
        bitmapProgressForCache = definition.bitmapProgressForCache
    )
}
