/*
 * Reads today's date in the device's default time zone, checks how recent a date is, and converts
 * java.util.Date values to kotlinx LocalDate.
 */
package dk.pelvezo.androidbooking.extensions

import dk.pelvezo.util.TimeUtilKotlin
import java.util.Date
import kotlin.time.Duration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn

//// Kotlin date-time

fun nowInLocalDate() : LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())

/**
 * Compares whole-day offsets from today: a date 3 days ago gives -3 and passes for 3 days, 4 days
 * ago gives -4 and fails; future dates always pass.
 */
infix fun LocalDate.isDateMoreRecentThan(duration: Duration): Boolean =
    (Clock.System.todayIn(TimeZone.currentSystemDefault()).daysUntil(this) >= -duration.inWholeDays)




/**
 * Uses the TimeUtilKotlin.CET zone rather than the system default, so near midnight the result can
 * differ from nowInLocalDate.
 */
fun Date.toKotlinLocalDate(): LocalDate = Instant.fromEpochMilliseconds(epochMilliseconds = this.time).toLocalDateTime(TimeUtilKotlin.CET).date
