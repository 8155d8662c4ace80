package dk.pelvezo.androidbooking.appLogService.appLog

/**
 * Runs the left builder step, then the right; a later step overwrites any key both set.
 */
operator fun ((AppLogBuilder) -> Unit).plus(extra: (AppLogBuilder) -> Unit): (AppLogBuilder) -> Unit = { this(it); extra(it) }
