/*
 * Holds one picked phone entry: a display name that may be null and a required number.
 */
package dk.pelvezo.androidbooking.activity.model

data class PhoneContactNumber(
	val name: String?,
	val number: String,
)
