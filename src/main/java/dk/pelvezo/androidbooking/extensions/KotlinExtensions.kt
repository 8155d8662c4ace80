/*
 * Gathers top-level extension helpers for time and duration formatting, Date arithmetic,
 * null-guarded calls, conditional value replacement, list removal and clearing, and string slicing
 * that returns null instead of throwing. Formatting and filtering are handed to TimeUtil,
 * TimeUtilKotlin and StringUtil. The helpers share no state, but the Calendar-based ones use the
 * default time zone and the age checks read the system clock on each call.
 */
package dk.pelvezo.androidbooking.extensions

import androidx.databinding.ObservableList
import dk.pelvezo.util.StringUtil
import dk.pelvezo.util.TimeUtil
import dk.pelvezo.util.TimeUtilKotlin
import java.util.Date
import kotlinx.datetime.Instant
import kotlinx.datetime.toLocalDateTime
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

//
// toXyz
//
fun Throwable.toAppLogField() = "${this.javaClass.simpleName} ${this.message}"
/**
 * The receiver is taken as epoch milliseconds and converted to a local date-time in the CET zone.
 */
fun Long.toLocalDateTimeAsEpochTimestampCet() = Instant.fromEpochMilliseconds(this).toLocalDateTime(TimeUtilKotlin.CET)
fun Long.toStringAsEpochTimestamp(format: String = "dd-MM-yyyy HH:mm:ss.SSS") = TimeUtil.formatTimestamp(this, format)

/** Adds ' s' suffix if less than a minute, or uses 'mm:ss' if less than an hour. Adds milliseconds always. */
fun Long.toStringAsDuration(): String {
	// The sign is split off so the pattern only ever formats a non-negative value.
	val sign = if (this < 0L) "-" else ""
	val absolute = abs(this)
	val (format, suffix) = when {
		absolute < 60000L -> "ss.SSS" to " s"
		absolute < 3600000L -> "mm:ss.SSS" to ""
		else -> "mm:ss.SSS" to ""
	}
	// The patterns have no hour field, so whole hours are prefixed separately: 3,725,000 ms gives
	// 3725000 / 3600000 = 1, so the prefix is "01:". It is padded to at least two digits, and 100
	// or more hours give three.
	val hours = if (absolute >= 3600000L) (absolute / 3600000L).toString().padStart(2, '0') + ":" else ""
	return sign + hours + TimeUtil.dateFormat(format).format(absolute) + suffix
}
/**
 * Any fraction of a minute counts as a whole one: 61 s is about 1.017 min, which gives 2. Exactly
 * 60 s gives 1.
 */
val Duration.inWholeMinutesRoundUp get() = ceil(this.toDouble(DurationUnit.MINUTES)).toLong()
/**
 * Gives the milliseconds past the last whole minute: 150,000 ms minus 2 × 60,000 leaves 30,000 ms.
 * Because inWholeMinutes truncates toward zero, a negative duration gives a zero or negative
 * remainder.
 */
val Duration.remainingTimeTillNextMinuteChange get() = (this.inWholeMilliseconds - (this.inWholeMinutes * 60000)).toDuration(DurationUnit.MILLISECONDS)


//
// Date manipulation
//
fun Date.formatted(format: String): String = TimeUtil.formatter(format).format(this)
/**
 * A new Calendar is built on each call, so the receiver Date is never mutated.
 */
fun Date.toCalendar() = java.util.Calendar.getInstance().apply { time = this@toCalendar }
/**
 * Calendar.add carries overflow into the hour and day fields, and negative values subtract.
 */
fun Date.plusMinutes(minutes: Int): Date = toCalendar().apply { add(java.util.Calendar.MINUTE, minutes) }.time
fun Date.plusSeconds(seconds: Int): Date = toCalendar().apply { add(java.util.Calendar.SECOND, seconds) }.time
/**
 * An equal date is not before minDate, so the receiver is returned.
 */
fun Date.coerceNoEarlierThan(minDate: Date): Date = if (this.before(minDate)) minDate else this

/**
 * Gives "" when the receiver is null or when the block returns null.
 */
inline fun String?.letOrEmpty(block: (String) -> String?): String = this?.let { block(it) }.orEmpty()

inline fun <T> T.replaceIf(useBlockResult: (T) -> Boolean, block: (T) -> T): T = if (useBlockResult(this)) block(this) else this
inline fun <T> T.replaceWithIf(defaultValue: T, useBlockResult: (T) -> Boolean): T = if (useBlockResult(this)) defaultValue else this
inline fun <T> T.replaceIf(useBlockResult: Boolean, block: (T) -> T): T = if (useBlockResult) block(this) else this

// When no T is null -----------------------------------------------------------------------------------------------------------------------------
inline fun <R, A, B> whenNoNulls(p1: A?, p2: B?, function: (A, B) -> R): R? = if (p1 != null && p2 != null) function(p1, p2) else null
/**
 * Each overload calls function only when every argument is non-null. A null result is therefore
 * ambiguous when function itself can return null.
 */
