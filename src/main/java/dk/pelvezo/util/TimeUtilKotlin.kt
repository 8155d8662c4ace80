/*
 * Gives kotlinx.datetime counterparts of TimeUtil's pattern strings and zones, plus a formatter
 * for LocalDate. It holds no mutable state.
 */
package dk.pelvezo.util

import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.byUnicodePattern

object TimeUtilKotlin
{
	const val FORMAT_DATE_YEAR_FIRST = "yyyy-MM-dd"
	const val FORMAT_DATE_TIME_YEAR_FIRST = "yyyy-MM-dd HH:mm:ss"

	const val FORMAT_DATE_DANISH = "dd-MM-yyyy"
	const val FORMAT_DATE_MONTH_ONLY_LONG = "MMMM"
	const val FORMAT_DATE_TIME = "$FORMAT_DATE_DANISH HH:mm:ss"
	const val FORMAT_DATE_TIME_WITH_MS = "$FORMAT_DATE_DANISH HH:mm:ss.SSS"
	// Here the text is the same as FORMAT_DATE_TIME, seconds included.
	const val FORMAT_DATE_TIME_HM = "$FORMAT_DATE_DANISH HH:mm:ss"

	const val FORMAT_TIME_HH_MM = "HH:mm"
	const val FORMAT_TIME = "HH:mm:ss"
	const val FORMAT_TIME_DAY_LONG_MONTH = "d. MMMM"

	// A region zone, so the offset follows daylight saving.
	val CET: TimeZone = TimeZone.of("Europe/Paris")
	val UTC: FixedOffsetTimeZone = TimeZone.UTC

    // Builds a new format on each call. Only date letters fit a LocalDate format, so the time
    // patterns cannot be used here.
    fun formatDate(date: LocalDate, pattern: String): String =
        date.format(LocalDate.Format {
            byUnicodePattern(pattern)
        })
}
