/*
 * Enumerates the app's notification channels. Each one has an id, name and description resources,
 * and a subgroup through which its group is found. importance is applied when channels are created
 * on Android 8 and later, and legacyPriority gives the matching per-notification priority for
 * older versions.
 */
package dk.pelvezo.androidbooking.service.notification

import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import dk.pelvezo.androidbooking.R

enum class NotificationChannelDefinition(val channelId: String,
                                         @StringRes val nameId: Int, @StringRes val descriptionId: Int,
                                         val subgroup: NotificationChannelSubgroupDefinition
)
{
    QueueAndBooking(      "app-booking",
                          R.string.Notifications_Channel_BookingAndQueue_name,
                          R.string.Notifications_Channel_BookingAndQueue_description,
                          subgroup = NotificationChannelSubgroupDefinition.QueueAndBooking,
    ),
    Civic("civic-booking",
          R.string.Notifications_Channel_Civic_name,
          R.string.Notifications_Channel_Civic_description,
          subgroup = NotificationChannelSubgroupDefinition.Civic );

    /**
     * Derived through the subgroup; both current channels end in the Taxifix group.
     */
    val group: NotificationChannelGroupDefinition
        get() = subgroup.group

    // Channel importance on Android >= 26
    val importance: Int
        get() = when (this) {
            // QueueAndBooking gets the top level and Civic one step lower; Android keeps the level
            // of a channel id that already exists, so changing this only reaches new channels.
            QueueAndBooking -> NotificationManagerCompat.IMPORTANCE_MAX
            Civic -> NotificationManagerCompat.IMPORTANCE_HIGH
        }

    // Notification priority on Android < 26
    val legacyPriority: Int
        get() = when (this) {
            QueueAndBooking -> NotificationCompat.PRIORITY_MAX
            Civic -> NotificationCompat.PRIORITY_HIGH
        }
}
