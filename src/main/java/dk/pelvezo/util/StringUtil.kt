/*
 * Holds small string helpers for matching, filtering, joining, padding and grouping text, most of
 * which accept null input.
 */
package dk.pelvezo.util

import dk.pelvezo.androidbooking.extensions.toNonNull
import java.nio.charset.Charset

object StringUtil {
	val UTF8_CHARSET = Charset.forName("UTF-8")

	fun isInList(value: String?, caseSensitive: Boolean, vararg setOfStrings: String): Boolean {
		if (value != null) {
			// Both sides go through lowercase(), which does not depend on locale, so "ABC" matches
			// "abc"; a null value never matches.
			val comparedValue = if (!caseSensitive) value.lowercase() else value
			for (i in setOfStrings.indices) {
				val listedValue = if (!caseSensitive) setOfStrings[i].lowercase() else setOfStrings[i]
				if (comparedValue == listedValue) {
					return true
				}
			}
		}
		return false
	}
	fun filterAz(input: String) = Regex("[^A-Za-z0-9()]").replace(input, "")
	fun filterNumber(input: String) = Regex("[^0-9]").replace(input, "")
	fun equals(s1: String?, s2: String?): Boolean {
		return s1 != null && s1 == s2 || s1 == null && s2 == null
	}
	fun concatWithSeparator(input: String?, sep: String, postfix: String?): String {
		// Joins only when both parts are non-empty: ("a", "-", "b") gives "a-b" and ("a", "-",
		// null) gives "a".
		return if (!input.isNullOrEmpty()) {
			if (!postfix.isNullOrEmpty()) {
				"$input$sep$postfix"
			} else input
		} else postfix.toNonNull()
	}
	@Deprecated("nullToEmpty", ReplaceWith("input.toNonNull()", "dk.pelvezo.androidbooking.extensions.toNonNull"))
	fun nullToEmpty(input: String?): String {
		return input.toNonNull()
	}
	fun twoDigits(value: Long) = toDigitString(value, 2)
	fun toDigitString(value: Long, minNumberOfCharacters: Int): String {
		val digits = "$value"
		// Left-pads with zeros: 7 at width 2 gives "07", while 123 stays "123" because the count
		// is clamped at zero.
		val missingDigitCount = (minNumberOfCharacters - digits.length).coerceAtLeast(0)
		var returnDigits = digits
		repeat(missingDigitCount) {
			returnDigits = "0$returnDigits"
		}
		return returnDigits
	}
	fun spaceInserter(input: String, groupSize: Int, separator: String): String {
		// Recursively splits groupSize characters off the front: "12345678" with 4 and " " gives
		// "1234 5678".
		return if (input.length <= groupSize) {
			input
		} else {
			"${input.substring(0, groupSize)}$separator${spaceInserter(input.substring(groupSize), groupSize, separator)}"
		}
	}
	fun emptyToNull(email: String?): String? {
	    return if(!email.isNullOrEmpty()) email else null
	}
	// Removes control characters (except LF and CR) and characters in the range 0x80-0xFD
	fun filterNonExtendedAscii(value: String) = Regex("[\\u0000-\\u0009\\u000B\\u000C\\u000E-\\u001F\\u0080-\\u00fd]").replace(value, "")

	fun substringEnd(value: String?, offsetFromEnd: Int): String {
		val input = value.toNonNull()
		val inputLength = input.length
		// Keeps the last offsetFromEnd characters, or the whole string when it is shorter:
		// "abcdef" with 2 gives "ef".
		val delta = inputLength - offsetFromEnd
		val start = delta.coerceAtLeast(0)
		return input.substring(start, inputLength)
	}

	const val UTF8 = "UTF-8"

}
