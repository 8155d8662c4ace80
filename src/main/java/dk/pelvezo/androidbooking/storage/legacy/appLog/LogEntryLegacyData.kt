/*
 * Defines a kotlinx-serializable record of log entries, a crash flag and a deprecated time offset.
 */
package dk.pelvezo.androidbooking.storage.legacy.appLog

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding input that omits any of them still succeeds.
 */
@Serializable
data class LogEntryLegacyData(
	val list: List<LogEntryLegacy> = ArrayList(),
	val isCrashedSinceLastShip: Boolean = false,
	@Deprecated("Unused, included for completeness of decode")
	val timeDeltaMsPhoneAheadOfServer: Long? = null
)
