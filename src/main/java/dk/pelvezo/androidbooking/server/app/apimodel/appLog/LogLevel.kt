/*
 * Lists the severity levels a LogEntryDto can carry, from TRACE up to ERROR.
 */
package dk.pelvezo.androidbooking.server.app.apimodel.appLog

enum class LogLevel
{
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR;
}
