/*
 * A serializable log record in which only timestamp is required and every other field defaults to
 * null.
 */
package dk.pelvezo.androidbooking.server.app.apimodel.appLog

import kotlinx.serialization.Serializable

@Serializable
class LogEntryDto(
    val timestamp: Long,
    val className: String?=null,
    val lineNo: Int?=null,
    val map: Map<String,String>?=null,
    val message: String?=null,
    val logLevel: LogLevel?=null
)
