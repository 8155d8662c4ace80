package dk.pelvezo.androidbooking.appLogService.appLog

/** [LogSubTag] list for [LogTag.AppTransfer] */
enum class LogSubTagAppTransfer : LogSubTag {
    Decode, Query
    /**
     * The semicolon on its own line ends the entries; the member below needs it.
     */
    ;

    // should always be same as the Tag enum
    override val logTag get() = LogTag.AppTransfer
}
