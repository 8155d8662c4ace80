/*
 * Holds a calendar date and time as separate serializable fields and converts to and from
 * java.util.Date. createFromDate reads each field of a Date through a Calendar in the default time
 * zone, while toLocalDateTime and toEpoch rebuild a Date through TimeUtil.of. toString gives a
 * readable timestamp, and toStringCode gives Kotlin constructor source text.
 */
package dk.pelvezo.androidbooking.server.common.apimodel

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.util.StringUtil
import dk.pelvezo.util.TimeUtil
import java.util.Calendar
import java.util.Date
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Hour and minute are always written, even at 0, while second is written or skipped according to
 * the format's default-encoding setting.
 */
@Serializable
data class DateAppDto(
    val year: Int,
    val month: Int,
    val day: Int,
    @EncodeDefault val hour: Int = 0,
    @EncodeDefault val minute: Int = 0,
    val second: Int = 0,
) : ToStringCodeable {

    fun toEpoch(): Long = toLocalDateTime().time

    fun toLocalDateTime(): Date {
        return TimeUtil.of(year, month, day, hour, minute, second)
    }

    override fun toString(): String {
        return "$year-${twoDigits(month)}-${twoDigits(day)} ${twoDigits(hour)}:${twoDigits(minute)}:${twoDigits(second)}"
    }

    override fun toStringCode() = """DateAppDto(
            year = $year,
            month = $month,
            day = $day,
            hour = $hour,
            minute = $minute,
            second = $second,
        )""".trimIndent()

    companion object {
        fun twoDigits(value: Int?): String? = value?.let { StringUtil.twoDigits(it.toLong()) }
        fun now() = createFromDate(Date())
        fun createFromDate(date: Date): DateAppDto {
            val cal = Calendar.getInstance()
            cal.time = date
            // Calendar.MONTH counts from 0, so adding 1 stores January as 1.
            return DateAppDto(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH),
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                cal.get(Calendar.SECOND)
            )
        }
    }
}
