/*
 * Serializable reply holding one timestamp, which defaults to zero when missing.
 */
package dk.pelvezo.androidbooking.server.app.apimodel.timeSync

import kotlinx.serialization.Serializable

@Serializable
data class TimeResponse(
    val timestamp: Long = 0,
)
