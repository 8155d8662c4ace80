package dk.pelvezo.androidbooking.appLogService.appLog

/** [LogSubTag] list for [LogTag.BookingBuilder] */
enum class LogSubTagBookingBuilder : LogSubTag {
    /**
     * Queue also exists in LogSubTagCloudPush; logTag keeps the two entries apart.
     */
    MainCoordinator, InfoBarQueueBanner,
    ViewUpdates, Product, Business, Book, Queue, Destroy,

    QueueServerUnreachable,
    ;

    // should always be same as the Tag enum
    override val logTag get() = LogTag.BookingBuilder
}
