/*
 * Lets a type give its own source-code text, which defaults to toString().
 */
package dk.pelvezo.androidbooking.extensions

interface ToStringCodeable {

	fun toStringCode() = toString()
}
