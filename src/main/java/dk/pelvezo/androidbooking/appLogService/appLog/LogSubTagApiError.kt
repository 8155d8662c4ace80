package dk.pelvezo.androidbooking.appLogService.appLog

enum class LogSubTagApiError: LogSubTag {
    Todo,
    ;
    /**
     * The parent tag is fixed per enum, not per entry; this holds for all entries.
     */
    override val logTag get() = LogTag.ApiError
}
