/*
 * Copies every AppLogEntry field into the server API's LogEntryDto in constructor order, using
 * timestampServer as the time.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

import dk.pelvezo.androidbooking.appLogService.appLog.model.AppLogEntry
import dk.pelvezo.androidbooking.server.app.apimodel.appLog.LogEntryDto

fun AppLogEntry.toDto(): LogEntryDto =
    LogEntryDto(
            this.timestampServer,
            this.className,
            this.lineNo,
            this.map,
            this.message,
            this.logLevel
    )
