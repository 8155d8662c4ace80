/*
 * A serializable log entry with a client timestamp, message, level, source class and line, and an
 * optional string map; it derives a server-side time from an optional delta and prints itself as
 * Kotlin-like constructor code.
 */
package dk.pelvezo.androidbooking.appLogService.appLog.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.toStringCodeStr
import dk.pelvezo.androidbooking.serializers.PersistentMapSerializer
import dk.pelvezo.androidbooking.server.app.apimodel.appLog.LogLevel
import kotlinx.collections.immutable.PersistentMap
import kotlinx.serialization.Serializable

/**
 * The optional map goes through PersistentMapSerializer; toString wraps the message in triple
 * quotes and prints a null map as null.
 */
@Serializable
data class AppLogEntry(
    val timestamp: Long,
    val message: String,
    val timestampDelta: Long? = null,
    val logLevel: LogLevel,
    val className: String,
    val lineNo: Int,
    @Serializable(PersistentMapSerializer::class)
    val map: PersistentMap<String, String>? = null,
) : ToStringCodeable {
    /**
     * A null delta counts as zero: timestamp 1000 with delta 250 gives 750, and with no delta
     * gives 1000.
     */
    val timestampServer get() = timestamp - (timestampDelta ?: 0L)

    // Renders the entry as Kotlin-like source code
    override fun toString(): String = """AppLogEntry(
            |  timestamp=${timestamp}L,
            |  message=${"\"\"\""}$message${"\"\"\""},
            |  timestampDelta=${timestampDelta?.let { "${it}L" } ?: "null"},
            |  logLevel=${logLevel::class.simpleName}.${logLevel.name},
            |  className="$className",
            |  lineNo=$lineNo,
            |  map=${map?.let { it.toStringCodeStr() } ?: null},
            |)""".trimMargin()

}
