/*
 * Null and empty handling for strings, case changes fixed to Locale.US so results do not depend on
 * the device locale, and wrappers around StringUtilOtt.filterTypeAN.
 */
package dk.pelvezo.androidbooking.extensions

import dk.pelvezo.util.StringUtilOtt
import java.util.Locale
import kotlin.ReplaceWith

fun CharSequence?.isNotNullOrEmpty() = !isNullOrEmpty()

fun String?.toQuoted() = this?.let { "'$this'" } ?: "null"

fun String?.toNonNull() = if (this == null) "" else this

/**
 * Both null and "" give null.
 */
fun String?.emptyToNull() = if (isNullOrEmpty()) null else this

@Deprecated("use toNonNull", ReplaceWith(".toNonNull()"))
fun String?.nullToEmpty() = toNonNull()

fun String.toUpperCaseLatin(): String = uppercase(Locale.US)

fun String.toLowerCaseLatin(): String = lowercase(Locale.US)

fun CharSequence.filterOttTypeAn(): CharSequence = StringUtilOtt.filterTypeAN(this)

fun String.filterOttTypeAn(): String = StringUtilOtt.filterTypeAN(this)
