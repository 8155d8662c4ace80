/*
 * Lists, for each subgroup, the channels checked before the foreground service is allowed, and
 * maps a channel to its master channel, which is currently the channel itself.
 */
@file:JvmName("NotificationChannelSubgroupDefinitionKt")

package dk.pelvezo.androidbooking.service.notification

/**
 * Channels in the subgroup that may be shown via the foreground service
 */
val NotificationChannelSubgroupDefinition.foregroundChannelsInGroup: List<NotificationChannelDefinition>
    get() {

        return when (this) {
            NotificationChannelSubgroupDefinition.QueueAndBooking -> listOf(
                NotificationChannelDefinition.QueueAndBooking,
            )
            NotificationChannelSubgroupDefinition.Civic -> listOf(NotificationChannelDefinition.Civic)
        }
    }

fun NotificationChannelDefinition.toMasterChannel() : NotificationChannelDefinition =  this
