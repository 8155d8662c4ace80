/*
 * Holds a date and time as plain fields, with month 1-12, and converts it to and from Date,
 * Calendar and epoch values through TimeUtil. Every companion factory reads its fields from a
 * calendar in CET, so they describe CET wall time. toEpoch, toLocalDateTime and toCalendar pass
 * the fields to TimeUtil.of with no zone argument, and addDay builds a new instance through that
 * same path.
 */
package dk.pelvezo.androidbooking.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.util.StringUtil
import dk.pelvezo.util.TimeUtil
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.serialization.Serializable

/**
 * Simple date structure including time
 */
@Serializable
data class DateApp(
    val year: Int,
    val month: Int,
    val day: Int,

    /** 0-23 */
    val hour: Int,
    val minute: Int,
    val second: Int,

    ): ToStringCodeable {

    /** Epoch time in milliseconds */
    fun toEpoch() : Long = toLocalDateTime().time

    /**
     * Calendar.getInstance uses the default zone. Its instant is the same Date that
     * toLocalDateTime returns.
     */
    fun toCalendar(): Calendar = Calendar.getInstance().apply { time = TimeUtil.of(year, month, day, hour, minute, second) }

    /** @return A date instance placed in current time zone */
    fun toLocalDateTime(): Date {
        return TimeUtil.of(year, month, day, hour, minute, second)
    }

    /**
     * Unlike the overload above, the fields are read in the given zone.
     */
    fun toLocalDateTime(timeZone: TimeZone): Date {
        return TimeUtil.ofTimeZone(timeZone, year, month, day, hour, minute, second)
    }

    fun toFormattedDate(format: String): String {
        return TimeUtil.dateFormat(format).format(toLocalDateTime())
    }

    fun addDay(count: Int): DateApp {
        // The lenient CET calendar rolls a day past the month end into the next month and year.
        return createFromDateInCetTimeZone(TimeUtil.of(year, month, day + count, hour, minute, second))
    }

    /**
     * Each part after the year passes through twoDigits. The date and time are joined by one
     * space.
     */
    fun toStringSimple(): String {
        return "${year}-${twoDigits(month)}-${twoDigits(day)} ${twoDigits(hour)}:${twoDigits(minute)}:${twoDigits(second)}"
    }

    /**
     * trimMargin drops each line's indent up to and including the leading pipe.
     */
    override fun toString(): String {
        return """DateApp(
            |  year=$year,
            |  month=$month,
            |  day=$day,
            |  hour=$hour,
            |  minute=$minute,
            |  second=$second,
            |)""".trimMargin()
    }


    companion object {

        /**
         * This returns null only for a null input. Every caller passes a non-null Int field.
         */
        private fun twoDigits(value: Int?): String? {
            return value?.let { StringUtil.twoDigits(it.toLong()) }
        }

        fun tomorrow(): DateApp {
            return createFromDateInCetTimeZone(TimeUtil.tomorrow().time)
        }

        fun now(): DateApp {
            return createFromDateInCetTimeZone(Date())
        }

        /**
         * The instant's fields are read in CET, whatever the device time zone is.
         */
        fun createFromEpochCet(timestamp: Long): DateApp {
            val calendar: Calendar = Calendar.getInstance().apply {
                timeZone = TimeUtil.CET()
                timeInMillis = timestamp
            }
            return createWithCalendar(calendar)
        }

        fun createFromDateInCetTimeZone(date: Date): DateApp {
            return createWithCalendar(TimeUtil.calendarCetTimeZoneFromDate(date))
        }

        /**
         * @param calendar Calendar data must have CET time zone
         */
        private fun createWithCalendar(calendar: Calendar): DateApp {
            // Calendar.MONTH counts from 0, so adding 1 stores January as 1. HOUR_OF_DAY is the
            // 24-hour field.
            return DateApp(
                year = calendar.get(Calendar.YEAR),
                month = calendar.get(Calendar.MONTH) + 1,
                day = calendar.get(Calendar.DAY_OF_MONTH),
                hour = calendar.get(Calendar.HOUR_OF_DAY),
                minute = calendar.get(Calendar.MINUTE),
                second = calendar.get(Calendar.SECOND),
            )
        }

    }

}
