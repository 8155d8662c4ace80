/*
 * Reads log records stored in an older serialized shape and converts each into an AppLogEntry.
 */
package dk.pelvezo.androidbooking.storage.legacy.appLog

import dk.pelvezo.androidbooking.appLogService.appLog.model.AppLogEntry
import dk.pelvezo.androidbooking.server.app.apimodel.appLog.LogLevel
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.serialization.Serializable

/**
 * Defaults let stored records missing later fields still deserialize, as INFO with blank class and
 * line zero.
 */
@Serializable
data class LogEntryLegacy(
    val timestamp: Long,
    val message: String,
    val timestampDelta: Long? = null,
    val logLevel: LogLevel = LogLevel.INFO,
    val className: String = "",
    val lineNo: Int = 0,
    val map: Map<String, String>? = null,
) {
    /**
     * A null map stays null instead of becoming empty.
     */
    fun toLogEntry() = AppLogEntry(
        timestamp = timestamp,
        message = message,
        timestampDelta = timestampDelta,
        logLevel = logLevel,
        className = className,
        lineNo = lineNo,
        map = map?.toPersistentMap()
    )
}
