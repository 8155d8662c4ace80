package dk.pelvezo.androidbooking.service.notification

/**
 * Groups channels for deciding on the use of the foreground service
 */
enum class NotificationChannelSubgroupDefinition(val group: NotificationChannelGroupDefinition)
{
    /**
     * Both subgroups share one group. The subgroup only affects the foreground-service decision.
     */
    QueueAndBooking( group = NotificationChannelGroupDefinition.Taxifix ),
    Civic( group = NotificationChannelGroupDefinition.Taxifix ),
}
