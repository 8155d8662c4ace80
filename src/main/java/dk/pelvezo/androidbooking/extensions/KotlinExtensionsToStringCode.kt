/*
 * Turns values into Kotlin source text that would rebuild them: strings get quotes, Long and Float
 * get suffixes, dates become parse calls, and collections and maps become listOf, setOf or mapOf
 * calls with one element per line. Most nullable receivers give the text "null", but the
 * LocalDateTime, LocalDate, Instant and enum versions return null itself. Types that implement
 * ToStringCodeable supply their own text.
 */
package dk.pelvezo.androidbooking.extensions

import kotlinx.collections.immutable.PersistentList
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import java.util.SortedSet

fun Any?.toStringIsNull() = if (this != null) " != null" else " is null"

fun <T : Enum<T>> T.enumToStringCode() = this::class.simpleName + "." + this.name

fun CharSequence?.toStringCode() = this?.let { "\"$it\"" } ?: "null"

fun CharSequence?.toStringCodeRaw() = this?.let { "\"\"\"$it\"\"\"" } ?: "null"

/**
 * Kotlin's toString on a null receiver gives "null", so 5 becomes "5" and null becomes "null".
 */
fun Int?.toStringCode() = this.toString()

/**
 * The L suffix keeps the value a Long when pasted back: 7 becomes "7L".
 */
fun Long?.toStringCode() = this?.let { "${it}L" } ?: "null"

fun Float?.toStringCode() = this?.let { "${it}f" } ?: "null"

fun Boolean?.toStringCode() = this.toString()

/**
 * Unlike the CharSequence version, a null receiver returns null, not the text "null".
 */
fun LocalDateTime?.toStringCode() = this?.let { "LocalDateTime.parse(\"$it\")" }

fun LocalDate?.toStringCode() = this?.let { "LocalDate.parse(\"$it\")" }

/**
 * Only epoch milliseconds are written, so any precision finer than a millisecond is dropped.
 */
fun Instant?.toStringCode() = this?.let { "Instant.fromEpochMilliseconds(${it.toEpochMilliseconds()})" }

/**
 * Inside the let, the interface's member toStringCode is called, because a member wins over an
 * extension.
 */
fun ToStringCodeable?.toStringCode() = this?.toStringCode() ?: "null"

// Generics

private fun joinElement(element: Any) = when (element) {
	is String -> "\"$element\""
	else -> element.toString()
}

/**
 * Only String elements get quotes; others use plain toString. For example, a list of "a" and 1
 * becomes persistentListOf("a",\n1).
 */
fun PersistentList<Any>.toStringCode() =
	"persistentListOf(${joinToString(",\n") { joinElement(it) }})"

fun List<Any>.toStringCode() =
	"listOf(${joinToString(",\n") { joinElement(it) }})"

fun List<Any>.toStringCodeMutable() =
	"mutableListOf(${joinToString(",\n") { joinElement(it) }})"

fun Set<Any>.toStringCodeMutable() =
	"mutableSetOf(${joinToString(",\n") { joinElement(it) }})"

fun SortedSet<out Any>.toStringCodeSortedSet() =
	"sortedSetOf(${joinToString(",\n") { joinElement(it) }})"

// Enums

fun <T : Enum<T>> T?.toStringCode() = this?.let { "${it::class.simpleName}.${it.name}" }

// Specific types

fun Set<String>.toStringCode(newline: String = "\n") =
	"setOf(${joinToString(",$newline") { "\"$it\"" }})"

/**
 * Keys use their own toStringCode and values are written as plain numbers. For example, a key
 * rendered as K with value 3 gives "K to 3".
 */
fun Map<out ToStringCodeable, Int>?.toStringCodeCInt() =
	this?.let { "mapOf(${entries.joinToString(",\n") { "${it.key.toStringCode()} to ${it.value}" }})" } ?: "null"

fun Map<out ToStringCodeable, ToStringCodeable>?.toStringCode() =
	this?.let { "mapOf(${entries.joinToString(",\n") { "${it.key.toStringCode()} to ${it.value.toStringCode()}" }})" } ?: "null"

fun Map<String, ToStringCodeable>?.toStringCodeSc() =
	this?.let { "mapOf(${entries.joinToString(",\n") { "${it.key.toStringCode()} to ${it.value.toStringCode()}" }})" } ?: "null"

fun Map<String, String>?.toStringCodeStr() =
	this?.let { "mapOf(${entries.joinToString(",\n") { "${it.key.toStringCode()} to ${it.value.toStringCode()}" }})" } ?: "null"

/**
 * Both keys and values are written as plain numbers, so {1=2} becomes mapOf(1 to 2).
 */
fun Map<out Int, Int>?.toStringCodeInt() =
	this?.let { "mapOf(${entries.joinToString(",\n") { "${it.key} to ${it.value}" }})" } ?: "null"

// Merging

fun List<Any>.joinToStringCodeWithComma() =
	joinToString(",\n") { joinElement(it) }

fun Set<Any>.joinToStringCodeWithComma() =
	joinToString(",\n") { joinElement(it) }

// Specials

fun Map<String, Set<String>>.toStringCodeCentralPriorities(): String =
	(if (isEmpty()) "" else "\n").let { s ->
		"mapOf($s${entries.joinToString(",\n") { "${it.key.toStringCode()} to setOf(${it.value.joinToString(",") { "\"$it\"" }})" }}$s)"
	}
