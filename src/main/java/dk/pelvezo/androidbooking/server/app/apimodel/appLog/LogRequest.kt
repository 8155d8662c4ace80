/*
 * Bundles log entries with an app version name and numeric version code.
 */
package dk.pelvezo.androidbooking.server.app.apimodel.appLog

import kotlinx.serialization.Serializable

@Serializable
class LogRequest(
    val logs: List<LogEntryDto>,
    val appVersionName: String,
    val appVersionCode: Long
)
