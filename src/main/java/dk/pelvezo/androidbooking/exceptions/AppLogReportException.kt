package dk.pelvezo.androidbooking.exceptions

/**
 * An exception that is only reported to the app log (with its stack trace and cause), never
 * thrown.
 */
class AppLogReportException(message: String? = null, t: Throwable? = null) : Exception(message, t) {
    constructor(t: Throwable) : this(t.toString(), t)
}
