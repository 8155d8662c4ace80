/*
 * Builds java.text formatters and java.util Date and Calendar values. Most of them pass through
 * withCetTimezone or the CET() zone. No state is shared: each call creates a new SimpleDateFormat
 * or Calendar, so callers may change what they get back. Some members use the JVM default zone
 * instead. These are timeFormat, the no-argument dateFormat, asCalendar, tomorrow,
 * roundUpToMinutes and dateOf, so results from these and from the CET helpers can differ for the
 * same instant.
 */
package dk.pelvezo.util

import dk.pelvezo.androidbooking.extensions.withCetTimezone
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ceil

@Deprecated("Use kotlinx.datetime dates in the future")
object TimeUtil
{
	// This is an Int, while the later constants are Long because they multiply by 60L.
	const val MILLI_PR_SEC = 1000
	const val MILLI_PR_MIN = MILLI_PR_SEC * 60L // 60000
	const val MILLI_PR_HOUR = MILLI_PR_MIN * 60L // 3600000
	const val MILLI_PR_DAY = MILLI_PR_HOUR * 24L // 86400000
	// Equals 604800000, which is 86400000 * 7.
	const val MILLI_PR_WEEK = MILLI_PR_DAY * 7

	const val FORMAT_DATE_YEAR_FIRST = "yyyy-MM-dd"
	const val FORMAT_DATE_TIME_YEAR_FIRST = "yyyy-MM-dd HH:mm:ss"

	const val FORMAT_DATE_DANISH = "dd-MM-yyyy"
	const val FORMAT_DATE_MONTH_ONLY_LONG = "MMMM"
	const val FORMAT_DATE_TIME = "$FORMAT_DATE_DANISH HH:mm:ss"
	const val FORMAT_DATE_TIME_WITH_MS = "$FORMAT_DATE_DANISH HH:mm:ss.SSS"
	const val FORMAT_DATE_TIME_HM = "$FORMAT_DATE_DANISH HH:mm"

	const val FORMAT_TIME_HH_MM = "HH:mm"
	const val FORMAT_TIME = "HH:mm:ss"
	const val FORMAT_TIME_DAY_LONG_MONTH = "d. MMMM"

	// Locale.ENGLISH is fixed here, so the text does not follow the device locale.
	fun currentTimeLogString(): String = SimpleDateFormat(FORMAT_TIME, Locale.ENGLISH).withCetTimezone().format(Date())

	private fun getLocale(): Locale = Locale.getDefault()

	@Deprecated("Use kotlinx.datetime dates in the future")
	fun timeFormat(): SimpleDateFormat = SimpleDateFormat(FORMAT_TIME_HH_MM, getLocale())

	@Deprecated("Use kotlinx.datetime dates in the future")
	fun timeFormatAtZone(zone: TimeZone): SimpleDateFormat = timeFormat().apply { timeZone = zone }

	@Deprecated("Use kotlinx.datetime dates in the future")
	fun dateFormat(): SimpleDateFormat = SimpleDateFormat(FORMAT_DATE_DANISH, getLocale())

	fun dateFormat(format: String): SimpleDateFormat = SimpleDateFormat(format, getLocale()).withCetTimezone()

	fun formatter(format: String): SimpleDateFormat = dateFormat(format)

	fun dateFormat(format: String, locale: Locale): SimpleDateFormat = SimpleDateFormat(format, locale).withCetTimezone()

	// The zone is assigned after withCetTimezone, so the passed zone takes effect.
	fun dateFormat(format: String, locale: Locale, zone: TimeZone): SimpleDateFormat = dateFormat(format, locale).apply { timeZone = zone }

	fun dateTimeFormat(): SimpleDateFormat = dateFormat(FORMAT_DATE_TIME_HM)

	// Each call builds a new formatter with the default locale that has passed through
	// withCetTimezone.
	fun formatTimestamp(timestamp: Long, pattern: String): String = dateFormat(pattern).format(Date(timestamp))
	fun formatTimestamp(date: Date, pattern: String): String = dateFormat(pattern).format(date)


	fun CET(): TimeZone = TimeZone.getTimeZone("CET")
	fun UTC(): TimeZone = TimeZone.getTimeZone("UTC")

	// The month argument is 1-based and is shifted to Calendar's 0-based month, so 1 becomes
	// JANUARY. clear() drops the current time first, leaving milliseconds at 0 and no leftover
	// fields. The zone is set before set() so the fields are read in that zone.
	fun ofTimeZone(timeZone: TimeZone, year: Int, month: Int, dayOfMonth: Int, hour: Int, minute: Int, second: Int): Date {
		return Calendar.getInstance().apply {
			clear()
			this.timeZone = timeZone
			set(year, month - 1, dayOfMonth, hour, minute, second)
		}.time
	}

	fun of(year: Int, month: Int, dayOfMonth: Int, hour: Int, minute: Int, second: Int): Date {
		// Same as ofTimeZone but on a CET calendar; clear() resets fields and keeps the CET zone.
		return calendarCetTimezone().apply {
			clear()
			set(year, month - 1, dayOfMonth, hour, minute, second)
		}.time
	}

	fun asDate(time: Long): Date = Date(time)
	fun asCalendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }
	fun asCalendar(timestamp: Long): Calendar = Calendar.getInstance().apply { timeInMillis = timestamp }

	// Adds one day to the current instant in the default zone and keeps the time of day.
	fun tomorrow(): Calendar = Calendar.getInstance().apply { time = Date(); add(Calendar.DAY_OF_MONTH, 1) }
	// The minute becomes the next multiple of minuteGrouping, and seconds and milliseconds become
	// 0. With grouping 15, minute 7 gives ceil(0.47) = 1, so 15. Minute 50 gives 60, which the
	// lenient Calendar rolls into the next hour. At 10:15:30 the minute stays 15 and the seconds
	// are dropped, so the result is 10:15:00.
	fun roundUpToMinutes(date: Date, minuteGrouping: Int): Date = Calendar.getInstance().apply {
		time = date
		set(Calendar.MINUTE, (ceil(get(Calendar.MINUTE).toFloat() / minuteGrouping).toInt() * minuteGrouping))
		set(Calendar.SECOND, 0)
		set(Calendar.MILLISECOND, 0)
	}.time

	// Returns epoch milliseconds, and the zone does not affect this number.
	fun currentTimestampCetTimezone() = currentDateCetTimezone().time

	fun currentDateCetTimezone(): Date = calendarCetTimezone().time
	// Setting time changes only the instant; field reads still use CET.
	fun calendarCetTimeZoneFromDate(date: Date): Calendar = calendarCetTimezone().apply { time = date }
	fun calendarCetTimezone(): Calendar {
		return Calendar.getInstance().apply {
			timeZone = CET()
		}
	}

	// Uses the default time zone, not CET:
	fun dateOf(day: Int, month: Int, year: Int): Date = Calendar.getInstance().apply { set(year, month - 1, day) }.time
}
