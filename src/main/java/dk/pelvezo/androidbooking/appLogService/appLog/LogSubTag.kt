package dk.pelvezo.androidbooking.appLogService.appLog

/**
 * A "second level" from [LogTag]. It is a "category"/group within the parent [LogTag]
 *
 * Add a new list depending on area/group
 */
sealed interface LogSubTag {
    /**
     * Enum implementers fill this from Enum.name, so renaming an entry changes the value.
     */
    val name: String
    val logTag: LogTag
}
