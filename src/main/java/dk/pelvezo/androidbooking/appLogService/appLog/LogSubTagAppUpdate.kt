package dk.pelvezo.androidbooking.appLogService.appLog

/** [LogSubTag] list for [LogTag.AppUpdate] */
enum class LogSubTagAppUpdate : LogSubTag {
    /**
     * Each entry name becomes name as written, including the V5 or V6 part.
     */
    MigrateV5User, MigrateV5ActiveBooking, MigrateV5Trips, MigrateV5SavedAddresses,

    MigrateV6, MigrateV6ToProfile,

    ;

    // should always be same as the Tag enum
    override val logTag get() = LogTag.AppUpdate
}