inline fun <R, A, B, C> whenNoNulls(p1: A?, p2: B?, p3: C?, function: (A, B, C) -> R): R? = if (p1 != null && p2 != null && p3 != null) function(p1, p2, p3) else null
inline fun <R, A, B, C, D> whenNoNulls(p1: A?, p2: B?, p3: C?, p4: D?, function: (A, B, C, D) -> R): R? = if (p1 != null && p2 != null && p3 != null && p4 != null) function(p1, p2, p3, p4) else null
inline fun <R, A, B, C, D, E> whenNoNulls(p1: A?, p2: B?, p3: C?, p4: D?, p5: E?, function: ((A, B, C, D, E) -> R)): R? = if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null) function(p1, p2, p3, p4, p5) else null

@Deprecated(message = "Remember any", replaceWith = ReplaceWith("any"))
inline fun <T> Iterable<T>.contains(predicate: (T) -> Boolean): Boolean {
	return any(predicate)
}

// === An item of a list can be removed _and processed_ (during remove) conveniently with an delete extension  ===============================
/** Removes every item of this list for which predicate matches. */
fun <T> MutableList<T>.removeMatchingItem(predicate: (T) -> Boolean) {
	// Removal goes through the iterator, because removing from the list while iterating it throws
	// ConcurrentModificationException.
	val iterator = this.iterator()
	while (iterator.hasNext()) {
		if (predicate(iterator.next())) {
			iterator.remove()
		}
	}
}
/**
 * A snapshot is taken before clearing, so action runs on every old item, and items that action
 * adds stay in the list.
 */
fun <T> MutableList<T>.forEachAndClear(action: (T) -> Unit) = toList().also { this.clear() }.forEach(action)
fun <T> MutableList<T>.iterateAndClear(action: (T) -> Unit) = toList().also { this.clear() }.forEach(action)
/**
 * The list must be non-empty: an empty one has lastIndex -1, and removeAt throws.
 */
fun <T> MutableList<T>.removeLastBnr() = this.removeAt(this.lastIndex)
fun <T> ObservableList<T>.removeLastBnr() = this.removeAt(this.lastIndex)

// String ----------------------------------------------------------------
fun String.filterAz() = StringUtil.filterAz(this)
fun String.filterNonExtendedAscii() = StringUtil.filterNonExtendedAscii(this)

/**
 * A null receiver yields count. Otherwise the value is raised to at least count, so 3 with count 5
 * gives 5.
 */
fun Int?.coerceAtLeastOrDefault(count: Int) = if (this != null) this.coerceAtLeast(count) else count
fun Int?.coerceAtMostOrDefault(count: Int) = if (this != null) this.coerceAtMost(count) else count



//
// Not-null checked
//

// String conditioned take, takeLast ----------------------------------------------------------------
fun String.takeOrNull(count: Int): String? = if (this.length >= count) this.take(count) else null
/**
 * Returns null when the string is shorter than count. A string of exactly count characters is
 * returned whole.
 */
fun String.takeLastOrNull(count: Int): String? = if (this.length >= count) this.takeLast(count) else null

/** Replaces missing String.substring(startIndex: Int, endRelativeIndexToLast: Int): String for CharSequence */
fun CharSequence.substringRelativeToEnd(start: Int, endRelative: Int): String = this.subSequence(start, this.length - endRelative).toString()
/**
 * For "abcdef" with start 1 and endRelative 2, this gives "bcd". It returns null when start +
 * endRelative exceeds the length, and "" when they are equal.
 */
fun CharSequence.substringRelativeToEndLengthChecked(start: Int, endRelative: Int): String? = when {
	this.length >= (start + endRelative) -> this.subSequence(start, this.length - endRelative).toString()
	else -> null
}



/**
 * Also yields null when action itself returns null.
 */
inline fun <T> Boolean.whenTrue(action: () -> T): T? = if (this) action() else null
inline fun <T> Boolean.whenFalse(action: () -> T): T? = if (!this) action() else null
/**
 * Returns the receiver unchanged, so the Boolean can keep being used in a chain.
 */
inline fun Boolean.alsoWhenTrue(action: () -> Unit) = this.also { if (this) action() }
inline fun Boolean.alsoWhenFalse(action: () -> Unit) = this.also { if (!this) action() }

/**
 * Every matching element is replaced, not just the first, and a new list is returned.
 */
inline fun <T> List<T>.replace(newValue: T, block: (T) -> Boolean): List<T> = map { if (block(it)) newValue else it }

//
// Time
//
fun Long.isOlderThan(duration: Long) = this + duration < System.currentTimeMillis()
/**
 * The receiver is an epoch-millisecond timestamp. When timestamp + duration equals the current
 * time exactly, both checks are false.
 */
fun Long.isMoreRecentThan(duration: Long) = this + duration > System.currentTimeMillis()
